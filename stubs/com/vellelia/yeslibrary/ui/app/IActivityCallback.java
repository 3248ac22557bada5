// Stand-in for the forms platform's activity result callback.
package com.vellelia.yeslibrary.ui.app;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vellelia.yeslibrary.ui.base.IForm;

public interface IActivityCallback {
    boolean onResult(IForm form, Fragment fragment, int requestCode, int resultCode, Intent intent);
}
