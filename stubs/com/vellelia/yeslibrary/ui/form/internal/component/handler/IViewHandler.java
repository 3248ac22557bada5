// Stand-in for the forms platform's view handler.
package com.vellelia.yeslibrary.ui.form.internal.component.handler;

import android.content.Context;

import com.vellelia.yeslibrary.ui.base.ComponentMetaData;

public interface IViewHandler<I, M> {
    I createImpl(Context context, M meta, ComponentMetaData componentMetaData);
}
