// Stand-in for the forms platform's script functions by name.
package com.vellelia.yeslibrary.ui.form.function.parser;

import com.vellelia.yeslibrary.parser.BaseFunImplCluster;
import com.vellelia.yeslibrary.ui.form.expr.BaseViewFunctionImpl;

import java.util.HashMap;
import java.util.Map;

public class ViewFunctionImplMap {
    private static final ViewFunctionImplMap VIEW_INSTANCE = new ViewFunctionImplMap();
    private final Map<String, BaseViewFunctionImpl> impls = new HashMap<>();

    public static ViewFunctionImplMap getViewInstance() {
        return VIEW_INSTANCE;
    }

    public void regFunctionImplCluster(BaseFunImplCluster cluster) {
        for (Object[] row : cluster.getImplTable()) {
            impls.put((String) row[0], (BaseViewFunctionImpl) row[1]);
        }
    }

    /** Host side. */
    public BaseViewFunctionImpl getImpl(String name) {
        return impls.get(name);
    }
}
