/*
 * Redirects System.err to an autoflushing stream that writes a thread-and-time prefix before each
 * Throwable printed through print(Object) or println(Object), with other output passed through
 * unchanged. redirectSystemErrToFile opens the named file in append mode and passes it to
 * redirectOutputStream, which installs the stream.
 */
package com.huawei.nglct.cbb.log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class LCTDebugTracer {
    /**
     * One calendar is shared by every caller, so constructPrefix is synchronized to keep one
     * thread's setTimeInMillis from running between another thread's field reads.
     */
    private static GregorianCalendar gregorianCalendar = new GregorianCalendar();

    /**
     * Appends "[thread]M-D-Y H:M:S" with unpadded numbers, so 09:05:07 renders as 9:5:7; MONTH
     * gets 1 added because Calendar counts months from 0.
     */
    private static synchronized StringBuffer constructPrefix(final StringBuffer sb) {
        sb.append('[');
        sb.append(Thread.currentThread().getName());
        sb.append(']');
        gregorianCalendar.setTimeInMillis(System.currentTimeMillis());
        sb.append(gregorianCalendar.get(Calendar.MONTH) + 1);
        sb.append('-');
        sb.append(gregorianCalendar.get(Calendar.DATE));
        sb.append('-');
        sb.append(gregorianCalendar.get(Calendar.YEAR));
        sb.append(' ');
        sb.append(gregorianCalendar.get(Calendar.HOUR_OF_DAY));
        sb.append(':');
        sb.append(gregorianCalendar.get(Calendar.MINUTE));
        sb.append(':');
        sb.append(gregorianCalendar.get(Calendar.SECOND));
        return sb;
    }

    public static void redirectOutputStream(OutputStream stream) {
        PrintStream osStream = new PrintStream(stream, true) {
            public void print(Object ob) {
                if (ob instanceof Throwable) {
                    StringBuffer buf = new StringBuffer(16);
                    // For print the prefix and a space go on the same line, just before the
                    // throwable's text.
                    constructPrefix(buf);
                    buf.append(' ');
                    super.print(buf.toString());
                }
                super.print(ob);
            }

            public void println(Object ob) {
                if (ob instanceof Throwable) {
                    StringBuffer buf = new StringBuffer(16);
                    // For println the prefix is written as a line of its own, above the
                    // throwable's line.
                    constructPrefix(buf);
                    buf.append(' ');
                    super.println(buf.toString());
                }
                super.println(ob);
            }
        };
        System.setErr(osStream);
    }

    public static void redirectSystemErrToFile(String filename) {
        File fHtmlFile = new File(filename);
        try {
            FileOutputStream fOutputStream = new FileOutputStream(fHtmlFile, true);
            redirectOutputStream(fOutputStream);
        } catch (FileNotFoundException e) {
            // On failure System.err is left as it was and the problem is only logged.
            TELogFactory.getNormalLogger().error("RedirectSystemErrToFile to Open file[" + filename + "] failed!");
        }
    }
}
