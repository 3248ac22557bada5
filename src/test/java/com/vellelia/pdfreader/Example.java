/*
 * Runs the print-preview flow once under Robolectric and prints what it observes instead of
 * asserting it. A form attached to a blank activity calls the PrintPreview script function on the
 * PDF named by the pdf system property. The preview activity is then built from the intent that
 * call started, and its page count is printed. After the preview's result comes back cancelled,
 * the printed copy should be gone, which the last line reports.
 */
package com.vellelia.pdfreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.artifex.mupdfdemo.ReaderView;
import com.vellelia.pdfreader.pdfpreview.PDFPrintPreviewActivity;
import com.vellelia.yeslibrary.ui.base.Form;
import com.vellelia.yeslibrary.ui.form.expr.ViewEvalContext;
import com.vellelia.yeslibrary.ui.form.function.parser.ViewFunctionImplMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** mvn test -Dtest=Example -Dpdf=FILE */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void printPreview() throws Exception {
        Activity formActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Has to run before the lookup below, because the function map only knows names that a
        // cluster has registered.
        new PDFPlugin().initInApplicationOnCreate(formActivity.getApplication());
        Form form = new Form("Form1", formActivity);
        // Attaching gives the form the fragment that receives activity results; an unattached form
        // gets no preview started.
        form.attach(formActivity);
        ViewFunctionImplMap.getViewInstance().getImpl("PrintPreview")
                .eval("PrintPreview", new ViewEvalContext(form), new Object[]{System.getProperty("pdf")}, null);

        Intent started = shadowOf(formActivity).getNextStartedActivityForResult().intent;
        File printed = new File(started.getStringExtra(PDFPrintPreviewActivity.EXTRA_DATA));
        Activity preview = Robolectric.buildActivity(PDFPrintPreviewActivity.class, started).setup().get();
        ViewGroup view = preview.findViewById(R.id.pdf_preview_view);
        System.out.println("preview shows " + ((ReaderView) view.getChildAt(0)).getAdapter().getCount() + " pages");
        preview.finish();
        shadowOf(formActivity).receiveResult(started, Activity.RESULT_CANCELED, null);
        System.out.println("printed file deleted: " + !printed.exists());
    }
}
