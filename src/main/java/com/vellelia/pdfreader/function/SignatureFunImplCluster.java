/*
 * Provides four script functions for forms: opening a downloaded PDF in the MuPDF viewer with
 * optional signing and upload, uploading an attachment, and two print previews. Open and upload
 * are asynchronous: evalImpl posts a background job and returns at once, and the form's executor
 * is resumed or terminated later, from the job or from an activity result. Activity results reach
 * these classes through callbacks registered on the form's Android proxy. The request code that
 * registration returns is passed to startActivityForResult so the result can be matched to its
 * callback.
 */
package com.vellelia.pdfreader.function;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.vellelia.pdfreader.pdfpreview.PDFPrintPreviewActivity;
import com.vellelia.yeslibrary.app.AppInterface;
import com.vellelia.yeslibrary.common.util.FileHelper;
import com.vellelia.yeslibrary.device.AttachmentHelper;
import com.vellelia.yeslibrary.parser.BaseFunImplCluster;
import com.vellelia.yeslibrary.parser.base.IEvalContext;
import com.vellelia.yeslibrary.parser.base.IExecutor;
import com.vellelia.yeslibrary.ui.app.IActivityCallback;
import com.vellelia.yeslibrary.ui.base.IForm;
import com.vellelia.yeslibrary.ui.form.expr.BaseViewFunctionImpl;
import com.vellelia.yeslibrary.ui.form.expr.ViewEvalContext;
import com.vellelia.yeslibrary.ui.form.function.PrintFunImplCluster;
import com.vellelia.yeslibrary.ui.task.async.AsyncJobUtils;

import java.io.File;

public class SignatureFunImplCluster extends BaseFunImplCluster {
    /**
     * Pairs each script function name with its implementation; the name UploadPDFFile is served by
     * the UploadPDFile class.
     */
    @Override
    public Object[][] getImplTable() {
        return new Object[][]{
                {"OpenPDFFile", new OpenPDFFile()},
                {"UploadPDFFile", new UploadPDFile()},
                {"PrintPreview", new PrintPreviewImpl()},
                {"PrintPreviewEx", new PrintPreviewExImpl()},
        };
    }


    private class OpenPDFFile extends BaseViewFunctionImpl {
        @Override
        public Object evalImpl(String funcName, ViewEvalContext context, Object[] params, IExecutor callback) {
            // Arguments are read by position: form key, attachment path, then upload-after-signing
            // (default true), show-signature (default true) and force re-download (default false).
            String formKey = getString(0);
            String path = getString(1);
            boolean isUpload = getBoolean(2, true);
            boolean isShowSignature = getBoolean(3, true);
            boolean isReDownLoad = getBoolean(4, false);
            DownloadPdf downloadPdf = new DownloadPdf(formKey, path, context, callback, isUpload, isShowSignature, isReDownLoad);
            AsyncJobUtils.postAsyncJob(context, downloadPdf, callback, false);
            // The true return only acknowledges the call; the file path reaches the script later
            // through the executor.
            return true;

        }

        @Override
        public boolean checkAsync(String funcName, IEvalContext context, Object[] params) {
            // Always true, so every call is handled as asynchronous.
            return true;
        }

        /**
         * Downloads the attachment through the inherited job, then opens it in the viewer and
         * waits for the viewer's activity result before continuing the script.
         */
        private class DownloadPdf extends AttachmentHelper.DownloadAttachmentJob implements IActivityCallback {
            /**
             * Request code returned by addCallback; onResult compares against it to recognise the
             * viewer's result.
             */
            private int requestCode;
            private final ViewEvalContext viewEvalContext;
            private final Boolean isUpload;
            private final boolean isShowSignature;
            private final IExecutor iExecutor;
            @Nullable
            private String filePath;

            private DownloadPdf(String formKey, String path, ViewEvalContext viewEvalContext, IExecutor iExecutor, Boolean isUpload, boolean isShowSignature, boolean isReDownLoad) {
                super(viewEvalContext.getForm(), formKey, path, isReDownLoad);
                this.iExecutor = iExecutor;
                this.viewEvalContext = viewEvalContext;
                this.isUpload = isUpload;
                this.isShowSignature = isShowSignature;
            }

            @Override
            public Object onPostExecute(String filePath) {
                this.filePath = filePath;
                // An empty download result skips the viewer and is returned as is.
                if (TextUtils.isEmpty(filePath)) {
                    return filePath;
                }
                File file = new File(filePath);
                String fName = file.getName();
                Bundle bundle = new Bundle();
                bundle.putString("FileName", fName);
                Intent intent = new Intent(viewEvalContext.getContext(), MuPDFActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.fromFile(file));
                intent.putExtras(bundle);
                intent.putExtra("ShowSignature", isShowSignature);
                AppInterface.setFormInfo(intent, form);
                // The callback is registered before the activity starts because the request code
                // comes from that registration.
                requestCode = viewEvalContext.getForm().getAndroidProxy().addCallback(this);
                Fragment fragment = viewEvalContext.getForm().getAndroidProxy().getFragment();
                // Without a fragment the viewer is not started, though the callback stays
                // registered.
                if (null != fragment) {
                    fragment.startActivityForResult(intent, requestCode);
                }
                return filePath;
            }

            @Override
            public boolean onResult(IForm iForm, Fragment fragment, int requestCode, int resultCode, Intent intent) {
                // -100: the viewer asks for the signed file to be uploaded
                if (requestCode == this.requestCode && resultCode == -100 && this.isUpload) {
                    // formKey and path are inherited from the download job; the executor is handed
                    // to the upload job instead of being resumed here.
                    AsyncJobUtils.postAsyncJob(viewEvalContext, AttachmentHelper.uploadOnlyJob(viewEvalContext.getForm(), formKey, path), iExecutor);
                    return true;
                }
                // Every other outcome, including a request code that does not match, resumes the
                // script with the local file path; if resuming throws, the executor is terminated
                // with that exception.
                try {
                    iExecutor.resume(filePath);
                } catch (Exception e) {
                    iExecutor.terminate(filePath, e);
                }
                return true;
            }
        }
    }

    /**
     * Uploads an existing attachment without opening it; the arguments are form key and path, and
     * the executor is passed to the job so the script continues from there.
     */
    private class UploadPDFile extends BaseViewFunctionImpl {
        @Override
        public Object evalImpl(String funcName, ViewEvalContext context, Object[] params, IExecutor callback) {
            String formKey = getString(0);
            String path = getString(1);
            AsyncJobUtils.postAsyncJob(context, AttachmentHelper.uploadOnlyJob(context.getForm(), formKey, path), callback);
            return true;
        }

        @Override
        public boolean checkAsync(String funcName, IEvalContext context, Object[] params) {
            return true;
        }
    }

    /**
     * Shows a print preview of a generated PDF file and deletes the file once the preview activity
     * returns any result. Does nothing for a null or empty path; when the form has no fragment the
     * file is deleted at once because no preview can be started.
     */
    private static void printPDF(IForm form, @Nullable String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        Fragment fgm = form.getAndroidProxy().getFragment();
        if (fgm == null) {
            FileHelper.deleteFile(new File(filePath));
            return;
        }
        Intent intent = new Intent(fgm.getContext(), PDFPrintPreviewActivity.class);
        intent.putExtra(PDFPrintPreviewActivity.EXTRA_DATA, filePath);
        AppInterface.setFormInfo(intent, form);
        // A new callback is registered for each print, and it ignores the result code.
        int requestCode = form.getAndroidProxy().addCallback(new IActivityCallback() {
            @Override
            public boolean onResult(IForm iForm, Fragment fragment, int requestCode, int resultCode, @Nullable Intent intent) {
                FileHelper.deleteFile(new File(filePath));
                return true;
            }
        });
        fgm.startActivityForResult(intent, requestCode);
    }

    /**
     * Both print implementations reuse the inherited print flow and only replace its final print
     * step with printPDF.
     */
    private static class PrintPreviewExImpl extends PrintFunImplCluster.PrintExImpl {
        protected void print(IForm form, @Nullable String filePath) {
            printPDF(form, filePath);
        }
    }

    private static class PrintPreviewImpl extends PrintFunImplCluster.PrintImpl {
        @Override
        protected void print(IForm form, @Nullable String filePath) {
            printPDF(form, filePath);
        }
    }
}
