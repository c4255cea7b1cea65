// Stand-in for the platform's file path check (outside code): gives the normalized path, or ""
// for a null path, a path with a NUL character or one that climbs with "..".
package com.huawei.talc.save.utils;

import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.Arrays;

public final class FileCheckUtils {
    private FileCheckUtils() {
    }

    public static String checkFilePath(String filePath) {
        if (filePath == null || filePath.indexOf('\0') >= 0
                || Arrays.asList(filePath.split("[/\\\\]")).contains("..")) {
            return "";
        }
        try {
            return Paths.get(filePath).normalize().toString();
        } catch (InvalidPathException e) {
            return "";
        }
    }
}
