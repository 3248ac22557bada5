package com.vellelia.pdfreader.pdfpreview;

/** Previews a form's printed PDF. */
public class PDFPrintPreviewActivity extends PDFPreviewActivity {
}
