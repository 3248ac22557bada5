/*
 * Registers the signature and PDF script functions with the shared view function map when the
 * application starts, and does no setup of its own for the service.
 */
package com.vellelia.pdfreader;

import android.app.Application;

import com.vellelia.pdfreader.function.SignatureFunImplCluster;
import com.vellelia.yeslibrary.app.IPlugin;
import com.vellelia.yeslibrary.ui.form.function.parser.ViewFunctionImplMap;

public class PDFPlugin implements IPlugin {
    @Override
    public void initInApplicationOnCreate(Application app) {
        ViewFunctionImplMap.getViewInstance().regFunctionImplCluster(new SignatureFunImplCluster());
    }

    @Override
    public boolean initInService(Application application) {
        return false;
    }
}
