// Stand-in for the forms platform's file helper.
package com.vellelia.yeslibrary.common.util;

import java.io.File;

public class FileHelper {
    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
