// Stand-in for the PDF viewer library's viewer (not rebuilt): "Sign" finishes with -100.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

public class MuPDFActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("FileName"));
        ReaderView reader = new MuPDFReaderView(this);
        setContentView(reader);
        try {
            MuPDFCore core = new MuPDFCore(this, getIntent().getData().getPath());
            reader.setAdapter(new MuPDFPageAdapter(this, null, core));
            reader.refresh(false);
            // Closing the core at once works only because this stub adapter reads the page count
            // up front, whereas the library's page adapter draws pages from the core later.
            core.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getIntent().getBooleanExtra("ShowSignature", false)) {
            Button sign = new Button(this);
            sign.setText("Sign");
            sign.setOnClickListener(v -> {
                setResult(-100);
                finish();
            });
            addContentView(sign, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
