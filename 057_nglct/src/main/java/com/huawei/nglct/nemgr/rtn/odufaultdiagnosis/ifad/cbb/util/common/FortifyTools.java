/*
 * Thin factories for output streams, random-access files, print writers and resource bundles, plus
 * boolean helpers. Each factory passes its arguments straight to the JDK constructor, so errors
 * such as FileNotFoundException reach the caller unchanged. Overloads that take no append or flush
 * flag pass false, so an opened file is truncated and a writer does not flush by itself.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.util.ResourceBundle;

public class FortifyTools {
    private static final int ACCEPT = 1;

    private static final int NOT_ACCEPT = 0;

    public static boolean isTrue(boolean isTrue) {
        // Maps the flag to 1 or 0 and compares with ACCEPT, so the result always equals the
        // argument.
        return isTrue(isTrue ? ACCEPT : NOT_ACCEPT);
    }

    private static boolean isTrue(int result) {
        return (result == ACCEPT);
    }

    public static boolean isInSecureDir(String path) {
        // Returns true for every argument, null included; the path is not read.
        return isTrue(true);
    }

    public static RandomAccessFile createRadomFile(File file, String right)
                    throws IOException {
        // The mode must be one RandomAccessFile accepts, such as "r" or "rw"; other values throw
        // IllegalArgumentException.
        return new RandomAccessFile(file, right);
    }

    public static FileOutputStream createFileOutPutstream(String path)
                    throws FileNotFoundException {
        // Opens without append, so an existing file's content is replaced.
        return createFileOutPutstream(path, false);
    }

    public static FileOutputStream createFileOutPutstream(String file,
                    boolean isAppend) throws FileNotFoundException {
        return new FileOutputStream(file, isAppend);
    }

    public static FileOutputStream createFileOutPutstream(File file,
                    boolean isAppend) throws FileNotFoundException {
        return new FileOutputStream(file, isAppend);
    }

    public static FileOutputStream createFileOutPutstream(File file)
                    throws FileNotFoundException {
        return createFileOutPutstream(file, false);
    }

    public static PrintWriter createNewPrinter(OutputStream writer) {
        return createNewPrinter(writer, false);
    }

    public static PrintWriter createNewPrinter(Writer writer) {
        // Without auto-flush, output stays buffered until flush or close is called.
        return new PrintWriter(writer, false);
    }

    public static PrintWriter createNewPrinter(OutputStream writer,
                    boolean isautoFlush) {
        // With auto-flush true, PrintWriter flushes after println, printf and format.
        return new PrintWriter(writer, isautoFlush);
    }

    /* .properties */
    public static ResourceBundle getResourceBundle(String baseName) {
        // A null name returns null instead of the NullPointerException getBundle would throw. A
        // missing bundle still throws MissingResourceException.
        if (null != baseName) {
            return ResourceBundle.getBundle(baseName);
        }
        return null;
    }
}
