// Stand-in for the forms platform's form (host side), its own link to Android: its context, its
// fragment and the callbacks for results of activities that it starts.
package com.vellelia.yeslibrary.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vellelia.yeslibrary.ui.app.IActivityCallback;

import java.util.ArrayList;
import java.util.List;

public class Form implements IForm {
    private final String key;
    private final Context context;
    private final List<IActivityCallback> callbacks = new ArrayList<>();
    private FormFragment fragment;

    public Form(String key, Context context) {
        this.key = key;
        this.context = context;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Form getAndroidProxy() {
        return this;
    }

    public void attach(Activity activity) {
        fragment = new FormFragment();
        fragment.form = this;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    public int addCallback(IActivityCallback callback) {
        callbacks.add(callback);
        return callbacks.size();
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Context getContext() {
        return context;
    }

    public static class FormFragment extends Fragment {
        private Form form;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            form.callbacks.get(requestCode - 1).onResult(form, this, requestCode, resultCode, data);
        }
    }
}
