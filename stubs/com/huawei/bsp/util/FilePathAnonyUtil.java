// Stand-in for the platform's log-anonymising helper (outside code): hides the directories of a path before it
// is logged, keeping the file name and the given number of parent directories.
package com.huawei.bsp.util;

import java.io.File;

public final class FilePathAnonyUtil {
    private FilePathAnonyUtil() {
    }

    public static String anony(String path, int keepParents) {
        if (path == null || path.isEmpty()) {
            return path;
        }
        String normal = path.replace('\\', '/');
        String[] parts = normal.split("/");
        int keep = Math.max(0, keepParents) + 1;
        if (parts.length <= keep) {
            return path;
        }
        StringBuilder sb = new StringBuilder("***");
        for (int i = parts.length - keep; i < parts.length; i++) {
            sb.append(File.separatorChar).append(parts[i]);
        }
        return sb.toString();
    }
}
