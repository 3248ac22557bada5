// Stand-in for the forms platform's script context in a form.
package com.vellelia.yeslibrary.ui.form.expr;

import android.content.Context;

import com.vellelia.yeslibrary.parser.base.IEvalContext;
import com.vellelia.yeslibrary.ui.base.IForm;

public class ViewEvalContext implements IEvalContext {
    private final IForm form;

    public ViewEvalContext(IForm form) {
        this.form = form;
    }

    public IForm getForm() {
        return form;
    }

    public Context getContext() {
        return form.getAndroidProxy().getContext();
    }
}
