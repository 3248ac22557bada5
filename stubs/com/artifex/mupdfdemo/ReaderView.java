// Stand-in for the PDF viewer library's ReaderView: shows the adapter's view of the current page.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ReaderView extends FrameLayout {
    private Adapter mAdapter;
    private int mCurrent;

    public ReaderView(Context context) {
        super(context);
    }

    public int getDisplayedViewIndex() {
        return mCurrent;
    }

    public void setDisplayedViewIndex(int i) {
        if (0 <= i && i < mAdapter.getCount()) {
            mCurrent = i;
            refresh(false);
        }
    }

    public void setAdapter(Adapter adapter) {
        // Nothing is shown until refresh is called, while the library's ReaderView clears its
        // views and lays out the new adapter's pages itself.
        mAdapter = adapter;
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void refresh(boolean reflow) {
        removeAllViews();
        if (mAdapter != null && mCurrent < mAdapter.getCount()) {
            addView(mAdapter.getView(mCurrent, null, this));
        }
    }
}
