// Stand-in for the forms platform's log helper.
package com.vellelia.yeslibrary.common.util;

public class LogUtils {
    public static void printStackTrace(Throwable e) {
        e.printStackTrace();
    }
}
