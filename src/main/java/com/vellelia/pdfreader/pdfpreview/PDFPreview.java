/*
 * Form component whose string value is a PDF file path, displayed by a PDFPreviewImpl view that
 * its view handler creates. Each value set on the component is forwarded to the view, which shows
 * blank content when the path is empty or the file does not exist.
 */
package com.vellelia.pdfreader.pdfpreview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellelia.yeslibrary.meta.form.component.MetaCustom;
import com.vellelia.yeslibrary.ui.base.ComponentMetaData;
import com.vellelia.yeslibrary.ui.base.IForm;
import com.vellelia.yeslibrary.ui.base.IListComponent;
import com.vellelia.yeslibrary.ui.form.internal.component.Custom;
import com.vellelia.yeslibrary.ui.form.internal.component.handler.IViewHandler;
import com.vellelia.yeslibrary.ui.form.internal.unitdata.IUnitData;
import com.vellelia.yeslibrary.ui.form.internal.unitdata.UnitDataString;

public class PDFPreview extends Custom<IPDFPreviewImpl, String> {

    public PDFPreview(MetaCustom meta, IForm form, @Nullable IListComponent parent) {
        super(meta, form, parent);

        // The handler builds the view from the given context only; the meta data arguments are not
        // used.
        setViewHandler(new IViewHandler<IPDFPreviewImpl, MetaCustom>() {
            @Override
            public IPDFPreviewImpl createImpl(Context context, MetaCustom meta, ComponentMetaData componentMetaData) {
                return new PDFPreviewImpl(context);
            }
        });
    }

    @Override
    protected IUnitData<String> createUnitData() {
        // The unit data holds the path as a plain string.
        return new UnitDataString();
    }

    @Override
    protected void setImplValue(@NonNull IPDFPreviewImpl impl, String value) {
        impl.setFilePath(value);
    }
}
