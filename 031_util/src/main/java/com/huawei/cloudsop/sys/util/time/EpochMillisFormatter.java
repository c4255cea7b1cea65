/*
 * Renders UTC millisecond timestamps with java.time, using the same DateTimeFormatConfig settings
 * as DateTimeFormat and appending the offset and DST marker after the pattern output. The
 * constructor turns the stored pattern into a DateTimeFormatter. format places the instant in the
 * configured zone, works out daylight saving from the zone rules, and calls getOffSet for the
 * offset text. It keeps no formatting state that changes between calls.
 */
package com.huawei.cloudsop.sys.util.time;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

public final class EpochMillisFormatter {

    private static final String FORMAT_SPLIT = " ";

    private static final String DST_FLAG = "DST";

    private boolean showTimeZone;

    private TimeZone timezone;

    private boolean showDstOffset;

    private DateTimeFormatter formatter;

    private boolean showDST;

    private Locale locale;

    private EpochMillisFormatter(DateTimeFormatConfig config) {
        this.showDST = config.isShowDST();
        this.showTimeZone = config.isShowTimeZone();
        this.timezone = config.getTimeZone();
        this.showDstOffset = config.isShowDstOffset();
        this.locale = config.getLocale();

        String daterTimeFormatPattern = nomalzieDateTimePattern(config.getDateTimeFormat());
        // Patterns from the format cookie go straight into ofPattern, which throws
        // IllegalArgumentException on a pattern it cannot parse.
        formatter = DateTimeFormatter.ofPattern(daterTimeFormatPattern, locale);
    }

    // DateTimeFormatter uses a single "a" for the am/pm marker
    private String nomalzieDateTimePattern(String pattern) {
        return pattern.replace("aa", "a");
    }

    public static EpochMillisFormatter fromHttpRequest(HttpServletRequest req) throws FormatException {
        DateTimeFormatConfig setting = DateTimeFormatConfig.fromHttpRequest(req);
        EpochMillisFormatter format = new EpochMillisFormatter(setting);
        return format;
    }

    public static EpochMillisFormatter fromCustomConfig(DateTimeFormatConfig config) {
        EpochMillisFormatter format = new EpochMillisFormatter(config);
        return format;
    }

    /**
     * Generate formatting
     *
     */
    public String format(long utcTimestamp) {
        ZonedDateTime zdt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(utcTimestamp), timezone.toZoneId());
        String time = zdt.format(formatter);
        // Daylight saving is decided from the zone rules at this exact instant.
        boolean isDaylightSaving = zdt.getZone().getRules().isDaylightSavings(zdt.toInstant());
        time = (showTimeZone) ? time + getOffSet(zdt, isDaylightSaving) : time;
        time = (showDST && isDaylightSaving) ? time + FORMAT_SPLIT + DST_FLAG : time;
        return time;
    }

    /**
     * Shows the actual offset only when DST is in effect and the DST-inclusive offset is wanted;
     * otherwise it shows the zone's standard offset at that instant. ZoneOffset prints as +05:30,
     * but a zero offset prints as Z, where DateTimeFormat would print +00:00.
     */
    private String getOffSet(ZonedDateTime zdt, boolean isDaylightSaving) {
        return (showDstOffset && isDaylightSaving) ? FORMAT_SPLIT + zdt.getOffset() :
            FORMAT_SPLIT + timezone.toZoneId().getRules().getStandardOffset(zdt.toInstant());
    }
}
