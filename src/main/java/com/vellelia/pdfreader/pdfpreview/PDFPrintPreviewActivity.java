package com.vellelia.pdfreader.pdfpreview;

/**
 * Previews a form's printed PDF, which the print functions delete afterwards.
 */
public class PDFPrintPreviewActivity extends PDFPreviewActivity {
}
