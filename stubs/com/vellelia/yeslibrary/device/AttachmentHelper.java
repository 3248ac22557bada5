// Stand-in for the forms platform's attachments: the server is the folder named by the system
// property "yes.attachment.server", with a form's files under its key.
package com.vellelia.yeslibrary.device;

import com.vellelia.yeslibrary.ui.base.IForm;
import com.vellelia.yeslibrary.ui.task.async.BaseAsyncJob;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AttachmentHelper {
    public static final String SERVER_SETTING = "yes.attachment.server";

    private static File onServer(String formKey, String path) {
        return new File(System.getProperty(SERVER_SETTING), formKey + "/" + path);
    }

    private static File local(IForm form, String formKey, String path) {
        return new File(form.getAndroidProxy().getContext().getCacheDir(), formKey + "/" + path);
    }

    private static void copy(File from, File to) throws IOException {
        to.getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Gives the local copy's path, or "" when the server has no such file. */
    public static class DownloadAttachmentJob extends BaseAsyncJob<String> {
        protected final IForm form;
        protected final String formKey;
        protected final String path;
        private final boolean reDownload;

        public DownloadAttachmentJob(IForm form, String formKey, String path, boolean reDownload) {
            this.form = form;
            this.formKey = formKey;
            this.path = path;
            this.reDownload = reDownload;
        }

        @Override
        public String doInBackground() throws IOException {
            File local = local(form, formKey, path);
            File onServer = onServer(formKey, path);
            if (!onServer.isFile()) {
                return "";
            }
            if (reDownload || !local.isFile()) {
                copy(onServer, local);
            }
            return local.getPath();
        }
    }

    public static BaseAsyncJob<String> uploadOnlyJob(IForm form, String formKey, String path) {
        return new BaseAsyncJob<String>() {
            @Override
            public String doInBackground() throws IOException {
                copy(local(form, formKey, path), onServer(formKey, path));
                return path;
            }
        };
    }
}
