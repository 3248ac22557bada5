/*
 * Activity that shows a PDF passed in the launching intent, either as raw bytes or as a file path,
 * with a toolbar whose home button closes it.
 */
package com.vellelia.pdfreader.pdfpreview;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.vellelia.pdfreader.R;
import com.vellelia.yeslibrary.app.AfterInitActivity;

public class PDFPreviewActivity extends AfterInitActivity {
    /**
     * At most one of these two fields is set, depending on the type of the extra.
     */
    @Nullable
    protected String pdfFilePath;
    @Nullable
    protected byte[] pdfData;
    public static String EXTRA_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_preview);
        PDFPreviewImpl pdfPreview = findViewById(R.id.pdf_preview_view);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // With no extras, or with an extra of any other type, the preview stays empty and the
        // fields stay null.
        if (null == extras) {
            return;
        }

        Object data = extras.get(EXTRA_DATA);
        if (data instanceof byte[]) {
            pdfData = (byte[]) data;
            pdfPreview.setFileData(pdfData);
        } else if (data instanceof String) {
            pdfFilePath = (String) data;
            pdfPreview.setFilePath(pdfFilePath);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.form_toolbar);
        // Layouts without a form_toolbar view skip the action bar setup.
        if (toolbar != null) {
            initToolBar(toolbar);
        }
    }

    protected void initToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initToolBar simply finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
