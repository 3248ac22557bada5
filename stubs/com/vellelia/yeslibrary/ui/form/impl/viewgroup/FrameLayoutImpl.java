// Stand-in for the forms platform's frame layout.
package com.vellelia.yeslibrary.ui.form.impl.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameLayoutImpl extends FrameLayout {
    public FrameLayoutImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
