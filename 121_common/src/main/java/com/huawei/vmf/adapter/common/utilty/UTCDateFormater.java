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
        String text = dateTime.trim().replaceAll("\\s+", " ");
        String format = text.indexOf('-') > 0 ? DATE_TIME_FORMAT : COMPACT_DATE_TIME_FORMAT;
        SimpleDateFormat parser = new SimpleDateFormat(format);
        parser.setTimeZone(UTC);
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
}
