/*
 * Renders UTC millisecond timestamps as text in a configured zone, locale and pattern, optionally
 * followed by a numeric zone offset and a DST marker. Instances come only from the two factories,
 * which wrap a DateTimeFormatConfig built from request cookies or supplied by the caller. The
 * private constructor turns those settings into one SimpleDateFormat and one Calendar. formatUTC
 * reuses both on every call, so each call changes this instance's state, and it calls
 * getZoneOffset to turn a millisecond offset into signed hours and minutes.
 */
package com.huawei.cloudsop.sys.util.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * Format DateTime with some configuration
 * 
 * 
 */
public final class DateTimeFormat {
    private static final String FORMAT_SPLIET = " ";

    private static final int MILLI_SECOND = 1000;

    private static final int SECONDS = 60;

    private static final int ROUND_CONST = 10;

    private static final String DST_FLAG = "DST";

    private boolean showTimeZone;

    private TimeZone timezone = TimeZone.getDefault();

    private SimpleDateFormat formater = null;

    private Calendar calendar = null;

    private boolean showDST = true;

    private boolean showDstOffset = true;

    private DateTimeFormat(DateTimeFormatConfig config) {
        // The calendar carries the configured zone and locale; formatUTC installs it in the
        // formatter so that text is rendered in that zone and not in the formatter's own default
        // zone.
        this.calendar = Calendar.getInstance(config.getTimeZone(), config.getLocale());
        formater = new SimpleDateFormat(config.getDateTimeFormat(), config.getLocale());
        this.showDST = config.isShowDST();
        this.showTimeZone = config.isShowTimeZone();
        this.timezone = config.getTimeZone();
        this.showDstOffset = config.isShowDstOffset();
    }

    /**
     * 
     * Generate DateTimeFormat by http request
     * 
     * @param req the http request
     * 
     * @return the instance
     * 
     */
    public static DateTimeFormat fromHttpRequest(HttpServletRequest req) throws FormatException {
        DateTimeFormatConfig setting = DateTimeFormatConfig.fromHttpRequest(req);
        DateTimeFormat format = new DateTimeFormat(setting);
        return format;
    }

    /**
     * 
     * Generate DateTimeFormat by DateTimeFormatConfig
     * 
     * @param config the customer setting
     * 
     * @return the instance
     * 
     */
    public static DateTimeFormat fromCustomConfig(DateTimeFormatConfig config) throws FormatException {
        DateTimeFormat format = new DateTimeFormat(config);
        return format;
    }

    /**
     * 
     * Generate formatting
     * 
     * @param utcTimestamp the UTC timestamp in milliseconds
     * 
     * @return Format
     * 
     */
    public String formatUTC(long utcTimestamp) {
        /* 
         * Note: We need to set one calender to parameter this can avoid changing the 
         * default value of calendar 
         */
        Date date = new Date(utcTimestamp);
        formater.setCalendar(calendar);
        String formated = formater.format(date);
        boolean isDayLite = timezone.inDaylightTime(date);
        // The text is rebuilt only when something may be appended; if the instant is not in
        // daylight time and the offset is off, the plain pattern output is returned.
        if (isDayLite || isShowTimeZone()) {
            StringBuffer buf = new StringBuffer(formated);

            if (isShowTimeZone()) {
                // Formatting has just positioned the shared calendar at this date, so these fields
                // describe this instant. For example, a standard offset of +01:00 plus a one-hour
                // DST offset gives +02:00, but only when the DST offset is also enabled; otherwise
                // +01:00 is shown even in summer.
                long offset = calendar.get(Calendar.ZONE_OFFSET);
                if (isDayLite && isShowDstOffset()) {
                    offset += calendar.get(Calendar.DST_OFFSET);
                }
                buf.append(FORMAT_SPLIET).append(getZoneOffset(offset));
            }

            if (isDayLite && isShowDST()) {
                buf.append(FORMAT_SPLIET).append(DST_FLAG);
            }
            formated = buf.toString();
        }

        return formated;
    }

    /**
     * Builds a signed hours:minutes text. For example, 19800000 ms gives 330 minutes, so 5 hours
     * and 30 minutes, giving +05:30; -18000000 ms gives -05:00, and zero gives +00:00.
     */
    private String getZoneOffset(long offset) {
        long workOffset = offset;
        StringBuffer zoneOffSet = new StringBuffer();

        if (workOffset >= 0) {
            zoneOffSet.append('+');
        } else {
            zoneOffSet.append('-');
            workOffset = -workOffset;
        }

        // Integer division drops leftover seconds, so an offset with seconds is cut down to whole
        // minutes.
        long minutes = ((workOffset) / MILLI_SECOND) / SECONDS;
        // Values below ten get a leading zero so each field is two digits, e.g. 5 hours becomes 05
        // while 10 stays 10.
        if (minutes / SECONDS >= ROUND_CONST) {
            zoneOffSet.append(minutes / SECONDS);
        } else {
            zoneOffSet.append('0').append(minutes / SECONDS);
        }

        if (minutes % SECONDS >= ROUND_CONST) {
            zoneOffSet.append(':').append(minutes % SECONDS);
        } else {
            zoneOffSet.append(":0").append(minutes % SECONDS);
        }

        return zoneOffSet.toString();
    }

    private boolean isShowTimeZone() {
        return showTimeZone;
    }

    private boolean isShowDST() {
        return showDST;
    }

    private boolean isShowDstOffset() {
        return showDstOffset;
    }
}
