// Stand-in for the forms platform's script function.
package com.vellelia.yeslibrary.ui.form.expr;

import com.vellelia.yeslibrary.parser.base.IEvalContext;
import com.vellelia.yeslibrary.parser.base.IExecutor;

public abstract class BaseViewFunctionImpl {
    private Object[] params;

    /** Host side: a script's call. */
    public Object eval(String funcName, ViewEvalContext context, Object[] params, IExecutor callback) throws Exception {
        this.params = params;
        return evalImpl(funcName, context, params, callback);
    }

    public abstract Object evalImpl(String funcName, ViewEvalContext context, Object[] params, IExecutor callback) throws Exception;

    public boolean checkAsync(String funcName, IEvalContext context, Object[] params) {
        return false;
    }

    protected String getString(int index) {
        return index < params.length && params[index] != null ? params[index].toString() : "";
    }

    protected boolean getBoolean(int index, boolean defaultValue) {
        return index < params.length && params[index] != null ? (Boolean) params[index] : defaultValue;
    }
}
