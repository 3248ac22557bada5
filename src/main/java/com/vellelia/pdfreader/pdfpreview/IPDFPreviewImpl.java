package com.vellelia.pdfreader.pdfpreview;

import androidx.annotation.Nullable;

/**
 * The PDFPreview component's view: a PDF from a path or from bytes.
 */
public interface IPDFPreviewImpl {
    void setFilePath(@Nullable String path);

    void setFileData(@Nullable byte[] data);
}
