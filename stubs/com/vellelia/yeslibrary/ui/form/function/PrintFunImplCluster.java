// Stand-in for the forms platform's print (rendering not rebuilt): the PDF named in the first
// argument goes to print as a new temporary file.
package com.vellelia.yeslibrary.ui.form.function;

import com.vellelia.yeslibrary.parser.base.IExecutor;
import com.vellelia.yeslibrary.ui.base.IForm;
import com.vellelia.yeslibrary.ui.form.expr.BaseViewFunctionImpl;
import com.vellelia.yeslibrary.ui.form.expr.ViewEvalContext;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class PrintFunImplCluster {
    public abstract static class PrintImpl extends BaseViewFunctionImpl {
        @Override
        public Object evalImpl(String funcName, ViewEvalContext context, Object[] params, IExecutor callback) throws Exception {
            File printed = File.createTempFile("print", ".pdf", context.getContext().getCacheDir());
            Files.copy(Paths.get(getString(0)), printed.toPath(), StandardCopyOption.REPLACE_EXISTING);
            print(context.getForm(), printed.getPath());
            return true;
        }

        protected abstract void print(IForm form, String filePath);
    }

    public abstract static class PrintExImpl extends PrintImpl {
    }
}
