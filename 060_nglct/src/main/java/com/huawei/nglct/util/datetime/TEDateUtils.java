/*
 * Converts dates and times between Calendar objects, text in a fixed or configured pattern, packed
 * byte strings and ASN date-time structures. A packed value holds six bytes (a year offset from a
 * base year, then month, day, hour, minute and second) or three bytes for date-only or time-only
 * values. Each byte-string reader checks its input with the isNull/isValid family and returns null
 * when a check fails, and calendarToStr maps a null Calendar to an empty string. The same helpers
 * also move instants between the server's default zone, UTC and a network element's zone, which is
 * looked up by element ID.
 */
package com.huawei.nglct.util.datetime;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * 提供常用的日期时间处理方法
 * 
 */
public class TEDateUtils {
    /**
     * 缺省的日期时间格式
     */
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 缺省的日期格式,精确到天
     */
    public static final String DEFAULT_DATEYMD_FORMAT = "yyyy-MM-dd";

    /**
     * 缺省的时分秒格式
     */
    public static final String DEFAULT_DATEHMS_FORMAT = "HH:mm:ss";

    /**
     * 基准年
     */
    public static final int BASE_YEAR = 1990;

    /**
     * datetime yyyy-mm-dd hh:mm:ss 将aic的datetime的form数据类型转换成calendar
     * 
     * @param byteStr
     *            日期时间的字节流
     * @return 日期类
     */
    public static Calendar byteStrToCalendar(String byteStr) {
        // isValid requires a year byte below 48, month 1-12, day 1-31, and hour, minute and second
        // no higher than 24, 60 and 60.
        if (isNull(byteStr) || !isValid(byteStr)) {
            return null;
        }
        int i = 0;
        byte[] bytes = byteStr.getBytes();
        int year = bytes[i++];
        int month = bytes[i++];
        int day = bytes[i++];
        int h = bytes[i++];
        int m = bytes[i++];
        int s = bytes[i++];
        Calendar calendar = Calendar.getInstance();
        // The year byte is an offset from BASE_YEAR, so byte 34 gives 2024, and the month is moved
        // to Calendar's 0-11 range. Milliseconds and the zone come from getInstance, which means
        // the current time and the default zone.
        calendar.set(year + BASE_YEAR, month - 1, day, h, m, s);

        return calendar;
    }

    /**
     * date yyyy-mm-dd 将aic的date的form数据类型转换成calendar
     * 
     * @param byteStr
     *            3个字节的日期
     * @return 日期类
     */
    public static Calendar byteStrToCalendarYmd(String byteStr) {
        // Only the first three bytes are checked, so a three-byte date string is enough.
        if (isNullThr(byteStr) || !isValidYmd(byteStr)) {
            return null;
        }
        int i = 0;
        byte[] bytes = byteStr.getBytes();
        int year = bytes[i++];
        int month = bytes[i++];
        int day = bytes[i++];

        Calendar calendar = Calendar.getInstance();
        // The time of day is left at the current time taken by getInstance.
        calendar.set(year + BASE_YEAR, month - 1, day);

        return calendar;
    }

    /**
     * time HH:mm:ss 将aic的time的form数据类型转换成calendar
     * 
     * @param byteStr
     *            3个字节的时间
     * @return 日期类
     */
    public static Calendar byteStrToCalendarHms(String byteStr) {
        // isNullThr treats three zero bytes as empty, so a time of 00:00:00 returns null here.
        if (isNullThr(byteStr) || !isValidHms(byteStr)) {
            return null;
        }
        int i = 0;
        byte[] bytes = byteStr.getBytes();
        int h = bytes[i++];
        int m = bytes[i++];
        int s = bytes[i++];

        // Only hour, minute and second are set, so the date part stays at today's date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, m);
        calendar.set(Calendar.SECOND, s);

        return calendar;
    }

    /**
     * 将Calendar转换为一个datetime的form数据类型
     * 
     * @param cal
     *            日期类
     * @return 日期时间的字节串
     */
    public static String calendarToByteStr(Calendar cal) {
        // A year before BASE_YEAR is clamped to offset 0, while month, day and the time keep their
        // real values.
        int year = cal.get(Calendar.YEAR) - BASE_YEAR;
        if (year < 0) {
            year = 0;
        }
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        int s = cal.get(Calendar.SECOND);
        // Each field is cast to one byte. For example, year 2024 becomes 34 and 10:20:30 becomes
        // 10, 20, 30, which byteStrToCalendar reads back.
        byte[] bDate = { (byte) year, (byte) month, (byte) day, (byte) h,
                (byte) m, (byte) s };

        return new String(bDate);
    }

    /**
     * 将Calendar转换为一个date的form数据类型
     * 
     * @param cal
     *            日期类
     * @return 日期的字节串
     */
    public static String calendarToByteStrYmd(Calendar cal) {
        // The clamping is the same as in calendarToByteStr, but only year, month and day are
        // packed, giving three bytes.
        int year = cal.get(Calendar.YEAR) - BASE_YEAR;
        if (year < 0) {
            year = 0;
        }
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        byte[] bDate = { (byte) year, (byte) month, (byte) day };

        return new String(bDate);
    }

    /**
     * 将Calendar转换为一个time的form数据类型
     * 
     * @param cal
     *            日期类
     * @return 时分秒的字节串
     */
    public static String calendarToByteStrHms(Calendar cal) {
        // Packs the time of day into three bytes, which byteStrToCalendarHms reads back.
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        int s = cal.get(Calendar.SECOND);
        byte[] bDate = { (byte) h, (byte) m, (byte) s };

        return new String(bDate);
    }

    /**
     * 通用时间对象转换成标准日期串
     * 
     * @param cal
     *            日期类
     */
    public static String calendarToStr(Calendar cal) {
        // The output pattern comes from the configured time format, so the text changes when that
        // setting changes.
        String timeFormat = TimeZoneDateBean.getTimeConvertFormat();
        return calendarToStr(cal, timeFormat);
    }

    /**
     * 参数：Calendar 返回：String date data type to String
     * 
     * @param cal
     *            日期类
     */
    public static String calendarToStrYmd(Calendar cal) {
        return calendarToStr(cal, DEFAULT_DATEYMD_FORMAT);
    }

    /**
     * 参数：Calendar 返回：String time data type to String
     * 
     * @param cal
     *            日期类
     */
    public static String calendarToStrHms(Calendar cal) {
        return calendarToStr(cal, DEFAULT_DATEHMS_FORMAT);
    }

    /**
     * 将Calendar按指定格式转换为一个String
     * 
     * @param cal
     *            日期类
     * @param format
     *            格式
     */
    public static String calendarToStr(Calendar cal, String format) {
        // The byte-string readers return null on invalid input, so their chained callers get an
        // empty string here.
        if (null == cal) {
            return "";
        }
        // Locale.ENGLISH keeps month and weekday names in English whatever the default locale is.
        SimpleDateFormat formatter = new SimpleDateFormat(format,Locale.ENGLISH);
        return formatter.format(cal.getTime());
    }

    /**
     * String date data type to calendar
     * 
     * @param dateStr
     *            日期字串
     */
    public static Calendar strToCalendar(String dateStr) {
        String timeformat = DEFAULT_DATE_FORMAT;
        // In integrated status the fixed DEFAULT_DATE_FORMAT is used; otherwise the configured
        // pattern is used.
        if(!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            timeformat = TimeZoneDateBean.getTimeConvertFormat();
        }
        Calendar result = strToCalendar(dateStr, timeformat);
        // If the first pattern fails, a month/day/year pattern is tried, so text like 03/15/2024
        // 10:20:30 still parses. The first failure is still logged as an error.
        if(result==null)
        {
            String timeformat2 = "MM/dd/yyyy HH:mm:ss";
            result = strToCalendar(dateStr, timeformat2);
        }
        return result;
    }

    /**
     * 按指定格式解析日期字串，失败时返回null
     * 
     * @param dateStr
     *            日期字串
     * @param format
     *            格式
     */
    public static Calendar strToCalendar(String dateStr, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format,Locale.ENGLISH);
        Date date = null;
        try {
            // Any exception from parse, such as text that does not match the pattern, is caught,
            // logged and returned as null.
            date = formatter.parse(dateStr);
            // The returned calendar uses the JVM's default zone.
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(date);
            
            return cal;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("strToCalendar Exception.", e);
            return null;
        }
    }

    /**
     * datetime yyyy-mm-dd hh:mm:ss 将aic的datetime的form数据类型转换成String
     * 
     * @param byteStr
     *            日期时间的字节流
     */
    public static String byteStrToDateStr(String byteStr) {
        // byteStrToCalendar returns null for empty or invalid input, so this method returns an
        // empty string in that case.
        return calendarToStr(byteStrToCalendar(byteStr));
    }

    /**
     * date yyyy-mm-dd
     * 
     * @param byteStr
     *            日期的字节流
     */
    public static String byteStrToDateStrYmd(String byteStr) {
        return calendarToStrYmd(byteStrToCalendarYmd(byteStr));
    }

    /**
     * time hh:mm:ss
     * 
     * @param byteStr
     *            时分秒的字节流
     */
    public static String byteStrToDateStrHms(String byteStr) {
        return calendarToStrHms(byteStrToCalendarHms(byteStr));
    }

    /**
     * datetime yyyy-mm-dd hh:mm:ss 将String转换为一个datetime数据类型
     * 
     * @param dateStr
     *            日期字串
     */
    public static String dateStrToByteStr(String dateStr) {
        // Text that cannot be parsed gives nullDate instead of null, so callers get the empty
        // packed value.
        Calendar cal = strToCalendar(dateStr);
        if (null == cal) {
            return nullDate();
        }
        return calendarToByteStr(cal);
    }

    /**
     * time 将String转换为一个time数据类型
     * 
     * @param dateStr
     *            时间字串
     */
    public static String dateStrToByteStrHms(String dateStr) {
        Calendar cal = strToCalendar(dateStr);
        if (null == cal) {
            // The first three characters of nullDate form the empty three-byte value.
            return nullDate().substring(0, 3);
        }
        return calendarToByteStrHms(cal);
    }

    /**
     * date 将String转换为一个date数据类型
     * 
     * @param dateStr
     *            日期字串
     */
    public static String dateStrToByteStrYmd(String dateStr) {
        Calendar cal = strToCalendar(dateStr);
        if (null == cal) {
            return nullDate().substring(0, 3);
        }
        // Shares the same parse path and fallback pattern as dateStrToByteStr.
        return calendarToByteStrYmd(cal);
    }

    /**
     * 返回一个约定的空日期值
     */
    public static String nullDate() {
        // isNull recognises exactly these six zero bytes as "no date".
        byte[] bytes = { 0, 0, 0, 0, 0, 0 };
        return new String(bytes);
    }

    /**
     * 判断日期值是否为空
     * 
     * @param byteStr
     *            日期
     */
    public static boolean isNull(String byteStr) {
        if (null == byteStr) {
            return true;
        }
        // Bytes 0-5 are read, so the encoded string must be at least six bytes long.
        byte[] bytes = byteStr.getBytes();

        return (bytes[0] == 0) && (bytes[1] == 0) && (bytes[2] == 0)
                && (bytes[3] == 0) && (bytes[4] == 0) && (bytes[5] == 0);
    }

    /**
     * is null configure date
     * 
     * @param byteStr
     *            配置日期
     * @return true/false
     */
    public static boolean isNullThr(String byteStr) {
        if (null == byteStr) {
            return true;
        }
        byte[] bytes = byteStr.getBytes();

        // Only the first three bytes are checked, which matches the three-byte date and time
        // forms.
        return (bytes[0] == 0) && (bytes[1] == 0) && (bytes[2] == 0);
    }

    /**
     * 判断日期值是否有效
     * 
     * @param byteStr
     *            日期
     */
    public static boolean isValid(String byteStr) {
        if (null == byteStr) {
            return false;
        }
        byte[] bytes = byteStr.getBytes();

        // With BASE_YEAR the year offset limit allows up to 2037. Day 31 passes for every month,
        // and the upper bounds allow 24, 60 and 60 for hour, minute and second.
        return (bytes[0] < 48)
                && ((bytes[1] >= 1) && (bytes[1] <= 12))
                && ((bytes[2] >= 1) && (bytes[2] <= 31))
                && ((bytes[3] <= 24) && (bytes[4] <= 60) && (bytes[5] <= 60));
    }

    /**
     * 判断日期值是否有效
     * 
     * @param byteStr
     *            日期
     */
    public static boolean isValidYmd(String byteStr) {
        if (null == byteStr) {
            return false;
        }
        byte[] bytes = byteStr.getBytes();

        return (bytes[0] < 48) && ((bytes[1] >= 1) && (bytes[1] <= 12))
                && ((bytes[2] >= 1) && (bytes[2] <= 31));
    }

    /**
     * 判断时间值是否有效
     * 
     * @param byteStr
     *            时间
     */
    public static boolean isValidHms(String byteStr) {
        if (null == byteStr) {
            return false;
        }
        byte[] bytes = byteStr.getBytes();

        // Only upper bounds are checked here.
        return (bytes[0] <= 24) && (bytes[1] <= 60) && (bytes[2] <= 60);
    }

    /**
     * 计算时间间隔
     * 
     * @param tmList
     *            日期
     * @param period
     *            间隔
     */
    public static ArrayList computeZeroPeriod(ArrayList tmList, int period) {
        // PERFORMANCE_15_MINUTE
        int nMaxEventCount = 0;
        long nInterval = 0;

        // Period 1 gives 16 points 15 minutes apart; any other value gives 6 points one day apart.
        if (1 == period) {
            nInterval = 15 * 60 * 1000;
            nMaxEventCount = 16;
        } else {
            // PEFORMANCE_DAY
            nMaxEventCount = 6;
            nInterval = 24 * 60 * 60 * 1000;
        }
        ArrayList tmTmpList = new ArrayList();
        if (!tmList.isEmpty()) {
            // Only the first element is used, and it is moved backwards in place, so the caller's
            // Calendar ends one interval before the last point in the result.
            Calendar tmpTime = (Calendar) tmList.get(0);
            TELogFactory.getNormalLogger().info("计算的周期时间点如下:");
            for (int i = 0; i < nMaxEventCount; i++) {
                TELogFactory.getNormalLogger().info(calendarToStr(tmpTime));
                // A clone is stored on each pass so each entry keeps its own time. For example, a
                // start of 10:00 with period 1 gives 10:00, 09:45, and so on down to 06:15.
                tmTmpList.add(tmpTime.clone());
                tmpTime.setTimeInMillis(tmpTime.getTimeInMillis() - nInterval); // 减周期前一条数据
            }
        }

        return tmTmpList;
    }
    
    /**
     * 计算时间间隔
     * 
     * @param tmList
     *            日期
     * @param period
     *            间隔
     */
    public static ArrayList computeZeroPeriod2(ArrayList tmList, int period) {
        // PERFORMANCE_15_MINUTE
        int nMaxEventCount = 0;
        long nInterval = 0;

        if (1 == period) {
            nInterval = 15 * 60 * 1000;
            nMaxEventCount = 16;
        } else {
            // PEFORMANCE_DAY
            nMaxEventCount = 6;
            nInterval = 24 * 60 * 60 * 1000;
        }
        ArrayList tmTmpList = new ArrayList();
        // Works exactly like computeZeroPeriod, including moving the caller's first element
        // backwards in place.
        if (!tmList.isEmpty()) {
            Calendar tmpTime = (Calendar) tmList.get(0);
            TELogFactory.getNormalLogger().info("计算的周期时间点如下:");
            for (int i = 0; i < nMaxEventCount; i++) {
                TELogFactory.getNormalLogger().info(calendarToStr(tmpTime));
                tmTmpList.add(tmpTime.clone());
                tmpTime.setTimeInMillis(tmpTime.getTimeInMillis() - nInterval); // 减周期前一条数据
            }
        }

        return tmTmpList;
    }

    /**
     * 时间转化方法
     * 
     * @param cal
     * @param dateFormat
     */
    public static String convertDateFormat(Calendar cal, String dateFormat) {
        SimpleDateFormat prbsFormat = null;
        GregorianCalendar calendar = null;
        prbsFormat = new SimpleDateFormat(dateFormat,Locale.ENGLISH);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        int s = cal.get(Calendar.SECOND);
        calendar = new GregorianCalendar(year, month - 1, day + 10, h, m, s); // printReport
                                                                              // LastSchedule
                                                                              // 必须+10
        Date time = calendar.getTime();
        // The FieldPosition argument only reports where a field lies; the whole formatted text is
        // returned.
        String timeStr = prbsFormat.format(time, new StringBuffer(),
                new FieldPosition(20)).toString();
        return timeStr;
    }

    /**
     * 翻页取历史性能使用，定时器使用
     * 
     * @param pageTime
     *            12位数字的时间串
     */
    public static Calendar pageTimeToCal(String pageTime) {

        // Expects at least twelve digits read in pairs as year offset, month, day, hour, minute
        // and second. For example, a first pair of 34 gives year 2024. A non-digit pair throws
        // NumberFormatException.
        int year = new Integer(pageTime.substring(0, 2)).intValue(); // 相对基准年的年份
        int month = new Integer(pageTime.substring(2, 4)).intValue(); // month
        int day = new Integer(pageTime.substring(4, 6)).intValue(); // day or value
        int h = new Integer(pageTime.substring(6, 8)).intValue(); // hour
        int m = new Integer(pageTime.substring(8, 10)).intValue(); // minute
        int s = new Integer(pageTime.substring(10, 12)).intValue(); // second
        Calendar calendar = Calendar.getInstance();
        calendar.set(year + BASE_YEAR, month - 1, day, h, m, s);

        return calendar;
    }

    /**
     * 解析形如"yyyy-MM-dd HH:mm:ss[+hh]"的时间描述，带时区偏移时按该时区生成日期
     * 
     * @param timeDesc
     * @return 格式不符时返回null
     */
    public static Calendar parseTimeDesc(String timeDesc) {
        Calendar calendar = null;
        String first, second;
        String zoneOffset;

        // The date part and the time part must be separated by a space; with fewer than two pieces
        // the method returns null.
        String[] snippets = timeDesc.split(" ");
        if (snippets == null || snippets.length < 2) {
            return null;
        }

        first = snippets[0].trim();
        second = snippets[1].trim();

        snippets = first.split("-");
        if (snippets == null || snippets.length < 3) {
            return null;
        }

        // The time must be at least HH:mm:ss. Hour, minute and second are read from fixed offsets
        // 0-1, 3-4 and 6-7, and the separators are not checked.
        if (second == null || second.length() < 8) {
            return null;
        }

        zoneOffset = null;
        // Characters 8-10 hold the hour offset, so 10:20:30+08 yields +08, which is trimmed to 08,
        // and -05 stays negative. A suffix shorter than three characters makes substring throw.
        if (second.length() > 8) {
            // 时区
            zoneOffset = second.substring(8, 11);
            if (zoneOffset.startsWith("+")) {
                zoneOffset = zoneOffset.substring(1);
            }
        }

        if (zoneOffset == null) {
            calendar = new GregorianCalendar();
        } else {
            // An offset of 8 becomes 28,800,000 ms. The first zone ID with that raw offset only
            // names the SimpleTimeZone, which has no daylight rules.
            String[] ids = TimeZone.getAvailableIDs(Integer.parseInt(zoneOffset) * 60 * 60
                    * 1000);
            SimpleTimeZone pdt = new SimpleTimeZone(Integer.parseInt(zoneOffset) * 60
                    * 60 * 1000, ids[0]);
            calendar = new GregorianCalendar(pdt);
        }

        // Fields not set below, such as milliseconds, keep the values of the current time taken
        // when the calendar was created.
        calendar.set(Calendar.YEAR, Integer.parseInt(snippets[0].trim()));
        // 月份0-11
        calendar.set(Calendar.MONTH, Integer.parseInt(snippets[1].trim()) - 1);
        calendar.set(Calendar.DATE, Integer.parseInt(snippets[2].trim()));
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(second.substring(0, 2)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(second.substring(3, 5)));
        calendar.set(Calendar.SECOND, Integer.parseInt(second.substring(6, 8)));

        return calendar;
    }

    /**
     * 获取本地UTC毫秒转换成UTC（GMT）毫秒
     * 
     * @param utcTm
     *            本地时间（要求是UTC）
     * @return
     */
    public static long TEUTC2UTC(Calendar utcTm) {
        // The default zone's offset is taken at the current instant, not at utcTm's instant. In a
        // UTC+8 zone, fields of 10:00 give the instant 02:00 UTC, and subtracting 8 h gives 18:00
        // UTC on the day before.
        TimeZone timeZone = TimeZone.getDefault();// 获取系统时区
        long sysTimeZoneOffset = timeZone.getOffset(System.currentTimeMillis()); // 获取系统当前时间时区偏差
        utcTm.set(Calendar.DST_OFFSET, 0);
        long utcTime = utcTm.getTimeInMillis();
        utcTime = utcTime - sysTimeZoneOffset;
        return utcTime;
    }

    /**
     * UTC毫秒转换成UTC时间
     * @param utcTime
     * @return
     */
    public static Calendar TEUTC2UTC(long utcTime) {
        Calendar utcTm = Calendar.getInstance();
        utcTm.set(Calendar.DST_OFFSET, 0);
        // The result holds the instant utcTime in the default zone, replacing the current time set
        // by getInstance.
        utcTm.setTimeInMillis(utcTime);
        return utcTm;
    }

    /**
     * 把一个ASN时间转成UTC时间（GMT）
     * @param utcAsnDateTime
     * @param utcTm
     */
    public static void AsnDatetime2UTC(AsnDateTimeType utcAsnDateTime,Calendar utcTm)
    {
        // Performs the same one-by-one copy as TEAsnDateTimeUtil: ASN month 1-12 becomes Calendar
        // month 0-11, and milliseconds are not touched.
        utcTm.set(Calendar.DST_OFFSET, 0);
        utcTm.set(Calendar.YEAR, utcAsnDateTime.year);
        // 月份0-11
        utcTm.set(Calendar.MONTH, (utcAsnDateTime.month - 1));
        utcTm.set(Calendar.DATE, utcAsnDateTime.day);
        utcTm.set(Calendar.HOUR_OF_DAY, utcAsnDateTime.hour);
        utcTm.set(Calendar.MINUTE, utcAsnDateTime.minute);
        utcTm.set(Calendar.SECOND, utcAsnDateTime.second);
    }

    /**
     * 把一个UTC时间(GMT)转成ASN时间
     * @param utcTm
     * @param utcAsnDateTime 
     */
    public static void UTC2AsnDatetime(Calendar utcTm,AsnDateTimeType utcAsnDateTime)
    {
        utcAsnDateTime.year = utcTm.get(Calendar.YEAR);
        // 月份0-11
        utcAsnDateTime.month = utcTm.get(Calendar.MONTH) + 1;
        utcAsnDateTime.day = utcTm.get(Calendar.DATE);
        utcAsnDateTime.hour = utcTm.get(Calendar.HOUR_OF_DAY);
        utcAsnDateTime.minute = utcTm.get(Calendar.MINUTE);
        utcAsnDateTime.second = utcTm.get(Calendar.SECOND);
    }
    
    /**
     * Each field gets a range check only, so the day is tested against 1-31 and not against the
     * length of the month.
     */
    public static boolean ifValidateNETime(int nyear, int nmonth, int nday,
            int nhour, int nminute, int nsecond) {
        if(nyear < 1990 || nyear > 2246)
            return false;
        if(nmonth < 1 || nmonth >12)
            return false;
        if(nday < 1 || nday > 31)
            return false;
        if(nhour > 23 || nhour < 0)
            return false;
        if(nminute > 59 || nminute < 0)
            return false;
        if(nsecond > 59 || nsecond < 0)
            return false;  
        return true;
    }

    /**
     * Copies the server's current default-zone fields into tNmTime and returns 0. If they fail
     * ifValidateNETime, tNmTime is left as it was and the nonzero code is returned. Milliseconds
     * of tNmTime are never changed.
     */
    public static int getNMUTCTime(Calendar tNmTime) {
        long serverT = System.currentTimeMillis();
        Calendar serverTime = TEUTC2UTC(serverT);  //服务器时间转为正真UTC时间
        if(ifValidateNETime(serverTime.get(Calendar.YEAR), 
                serverTime.get(Calendar.MONTH) + 1, 
                serverTime.get(Calendar.DAY_OF_MONTH),
                serverTime.get(Calendar.HOUR_OF_DAY),
                serverTime.get(Calendar.MINUTE), 
                serverTime.get(Calendar.SECOND))) {
            tNmTime.set(Calendar.YEAR, serverTime.get(Calendar.YEAR));
            tNmTime.set(Calendar.MONTH, serverTime.get(Calendar.MONTH));
            tNmTime.set(Calendar.DAY_OF_MONTH, serverTime.get(Calendar.DAY_OF_MONTH));
            tNmTime.set(Calendar.HOUR_OF_DAY, serverTime.get(Calendar.HOUR_OF_DAY));
            tNmTime.set(Calendar.MINUTE, serverTime.get(Calendar.MINUTE));
            tNmTime.set(Calendar.SECOND, serverTime.get(Calendar.SECOND));
            return 0;
        } else {
            return 1090595587;
        }
    }

    /**
     * Converts the element time to UTC with the element's zone object, then adds the server's raw
     * offset, plus DST savings when neDate falls in the server's daylight time. For example, a
     * server at +1 h with 1 h DST turns 10:00 UTC into 12:00 in summer.
     */
    public static Calendar getTL1NMTimeFromNETime(int neid, long neDate) {
        TimeZone serverZone = TimeZone.getDefault();
        Calendar cal = getTL1UTCTimeFromNETime(neid, neDate);
        
        Date date = null;
        if (serverZone.inDaylightTime(new Date(neDate)))
            date = new Date(cal.getTimeInMillis() + serverZone.getRawOffset() + serverZone.getDSTSavings());
        else
            date = new Date(cal.getTimeInMillis() + serverZone.getRawOffset());
        
        Calendar rtnCal = Calendar.getInstance();
        rtnCal.setTime(date);
        return rtnCal;
    }

    /**
     * The calendar passed to getUTCFromTime is the one returned, and that call's own return value
     * is ignored.
     */
    public static Calendar getTL1UTCTimeFromNETime(int neid, long neDate) {
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        Calendar car = Calendar.getInstance();
        car.setTime(new Date(neDate));        
        timeProccessor.getNETimeParams().getUTCFromTime(car);        
        return car;
    }

    public static Calendar setNETimeToUtcDstDate(long neDate, String timeZone, int dstTime)
    {
        String neZone = setNEStrToUtcStr(timeZone);
        TimeZone zone = TimeZone.getTimeZone(neZone);
        TimeZone serverZone = TimeZone.getDefault();
        long dstTimeMill = dstTime * 60 * 1000;
        // Moves neDate from the element zone's raw offset to the server's raw offset and subtracts
        // dstTime minutes. For example, EASTERN (GMT-5) on a GMT+8 server with dstTime 60 gives
        // neDate + 5 h + 8 h − 1 h = neDate + 12 h.
        Date date = new Date(neDate - zone.getRawOffset() + serverZone.getRawOffset() - dstTimeMill);
        Calendar car = Calendar.getInstance();
        car.setTime(date);
        return car;
    }
    
    public static String setNEStrToUtcStr(String neStr)
    {
        String utcStr = "GMT";
        // The listed zone names map to fixed GMT offsets without daylight rules, and any text
        // containing GMT passes through unchanged. Any other name becomes plain GMT, and a null
        // argument throws on equals.
        if (neStr.equals("UTC")) {
            return "GMT";

        } else if (neStr.equals("EASTERN")) {
            return "GMT-5";

        } else if (neStr.equals("CENTRAL")) {
            return "GMT-6";

        } else if (neStr.equals("MOUNTAIN")) {
            return "GMT-7";

        } else if (neStr.equals("PACIFIC")) {
            return "GMT-8";

        } else if (neStr.equals("ALASKA")) {
            return "GMT-9";

        } else if (neStr.equals("HAWAII")) {
            return "GMT-10";

        } else if (neStr.equals("SAMOA")) {
            return "GMT-11";

        } else if (neStr.indexOf("GMT") != -1) {
            return neStr;
        }
        return utcStr;
    }

    /**
     * 网管时间转成网元时间
     * @param neid
     * @param nmTime
     */
    public static Calendar getTL1NETimeFromNMTime(int neid, long nmTime) {
        // Reverses getTL1NMTimeFromNETime: it subtracts the server's raw offset, plus DST savings
        // when nmTime is in daylight time, then lets the element's zone object shift the calendar
        // to element time.
        TimeZone serverZone = TimeZone.getDefault();
        Date utcDate ;
        if (serverZone.inDaylightTime(new Date(nmTime)))
            utcDate = new Date(nmTime - (serverZone.getRawOffset() + serverZone.getDSTSavings()));
        else
            utcDate = new Date(nmTime - serverZone.getRawOffset());
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        Calendar car = Calendar.getInstance();
        car.setTime(utcDate);        
        timeProccessor.getNETimeParams().getTimeFromUTC(car);  
        return car;
    }

    /**
     * The server-zone step is skipped because utcTime is already UTC.
     */
    public static Calendar getTL1NETimeFromNMUTCTime(int neid, long utcTime) {
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        Calendar car = Calendar.getInstance();
        car.setTime(new Date(utcTime));        
        timeProccessor.getNETimeParams().getTimeFromUTC(car);        
        return car;
    }

    public static Calendar setUtcDateToNMTime(long utcTime)
    {
        TimeZone serverZone = TimeZone.getDefault();
        // DST savings are added only when the instant is in daylight time.
        Date date = new Date(utcTime + serverZone.getOffset(utcTime));
        Calendar car = Calendar.getInstance();
        car.setTime(date);
        return car;
    }

    /**
     * datetime yyyy-mm-dd hh:mm:ss 将aic的datetime的form数据类型转换成calendar
     * 
     * @param byteStr
     *            日期时间的字节流
     * @param baseyear 基准年
     * @return 日期类
     */
    public static Calendar byteStrToCalendar(String byteStr,int baseyear) {
        // Decodes like the one-argument version but adds the year byte to baseyear; isValid still
        // limits the offset to below 48.
        if (isNull(byteStr) || !isValid(byteStr)) {
            return null;
        }
        int i = 0;
        byte[] bytes = byteStr.getBytes();
        int year = bytes[i++];
        int month = bytes[i++];
        int day = bytes[i++];
        int h = bytes[i++];
        int m = bytes[i++];
        int s = bytes[i++];
        Calendar calendar = Calendar.getInstance();
        calendar.set(year + baseyear, month - 1, day, h, m, s);

        return calendar;
    }

    /**
     * date yyyy-mm-dd 将aic的date的form数据类型转换成calendar
     * 
     * @param byteStr
     *            3个字节的日期
     * @param baseyear 基准年
     * @return 日期类
     */
    public static Calendar byteStrToCalendarYmd(String byteStr,int baseyear) {
        // Three-byte date check and decoding as in the one-argument version, with the year taken
        // relative to baseyear.
        if (isNullThr(byteStr) || !isValidYmd(byteStr)) {
            return null;
        }
        int i = 0;
        byte[] bytes = byteStr.getBytes();
        int year = bytes[i++];
        int month = bytes[i++];
        int day = bytes[i++];

        Calendar calendar = Calendar.getInstance();
        calendar.set(year + baseyear, month - 1, day);

        return calendar;
    }

    /**
     * 将Calendar转换为一个datetime的form数据类型
     * 
     * @param cal
     *            日期类
     * @param baseyear 基准年
     * @return 日期时间的字节串
     */
    public static String calendarToByteStr(Calendar cal,int baseyear) {
        int year = cal.get(Calendar.YEAR) - baseyear;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        int s = cal.get(Calendar.SECOND);
        // Unlike the one-argument version, a year before baseyear resets every field, giving bytes
        // 0, 1, 1, 0, 0, 0, which is January 1 of baseyear at midnight.
        if (year < 0) {
            year = 0;
            month = 1;
            day = 1;
            h = 0;
            m = 0;
            s = 0;
        }
        byte[] bDate = { (byte) year, (byte) month, (byte) day, (byte) h,
                (byte) m, (byte) s };
        

        return new String(bDate);
    }

    /**
     * date yyyy-mm-dd
     * @param byteStr
     *            日期的字节流
     * @param baseyear 基准年
     */
    public static String byteStrToDateStrYmd(String byteStr,int baseyear) {
        return calendarToStrYmd(byteStrToCalendarYmd(byteStr,baseyear));
    }


    /**
     * datetime yyyy-mm-dd hh:mm:ss
     * 将String转换为一个datetime数据类型
     * @param dateStr 日期字串
     * @param baseyear 基准年
     */
    public static String dateStrToByteStr(String dateStr,int baseyear) {
        // strToCalendar applies the integrated-status rule and the month/day/year fallback; a
        // failure gives nullDate.
        Calendar cal = strToCalendar(dateStr);
        if (null == cal) {
            return nullDate();
        }
        return calendarToByteStr(cal,baseyear);
    }

    /**
     * 网元发过来的时间值转成前台显示的时间值
     * @param timeFormat 网元的时间格式
     * @param StringDate 网元的时间值(如 :9/30/08 00:00:00 AM)
     * @return 当前配置格式的时间串；参数为空时返回""，解析失败时返回null
     */
    public static String convertTimetoStandard(String timeFormat,String StringDate){
        // Blank input returns an empty string, which differs from the null returned when parsing
        // fails.
        if(timeFormat == null || "".equals(timeFormat.trim())){
            return "";
        }
        if(StringDate == null || "".equals(StringDate.trim())){
            return "";
        }
        
        //先将网元上报的格式转成Date类型
        SimpleDateFormat formatter = new SimpleDateFormat(timeFormat,Locale.ENGLISH);
        Date tempdate = null ;

        try{
            // Both the parse and the construction of the target formatter sit inside the try, so
            // an invalid configured pattern also gives null.
            tempdate = formatter.parse(StringDate);
            //获取当前时间格式
            String currentFormart = TimeZoneDateBean.getTimeConvertFormat();
            //再将Date类型转成当前时间格式
            formatter = new SimpleDateFormat(currentFormart,Locale.ENGLISH);
            
        }catch(Exception e){
            TELogFactory.getNormalLogger().error("convertTimetoStandard Exception.",e);
            return null;
            
        }
        // Both formatters use the default zone, so only the pattern changes, not the time of day
        // shown.
        return formatter.format(tempdate);
    }
    
}
