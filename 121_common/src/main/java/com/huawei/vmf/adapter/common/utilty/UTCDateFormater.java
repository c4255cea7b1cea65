package com.huawei.vmf.adapter.common.utilty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads and writes the UTC date-time text that devices and the sync records carry:
 * "2014-02-02 12:12:12" (also "20140202 12:12:12").
 */
public final class UTCDateFormater {
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final String COMPACT_DATE_TIME_FORMAT = "yyyyMMdd HH:mm:ss";

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private UTCDateFormater() {
    }

    /**
     * The UTC calendar for the text, or null when the text is no date-time.
     */
    public static Calendar getUTCDateTimeCalendar(String dateTime) {
        if (null == dateTime) {
            return null;
        }
        // Collapses whitespace runs to one space, so "2014-02-02   12:12:12" still matches the
        // single-space pattern.
        String text = dateTime.trim().replaceAll("\\s+", " ");
        // A dash after the first character picks the dashed pattern. Anything else is tried as
        // compact "20140202 12:12:12".
        String format = text.indexOf('-') > 0 ? DATE_TIME_FORMAT : COMPACT_DATE_TIME_FORMAT;
        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat parser = new SimpleDateFormat(format);
        parser.setTimeZone(UTC);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year.
        parser.setLenient(false);
        Date date;
        try {
            date = parser.parse(text);
        } catch (ParseException e) {
            return null;
        }
        Calendar calendar = Calendar.getInstance(UTC);
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The calendar's instant as UTC "yyyy-MM-dd HH:mm:ss", or null for no calendar.
     */
    public static String getUTCDateAndTime(Calendar calendar) {
        if (null == calendar) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TIME_FORMAT);
        formatter.setTimeZone(UTC);
        return formatter.format(calendar.getTime());
    }

    /**
     * A calendar in UTC, set to now.
     */
    public static Calendar getUTCCalendar() {
        return Calendar.getInstance(UTC);
    }

    /**
     * A UTC calendar on the epoch day at the given offset in milliseconds, so that its time of
     * day reads as the offset (19,800,000 reads "05:30").
     */
    public static Calendar getUTCTimeOffset(int offset) {
        Calendar calendar = getUTCCalendar();
        calendar.setTimeInMillis(offset);
        return calendar;
    }

    /**
     * The offset "HH:mm" (or "HH:mm:ss") in milliseconds; 0 for no text.
     */
    public static long getUTCTimeOffset(String offset) {
        if (null == offset || offset.trim().isEmpty()) {
            return 0L;
        }
        String[] parts = offset.trim().split(":");
        long millis = 0L;
        // Hours come first, and each later part is worth a sixtieth of the one before: "05:30"
        // gives 5 × 3,600,000 + 30 × 60,000 = 19,800,000.
        long unit = 60L * 60L * 1000L;
        // Parts past the third are ignored. A part that is not a number throws
        // NumberFormatException.
        for (int i = 0; i < parts.length && i < 3; i++) {
            millis += Long.parseLong(parts[i].trim()) * unit;
            unit /= 60L;
        }
        return millis;
    }

    /**
     * The calendar's UTC date as "yyyy-MM-dd".
     */
    public static String getUTCDate(Calendar calendar) {
        return formatCalendar(calendar, "yyyy-MM-dd");
    }

    /**
     * The calendar's UTC time of day as "HH:mm".
     */
    public static String getUTCTime(Calendar calendar) {
        return formatCalendar(calendar, "HH:mm");
    }

    /**
     * The calendar's instant in UTC after the pattern, or null for no calendar.
     */
    public static String formatCalendar(Calendar calendar, String pattern) {
        if (null == calendar) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        formatter.setTimeZone(UTC);
        // The pattern is applied in UTC whatever time zone the calendar carries.
        return formatter.format(calendar.getTime());
    }
}
