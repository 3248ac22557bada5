// Stand-in for the forms platform's custom component.
package com.vellelia.yeslibrary.ui.form.internal.component;

import android.content.Context;

import com.vellelia.yeslibrary.meta.form.component.MetaCustom;
import com.vellelia.yeslibrary.ui.base.ComponentMetaData;
import com.vellelia.yeslibrary.ui.base.IForm;
import com.vellelia.yeslibrary.ui.base.IListComponent;
import com.vellelia.yeslibrary.ui.form.internal.component.handler.IViewHandler;
import com.vellelia.yeslibrary.ui.form.internal.unitdata.IUnitData;

public abstract class Custom<I, V> {
    private final MetaCustom meta;
    private final IUnitData<V> unitData = createUnitData();
    private IViewHandler<I, MetaCustom> viewHandler;
    private I impl;

    public Custom(MetaCustom meta, IForm form, IListComponent parent) {
        this.meta = meta;
    }

    protected void setViewHandler(IViewHandler<I, MetaCustom> viewHandler) {
        this.viewHandler = viewHandler;
    }

    protected abstract IUnitData<V> createUnitData();

    protected abstract void setImplValue(I impl, V value);

    /** Host side. */
    public I createImpl(Context context) {
        return impl = viewHandler.createImpl(context, meta, new ComponentMetaData());
    }

    /** Host side. */
    public void setValue(Object value) {
        unitData.setValue(value);
        setImplValue(impl, unitData.getValue());
    }
}
