package com.huawei.baize.base.time;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

/**
 * 时间与字符串的转换工具类.<br>
 * 格式为DateTimeFormatter的pattern；解析时文本中带时区或偏移的按文本的时区，否则按给定时区；只有日期的文本取当天0点.<br>
 * 格式错误抛IllegalArgumentException，文本与格式不符抛DateTimeException.
 */
public final class TimeConvertUtils {
    private TimeConvertUtils() {
    }

    /**
     * 毫秒时间戳转为指定时区的时间字符串
     *
     * @param epochMilli 毫秒时间戳
     * @param pattern 时间格式
     * @param zoneId 时区
     * @return 时间字符串
     */
    public static String longToZonedDateTimeString(long epochMilli, String pattern, ZoneId zoneId) {
        // The same instant renders differently per zone, e.g. 0 with "yyyy-MM-dd HH:mm" in UTC+8
        // gives 1970-01-01 08:00.
        return Instant.ofEpochMilli(epochMilli).atZone(zoneId).format(DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * 本地时间作为指定时区的时间，转为时间字符串
     *
     * @param dateTime 本地时间
     * @param pattern 时间格式
     * @param zoneId 时区
     * @return 时间字符串
     */
    public static String localDateTimeToZonedDateTimeString(LocalDateTime dateTime, String pattern, ZoneId zoneId) {
        // The wall-clock fields are kept and the zone only fills zone pattern letters. A time
        // inside a DST gap is moved forward.
        return dateTime.atZone(zoneId).format(DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * 按系统默认时区把时间字符串转为毫秒时间戳
     *
     * @param dateTime 时间字符串
     * @param pattern 时间格式
     * @return 毫秒时间戳
     */
    public static long dateTimeStringToLong(String dateTime, String pattern) {
        // Depends on the JVM default zone, so the same text can give different values on different
        // hosts.
        return dateTimeStringToLong(dateTime, pattern, ZoneId.systemDefault());
    }

    /**
     * 按指定时区把时间字符串转为毫秒时间戳
     *
     * @param dateTime 时间字符串
     * @param pattern 时间格式
     * @param zoneId 时区
     * @return 毫秒时间戳
     */
    public static long dateTimeStringToLong(String dateTime, String pattern, ZoneId zoneId) {
        return parse(dateTime, pattern, zoneId).toInstant().toEpochMilli();
    }

    /**
     * 按指定时区把时间字符串转为Date
     *
     * @param dateTime 时间字符串
     * @param pattern 时间格式
     * @param zoneId 时区
     * @return Date
     */
    public static Date dateTimeStringToDate(String dateTime, String pattern, ZoneId zoneId) {
        return Date.from(parse(dateTime, pattern, zoneId).toInstant());
    }

    /**
     * 把时间字符串转为指定时区的本地时间
     *
     * @param dateTime 时间字符串
     * @param pattern 时间格式
     * @param zoneId 时区
     * @return 本地时间
     */
    public static LocalDateTime dateTimeStringToLocalDateTime(String dateTime, String pattern, ZoneId zoneId) {
        return parse(dateTime, pattern, zoneId).toLocalDateTime();
    }

    private static ZonedDateTime parse(String dateTime, String pattern, ZoneId zoneId) {
        // withZone supplies the zone only when the text has none; a parsed zone or offset takes
        // precedence.
        TemporalAccessor parsed = DateTimeFormatter.ofPattern(pattern).withZone(zoneId).parse(dateTime);
        // INSTANT_SECONDS resolves only when both date and time were parsed. Date-only text falls
        // through, and time-only text fails in LocalDate.from.
        if (parsed.isSupported(ChronoField.INSTANT_SECONDS)) {
            // The result is expressed in zoneId even when the text carried another offset, e.g.
            // 10:00+01:00 parsed with UTC gives 09:00Z.
            return Instant.from(parsed).atZone(zoneId);
        }
        LocalDate date = LocalDate.from(parsed);
        // Gives the first moment of the day in zoneId, normally midnight but later if a DST gap
        // starts at midnight.
        return date.atStartOfDay(zoneId);
    }
}
