/*
 * Frame layout that renders a PDF with a MuPDF reader view, or an empty Space when there is
 * nothing to show; the two views' visibility is switched together. A document comes from a file
 * path or a byte array: it opens a MuPDFCore and installs a page adapter. clear hides the reader,
 * drops the adapter and path and destroys the core. The core is destroyed on detach while the path
 * is kept, so a document loaded from a path is reopened on reattach.
 */
package com.vellelia.pdfreader.pdfpreview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.artifex.mupdfdemo.FilePicker;
import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.MuPDFPageAdapter;
import com.artifex.mupdfdemo.MuPDFReaderView;
import com.artifex.mupdfdemo.ReaderView;
import com.vellelia.yeslibrary.common.util.LogUtils;
import com.vellelia.yeslibrary.ui.form.impl.viewgroup.FrameLayoutImpl;

import java.io.File;
import java.lang.reflect.Field;

public class PDFPreviewImpl extends FrameLayoutImpl implements IPDFPreviewImpl {
    /**
     * Open native document; null when nothing is loaded or after detach.
     */
    @Nullable
    private MuPDFCore core;
    private final MuPDFReaderView pdfReaderView;
    private final Space space;//当没有PDF时显示空内容
    /**
     * Path of the loaded file; it stays set across detach so onAttachedToWindow can reopen it, and
     * is null for documents loaded from bytes.
     */
    @Nullable
    private String path;

    public PDFPreviewImpl(Context context) {
        this(context, null);
    }

    public PDFPreviewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFPreviewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pdfReaderView = new MuPDFReaderView(context);
        space = new Space(context);
        addView(pdfReaderView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(space, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pdfReaderView.setVisibility(View.GONE);
    }

    @Override
    public void setFilePath(@Nullable String path) {
        try {
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                clear();
                return;
            }
            // Reloading the same path only destroys the old core and keeps the adapter and current
            // page, so after reattach the reader returns to the page it showed; a new path resets
            // everything to page 0.
            if (isEqu(this.path, path)) {
                release();
            } else {
                clear();
            }
            this.path = path;
            Context context = getContext();
            this.core = new MuPDFCore(context, path);
            initPDF(context, this.core);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    private void initPDF(Context context, MuPDFCore core) throws Exception {
        int pageCount = core.countPages();
        // A document with no pages is treated like a missing file.
        if (pageCount <= 0) {
            clear();
            return;
        }
        // A preserved page is kept only if it exists in this document: showing index 5 of a 3-page
        // file falls back to page 0.
        if (pdfReaderView.getDisplayedViewIndex() >= pageCount) {
            setDisplayPageIndex(0);
        }
        // The file-picker hook is left empty, so the adapter never opens a picker.
        pdfReaderView.setAdapter(new MuPDFPageAdapter(context, new FilePicker.FilePickerSupport() {
            @Override
            public void performPickFor(FilePicker picker) {
            }
        }, core));
        pdfReaderView.refresh(false);
        pdfReaderView.setVisibility(View.VISIBLE);
        space.setVisibility(View.GONE);
    }

    @Override
    public void setFileData(@Nullable byte[] data) {
        try {
            // Documents from bytes always start from a full clear, so no path is kept and they are
            // not reopened on reattach.
            clear();
            Context context = getContext();
            this.core = new MuPDFCore(context, data, "");
            initPDF(context, this.core);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    private void clear() {
        pdfReaderView.setVisibility(View.GONE);
        space.setVisibility(View.VISIBLE);
        setDisplayPageIndex(0);
        pdfReaderView.setAdapter(null);
        path = null;
        release();
    }

    private void release() {
        if (core != null) {
            core.onDestroy();
            core = null;
        }
    }

    /**
     * Every caller in this class passes 0.
     */
    private void setDisplayPageIndex(int index) {
        if (pdfReaderView.getAdapter() != null) {
            pdfReaderView.setDisplayedViewIndex(index);
        }
        // Without an adapter the index cannot be set normally, so reset the field directly
        if (pdfReaderView.getDisplayedViewIndex() != index) {
            try {
                Field currentField = ReaderView.class.getDeclaredField("mCurrent");
                currentField.setAccessible(true);
                currentField.setInt(pdfReaderView, 0);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only documents loaded from a path whose core was released on detach are reopened here.
        if (core == null && path != null) {
            setFilePath(path);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    /**
     * Null-safe equality in which two nulls count as equal.
     */
    private boolean isEqu(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }
}
