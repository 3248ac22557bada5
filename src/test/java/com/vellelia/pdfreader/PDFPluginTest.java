/*
 * Drives the PDF plug-in through the form platform's stubs under Robolectric. Each test attaches a
 * form to a blank activity, lets the plug-in register its script functions, and calls them by name
 * as a script would. Resumed results collect in a list, and a terminate fails the test. A
 * temporary folder plays the attachment server, seeded with Form1/a.pdf holding the text
 * "unsigned". Started activities are read from the shadow activity and answered with
 * receiveResult, while the preview component and activity are driven directly with PDFBox-made
 * PDFs of known page counts.
 */
package com.vellelia.pdfreader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.artifex.mupdfdemo.ReaderView;
import com.vellelia.pdfreader.pdfpreview.PDFPreview;
import com.vellelia.pdfreader.pdfpreview.PDFPreviewActivity;
import com.vellelia.pdfreader.pdfpreview.PDFPrintPreviewActivity;
import com.vellelia.yeslibrary.device.AttachmentHelper;
import com.vellelia.yeslibrary.meta.form.component.MetaCustom;
import com.vellelia.yeslibrary.parser.base.IExecutor;
import com.vellelia.yeslibrary.ui.base.Form;
import com.vellelia.yeslibrary.ui.form.expr.ViewEvalContext;
import com.vellelia.yeslibrary.ui.form.function.parser.ViewFunctionImplMap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PDFPluginTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity, form and result
     * list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Not final: the print-preview test swaps in a form that was never attached.
     */
    private Form form = new Form("Form1", activity);
    private String onServer;
    /**
     * Every value given to resume, in order; comparing with List.of also proves there was exactly
     * one resume.
     */
    private final List<Object> resumed = new ArrayList<>();
    private Intent viewer;

    @Before
    public void startPlugin() throws IOException {
        new PDFPlugin().initInApplicationOnCreate(activity.getApplication());
        form.attach(activity);
        // The server stub reads this JVM-wide property, so it must be set before any download or
        // upload.
        System.setProperty(AttachmentHelper.SERVER_SETTING, tmp.getRoot().getPath());
        // The stub keeps a form's server files under a folder named by its key.
        onServer = tmp.newFolder("Form1") + "/a.pdf";
        // Not a real PDF: the viewer stub catches the load failure, so the text only marks which
        // copy reached the server.
        write(onServer, "unsigned");
    }

    private void call(String name, Object... args) throws Exception {
        // The context wraps the form field as it is at call time, so swapping the field changes
        // what later calls see.
        ViewFunctionImplMap.getViewInstance().getImpl(name).eval(name, new ViewEvalContext(form), args, new IExecutor() {
            @Override
            public void resume(Object result) {
                resumed.add(result);
            }

            @Override
            public void terminate(Object result, Exception e) {
                // The job runner stub calls terminate when a job throws, so a failed copy fails
                // the test here.
                throw new AssertionError(e);
            }
        });
    }

    private static void write(String file, String text) throws IOException {
        Files.writeString(Paths.get(file), text);
    }

    private static String read(String file) throws IOException {
        return Files.readString(Paths.get(file));
    }

    /**
     * Zero pages gives a readable document with nothing to show.
     */
    private String pdf(int pages) throws IOException {
        File file = tmp.newFile();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        return file.getPath();
    }

    /**
     * Child 0 is the ReaderView, and child 1 must be shown exactly when the reader is hidden; the
     * result is the page count while the reader shows, else 0.
     */
    private static int shownPages(View view) {
        ReaderView reader = (ReaderView) ((ViewGroup) view).getChildAt(0);
        boolean shown = reader.getVisibility() == View.VISIBLE;
        assertEquals(shown, ((ViewGroup) view).getChildAt(1).getVisibility() == View.GONE);
        return shown ? reader.getAdapter().getCount() : 0;
    }

    private String viewed(boolean showSignature) {
        viewer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MuPDFActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("a.pdf", viewer.getStringExtra("FileName"));
        // Defaulting to the opposite value makes a missing extra fail as well.
        assertEquals(showSignature, viewer.getBooleanExtra("ShowSignature", !showSignature));
        assertTrue(resumed.isEmpty());
        return viewer.getData().getPath();
    }

    private void viewerReturns(int resultCode) {
        shadowOf(activity).receiveResult(viewer, resultCode, null);
    }

    @Test
    public void startRegistersTheFunctionsByName() {
        for (String name : new String[]{"OpenPDFFile", "UploadPDFFile", "PrintPreview", "PrintPreviewEx"}) {
            assertNotNull(name, ViewFunctionImplMap.getViewInstance().getImpl(name));
        }
    }

    @Test
    public void openPdfFileShowsTheDownloadAndResumesWithItsPathOrOpensNothingForNoPath() throws Exception {
        call("OpenPDFFile", "Form1", "a.pdf");
        String local = viewed(true);
        assertEquals("unsigned", read(local));
        viewerReturns(Activity.RESULT_OK);
        assertEquals(List.of(local), resumed);

        // For an empty name the download stub gives "", since <tmp>/Form1 is a folder and not a
        // file, and no viewer starts.
        call("OpenPDFFile", "Form1", "");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void openPdfFileUploadsOnMinus100AsItsArgumentsSay() throws Exception {
        call("OpenPDFFile", "Form1", "a.pdf", false, true);
        String local = viewed(true);
        // Plays the signing; -100 below is the code the viewer stub's Sign button sets.
        write(local, "signed");
        viewerReturns(-100);
        assertEquals("unsigned", read(onServer));
        assertEquals(List.of(local), resumed);

        resumed.clear();
        // The cache copy still reads "signed", so the server shows whether this call uploaded it;
        // the upload resumes with the name "a.pdf", not the local path.
        call("OpenPDFFile", "Form1", "a.pdf", true, false);
        viewed(false);
        viewerReturns(-100);
        assertEquals("signed", read(onServer));
        assertEquals(List.of("a.pdf"), resumed);
    }

    @Test
    public void uploadPdfFilePutsTheFileOnTheServerAndResumes() throws Exception {
        call("OpenPDFFile", "Form1", "a.pdf");
        write(viewed(true), "signed");
        call("UploadPDFFile", "Form1", "a.pdf");
        assertEquals("signed", read(onServer));
        assertEquals(List.of("a.pdf"), resumed);
    }

    @Test
    public void printPreviewShowsThePrintedPdfAndDeletesItOnReturnOrAtOnceWithoutAFragment() throws Exception {
        String pdf = pdf(3);
        for (String name : new String[]{"PrintPreview", "PrintPreviewEx"}) {
            // The print stub copies the PDF to a new print*.pdf in the cache dir and hands that
            // path to the plug-in; the same path is expected in EXTRA_DATA.
            call(name, pdf);
            Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
            String printed = preview.getStringExtra(PDFPrintPreviewActivity.EXTRA_DATA);
            Activity previewActivity = Robolectric.buildActivity(PDFPrintPreviewActivity.class, preview).setup().get();
            assertEquals(3, shownPages(previewActivity.findViewById(R.id.pdf_preview_view)));
            shadowOf(activity).receiveResult(preview, Activity.RESULT_CANCELED, null);
            assertFalse(new File(printed).exists());
        }
        // Same key but never attached, so getFragment gives null for this form.
        form = new Form("Form1", activity);
        call("PrintPreview", pdf);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The print stub's temp files start with print, so zero matches means this call's copy was
        // removed at once.
        assertEquals(0, activity.getCacheDir().list((dir, name) -> name.startsWith("print")).length);
    }

    /**
     * Initialised after form, in text order, so the component gets this test's form.
     */
    private final PDFPreview component = new PDFPreview(new MetaCustom(), form, null);
    private final View impl = (View) component.createImpl(activity);
    private final ReaderView reader = (ReaderView) ((ViewGroup) impl).getChildAt(0);

    @Test
    public void componentShowsThePdfOfItsValueOrTheSpaceWithoutADocument() throws IOException {
        // An empty value, a nonexistent path and a page-less PDF all count as no document; each
        // follows a 2-page PDF so the switch is seen.
        for (String none : new String[]{"", tmp.getRoot() + "/missing.pdf", pdf(0)}) {
            component.setValue(pdf(2));
            assertEquals(2, shownPages(impl));
            component.setValue(none);
            assertEquals(none, 0, shownPages(impl));
        }
    }

    @Test
    public void componentReloadsTheSamePathKeepingThePageAndStartsAnotherAtPageZero() throws IOException {
        String path = pdf(5);
        component.setValue(path);
        // The reader stub ignores indexes outside 0 to count-1 and needs the adapter that setValue
        // gave it.
        reader.setDisplayedViewIndex(3);
        component.setValue(path);
        assertEquals(3, reader.getDisplayedViewIndex());
        activity.setContentView(impl);
        Object released = reader.getAdapter();
        // Swapping the content view detaches impl, which should drop its adapter; reattaching must
        // build a new one yet stay on page 3.
        activity.setContentView(new View(activity));
        activity.setContentView(impl);
        assertNotSame(released, reader.getAdapter());
        assertEquals(3, reader.getDisplayedViewIndex());
        // Same path with new content of 2 pages, so index 3 would be past the end; the reader is
        // expected back at page 0.
        Files.copy(Paths.get(pdf(2)), Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
        component.setValue(path);
        assertEquals(2, shownPages(impl));
        assertEquals(0, reader.getDisplayedViewIndex());
        reader.setDisplayedViewIndex(1);
        component.setValue(pdf(4));
        assertEquals(0, reader.getDisplayedViewIndex());
    }

    private View openPreview(Serializable data) {
        Intent intent = new Intent(activity, PDFPreviewActivity.class);
        // A byte array is Serializable too, so the one extra carries either a path or bytes; null
        // leaves the extra out.
        return Robolectric.buildActivity(PDFPreviewActivity.class, data == null ? intent : intent.putExtra(PDFPreviewActivity.EXTRA_DATA, data))
                .setup().get().findViewById(R.id.pdf_preview_view);
    }

    @Test
    public void previewActivityShowsThePdfGivenAsPathOrBytes() throws IOException {
        assertEquals(2, shownPages(openPreview(pdf(2))));
        assertEquals(5, shownPages(openPreview(Files.readAllBytes(Paths.get(pdf(5))))));
        assertEquals(0, shownPages(openPreview("no pdf".getBytes())));
    }

    @Test
    public void previewActivityWithoutDataIsEmptyAndHomeClosesIt() {
        View view = openPreview(null);
        Activity preview = (Activity) view.getContext();
        assertEquals(0, shownPages(view));
        assertTrue((preview.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(preview.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(preview.isFinishing());
    }
}
