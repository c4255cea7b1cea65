/*
 * Converts between date/time strings, Calendar and AsnDateTimeType, whose year-to-second fields
 * are BigIntegers. Parsing goes from the string through parsePatternString to a Calendar, then
 * through parseDateToAsnDate; formatting goes back through parseAsnDateToCalendar and
 * SimpleDateFormat. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * calls. A ParseException or a null string gives the current time instead of an exception.
 */
package com.huawei.trans.security.common;

import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.trans.security.task.AddNeUserTask;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据时间的某一相似格式进行时间的解析
 * 
 */
public final class TEDateTimeParser {
    /**
     * Named after AddNeUserTask, so parse errors from this class appear under that task's log
     * category.
     */
    private static Logger logger = LoggerFactory.getLogger(AddNeUserTask.class);

    /**
     * <br>
     * 功能简述:  将代表时间的字符串进行时间的解析
     * <br>
     * @param strTime  时间字符串
     * @return AsnDateTimeType
     */
    public static AsnDateTimeType parseTimeString(String strTime) {
        // With a time-only pattern the date part comes from the formatter's base epoch day, not
        // today. For example, "08:05:09" gives hour 8, minute 5 and second 9.
        String pattern = "HH:mm:ss"; // 数据格式

        Calendar cal = parsePatternString(strTime, pattern);
        return parseDateToAsnDate(cal);

    }

    /**
     * <br>
     * 功能简述:  将代表日期的字符串进行解析
     * <br>
     * @param strTime  日期字符串
     * @return AsnDateTimeType
     */
    public static AsnDateTimeType parseDateString(String strTime) {
        // With a date-only pattern, hour, minute and second come back as 0.
        String pattern = "yyyy-MM-dd"; // 数据格式

        Calendar cal = parsePatternString(strTime, pattern);
        return parseDateToAsnDate(cal);
    }

    /**
     * <br>
     * 功能简述:  将代表日期时间的字符串进行解析
     * <br>
     * @param strTime 以空格或T分隔的日期和时间字符串
     * @return AsnDateTimeType
     */
    public static AsnDateTimeType parseDateTimeString(String strTime) {
        if (null != strTime) {
            // Replaces every 'T', not only the separator, so "yyyy-MM-ddTHH:mm:ss" input matches
            // the space-separated pattern below.
            strTime = strTime.replace('T', ' ');
        }

        String pattern = "yyyy-MM-dd HH:mm:ss"; // 数据格式

        Calendar cal = parsePatternString(strTime, pattern);
        return parseDateToAsnDate(cal);
    }

    /**
     * <br>
     * 功能简述:  按指定格式解析时间字符串,解析失败时返回当前时间
     * <br>
     * @param strTime  时间字符串
     * @param pattern  时间格式
     * @return Calendar
     */
    public static Calendar parsePatternString(String strTime, String pattern) {
        // Starts at now, so a null string or pattern, or a failed parse, returns the current time
        // instead of null.
        Calendar calender = Calendar.getInstance();
        if ((null != strTime) && (null != pattern)) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            Date date = null;

            try {
                // DateFormat.parse(String) reads from the start and ignores trailing text. The
                // default lenient mode rolls out-of-range fields over, so "25:00:00" with HH:mm:ss
                // becomes 01:00:00 of the next day.
                date = format.parse(strTime);
                if (null != date) {
                    calender = Calendar.getInstance();
                    calender.setTime(date);
                }
            } catch (ParseException e) {
                // The error is only logged; the caller gets the current time and cannot tell that
                // parsing failed.
                logger.error("Error message->parse date exception", e);
            }
        }
        return calender;
    }

    /**
     * <br>
     * 功能简述:  Calendar类型转为AsnDateTimeType类型
     * <br>
     * @param calender
     * @return
     */
    public static AsnDateTimeType parseDateToAsnDate(Calendar calender) {
        AsnDateTimeType asnDate = new AsnDateTimeType();
        // A null calendar yields an AsnDateTimeType with its fields left as constructed.
        if (null != calender) {
            asnDate.year = BigInteger.valueOf(calender.get(Calendar.YEAR)); // 年
            // Calendar.MONTH counts from zero, so January (0) is stored as 1.
            asnDate.month = BigInteger.valueOf(calender.get(Calendar.MONTH) + 1); // 月
            asnDate.day = BigInteger.valueOf(calender.get(Calendar.DAY_OF_MONTH)); // 日

            // HOUR_OF_DAY runs from 0 to 23, so 3 PM is stored as 15.
            asnDate.hour = BigInteger.valueOf(calender.get(Calendar.HOUR_OF_DAY)); // 小时
            asnDate.minute = BigInteger.valueOf(calender.get(Calendar.MINUTE)); // 分钟
            asnDate.second = BigInteger.valueOf(calender.get(Calendar.SECOND)); // 秒
        }

        return asnDate;
    }

    /**
     * <br>
     * 功能简述:  AsnDateTimeType类型转为Calendar类型
     * <br>
     * @param asnDatetimeType
     * @return
     */
    public static Calendar parseAsnDateToCalendar(AsnDateTimeType asnDatetimeType) {
        // Starts from the current time, so fields not set below, such as milliseconds, keep their
        // current values, and a null argument returns now.
        Calendar cal = Calendar.getInstance();

        if (null != asnDatetimeType) {
            // Each of the six fields must be non-null, or intValue throws a NullPointerException.
            cal.set(Calendar.YEAR, asnDatetimeType.year.intValue()); // 年
            // Undoes the +1 from parseDateToAsnDate: an ASN month of 12 becomes Calendar month 11.
            cal.set(Calendar.MONTH, asnDatetimeType.month.intValue() - 1); // 月,0开始,所以-1
            cal.set(Calendar.DAY_OF_MONTH, asnDatetimeType.day.intValue()); // 日

            cal.set(Calendar.HOUR_OF_DAY, asnDatetimeType.hour.intValue()); // 小时
            cal.set(Calendar.MINUTE, asnDatetimeType.minute.intValue()); // 分钟
            cal.set(Calendar.SECOND, asnDatetimeType.second.intValue()); // 秒
        }
        return cal;
    }

    /**
     * <br>
     * 功能简述:  按指定格式格式化AsnDateTimeType
     * <br>
     * @param asnDateTimeType
     * @param pattern
     * @return
     */
    public static String formatPattern(AsnDateTimeType asnDateTimeType, String pattern) {
        // Uses the default time zone and locale of the JVM.
        SimpleDateFormat format = new SimpleDateFormat(pattern); // 数据格式

        // A null argument formats the current time.
        Calendar cal = parseAsnDateToCalendar(asnDateTimeType);
        return format.format(cal.getTime());
    }

    public static String formateDate(AsnDateTimeType asnDateTimeType) {
        String pattern = "yyyy-MM-dd"; // 数据格式
        return formatPattern(asnDateTimeType, pattern);
    }

    public static String formateTime(AsnDateTimeType asnDateTimetype) {
        String pattern = "HH:mm:ss"; // 数据格式
        // The counterpart of parseTimeString: hour 15, minute 4 and second 5 give "15:04:05".
        return formatPattern(asnDateTimetype, pattern);
    }

}
