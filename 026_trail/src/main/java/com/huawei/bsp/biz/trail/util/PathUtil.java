/*
 * Sets POSIX permissions on a path from either a three-digit octal string or a nine-character rwx
 * string, and the return value reports whether the string was usable. On a file system without a
 * posix attribute view it changes nothing and reports success.
 */
package com.huawei.bsp.biz.trail.util;

import com.google.common.annotations.VisibleForTesting;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

/**
 *  工具类
 */
public class PathUtil implements IPathUtil {

    /**
     * Checked once at class load against the default file system, not the file system of the path
     * passed in.
     */
    private static final boolean NOT_POSIX = !FileSystems.getDefault()
        .supportedFileAttributeViews()
        .contains("posix");

    /**
     * Octal 600 grants read and write to the owner only.
     */
    private static final String DEFAULT_PERMISSION = "600";

    @Deprecated
    public static boolean setDefaultPermision(Path file) throws IOException {
        return setFilePermision(file, DEFAULT_PERMISSION);
    }

    @Deprecated
    public static boolean setFilePermision(Path file, String perm) throws IOException {
        if (NOT_POSIX) { // 非posix文件系统，直接认为是ok
            return true;
        }
        // Three characters are read as octal digits, e.g. 640 becomes rw- + r-- + --- = rw-r-----.
        if (perm.length() == 3) {
            perm = number2LetterPerm(perm);
        }
        // A digit outside 0-7 maps to an empty string, so e.g. 680 gives rw---- of six characters
        // and is rejected here before reaching fromString.
        if (perm.length() != 9) {
            return false;
        }
        Set<PosixFilePermission> perms = PosixFilePermissions.fromString(perm);
        Files.setPosixFilePermissions(file, perms);
        return true;
    }

    @VisibleForTesting
    static String number2LetterPerm(String digitPerm) {
        return toStringPerm(digitPerm.charAt(0)) + toStringPerm(digitPerm.charAt(1))
            + toStringPerm(digitPerm.charAt(2));
    }

    private static String toStringPerm(char ch) {
        // Subtracting '0' turns the digit character into its numeric value, which picks its read,
        // write and execute triplet.
        switch (ch - '0') {
            case 4:
                return "r--";
            case 5:
                return "r-x";
            case 6:
                return "rw-";
            case 7:
                return "rwx";
            case 0:
                return "---";
            case 1:
                return "--x";
            case 2:
                return "-w-";
            case 3:
                return "-wx";
            default:
                return "";
        }
    }
}
