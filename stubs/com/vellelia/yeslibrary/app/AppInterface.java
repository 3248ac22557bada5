// Stand-in for the forms platform's app interface.
package com.vellelia.yeslibrary.app;

import android.content.Intent;

import com.vellelia.yeslibrary.ui.base.IForm;

public class AppInterface {
    public static void setFormInfo(Intent intent, IForm form) {
        intent.putExtra("FormKey", form.getKey());
    }
}
