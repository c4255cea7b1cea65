/*
 * Time and date helpers for alarm data. It holds integer codes for time and date display options,
 * moves a Calendar to the local or GMT zone through DateTimeUtil, and formats epoch milliseconds
 * as a UTC string in the DATE_TIME_FORMAT pattern. Every method is static.
 */
package com.huawei.vmf.adapter.alarm;

import com.huawei.vmf.common.tool.DateTimeUtil;

import java.util.Calendar;
import java.util.Date;

public class TimeDateFormatUtil
{
    /**
     * 时间显示格式
     */
    public static final int TIMEFORMATWITHOUTAM_PM = 0;

    public static final int TIMEFORMATWITHAM_PM = 1;

    /**
     * 日期显示格式
     */
    public static final int DATESHOWFORMAT_DMY = 0;
    /**
     * Date order codes: day-month-year is 0, month-day-year is 1, year-month-day is 2.
     */
    public static final int DATESHOWFORMAT_MDY = 1;
    public static final int DATESHOWFORMAT_YMD = 2;

    public static final int DATE_SEPARATOR_SYMBOL_VALUE = 11;
    /**
     * 客户化限制日期区间
     */
    public static final int DATE_FORMAT_VALUE = 12;

    /**
     * 时间分隔符
     */
    public static final int TIME_SEPARATOR_SYMBOL_VALUE = 6;
    /**
     * 时间显示格式
     */
    public static final int TIME_FORMAT_VALUE = 7;
    /**
     * AM后缀
     */
    public static final int AM_FORMAT_SYMBOL_VALUE = 8;
    /**
     * PM后缀
     */
    public static final int PM_FORMAT_SYMBOL_VALUE = 9;

    /**
     * date string format for vrp
     */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * 切换到本地时区的时间
     * @param paramCalendar  当前的时间
     */
    public static void switchLocalCalendar(Calendar paramCalendar)
    {
        // Returns nothing, so any zone change can only show up in the calendar the caller passed
        // in.
        DateTimeUtil.switchTimeZone(paramCalendar, DateTimeUtil.DEFAULT_TIMEZONE);
    }

    /***
     * 切换到GMT时区的时间
     * @param paramCalendar 当前的时间
     */
    public static void switchGMTCalendar(Calendar paramCalendar)
    {
        DateTimeUtil.switchTimeZone(paramCalendar, DateTimeUtil.GMT_TIMEZONE);
    }

    /**
     * 获取UTC时间
     * @param time 时间戳
     * @return UTC时间
     */
    public static String getUTCTime(long time)
    {
        // 根据时间戳构造时间
        Date startTime = new Date();
        // The time is milliseconds since the epoch; for example, 1500 ms formats the same as 1000
        // ms because the pattern stops at seconds.
        startTime.setTime(time);
        // 转换成UTC时间
        // 获取UTC时区的时间，"yyyy-MM-dd'T'HH:mm:ss"，如2012-08-15T13:49:37
        Calendar utcCalendar = DateTimeUtil.getUTCCalendar();
        utcCalendar.setTime(startTime);

        // With the UTC calendar, time 0 gives "1970-01-01T00:00:00".
        return DateTimeUtil.getUTCString(utcCalendar, DATE_TIME_FORMAT);
    }

}
