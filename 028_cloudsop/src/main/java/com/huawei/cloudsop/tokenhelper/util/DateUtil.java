/*
 * Parses a "yyyy-MM-dd HH:mm:ss" timestamp string and reports whether it lies after the current
 * time, returning false for input it cannot use.
 */
package com.huawei.cloudsop.tokenhelper.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间相关的类。
 *
 */
@Deprecated
public class DateUtil {
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final int TIME_MIN = 0;

    /**
     * Length of a timestamp in the pattern, also used as the cut-off index.
     */
    private static final int TIME_MAX = 19;

    public static boolean checkExpired(String srcTimeStr) {
        if (srcTimeStr == null) {
            return false;
        }
        if ("--".equals(srcTimeStr)) {
            return false;
        }
        if (srcTimeStr.matches("[0-9]+")) {
            return false;
        }
        // Longer strings keep their first 19 characters, dropping any fraction or zone suffix, and
        // an ISO 'T' separator becomes a space.
        if (srcTimeStr.length() > TIME_MAX) {
            srcTimeStr = srcTimeStr.substring(TIME_MIN, TIME_MAX);
            srcTimeStr = srcTimeStr.replace('T', ' ');
        }
        else if (srcTimeStr.length() == TIME_MAX) {
            // DateFormat.parse(String) stops once the pattern matches, so this suffix is ignored
            // and the default time zone applies.
            srcTimeStr = srcTimeStr + " UTC+0800";
        }
        else {
            return false;
        }
        SimpleDateFormat fmt = new SimpleDateFormat(TIME_PATTERN);
        try {
            Date date = fmt.parse(srcTimeStr);
            return date.after(new Date());
        } catch (ParseException paserException) {
            return false;
        }
    }

}
