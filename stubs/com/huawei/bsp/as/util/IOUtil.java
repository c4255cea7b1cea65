// Stand-in for the platform's file helper (outside code): gives the canonical path of a file.
package com.huawei.bsp.as.util;

import java.io.File;
import java.io.IOException;

public final class IOUtil {
    private IOUtil() {
    }

    /** Canonical path, or the absolute path when it cannot be resolved. */
    public static String getPath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }
}
