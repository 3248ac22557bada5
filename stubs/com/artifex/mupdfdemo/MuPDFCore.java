// Stand-in for the PDF viewer library's document (a renderer, not rebuilt): PDFBox counts its pages.
package com.artifex.mupdfdemo;

import android.content.Context;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class MuPDFCore {
    private final PDDocument document;

    public MuPDFCore(Context context, String path) throws IOException {
        document = Loader.loadPDF(new File(path));
    }

    /**
     * The magic argument is ignored and the buffer is always parsed as PDF, while MuPDF uses magic
     * to choose the document type.
     */
    public MuPDFCore(Context context, byte[] buffer, String magic) throws IOException {
        document = Loader.loadPDF(buffer);
    }

    public int countPages() {
        return document.getNumberOfPages();
    }

    public void onDestroy() {
        try {
            document.close();
        } catch (IOException ignored) {
        }
    }
}
