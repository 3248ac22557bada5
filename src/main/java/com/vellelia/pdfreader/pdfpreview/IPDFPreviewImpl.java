/*
 * Hands a preview its document as a file path or as raw bytes; either may be null.
 */
package com.vellelia.pdfreader.pdfpreview;

import androidx.annotation.Nullable;

public interface IPDFPreviewImpl {
    void setFilePath(@Nullable String path);

    void setFileData(@Nullable byte[] data);
}
