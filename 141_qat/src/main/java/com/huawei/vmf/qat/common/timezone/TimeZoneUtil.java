/*
 * Converts a stored yyyy-MM-dd HH:mm:ss string into a display string for a zone offset, and also
 * returns current-time strings through DateTimeUtil. getLocalTime and getLocalWeekDay share the
 * same steps: they parse into a Calendar, switch it to the zone named by tzId, adjust the
 * milliseconds for daylight saving, then subtract tzOffset minutes. getLocalTime then decodes
 * zonePattern and formats the Calendar through getData, getTime or getDataTime, using the private
 * static delimiter and style tables. getLocalWeekDay instead maps the day of week onto the weeks
 * table.
 */
package com.huawei.vmf.qat.common.timezone;

import com.huawei.vmf.common.tool.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据系统配置的时区，获取当前时区的当前时间<br>
 * 
 *
 *
 */
public class TimeZoneUtil
{
    private static final Logger logger = LoggerFactory
            .getLogger(TimeZoneUtil.class);
    
    /**
     * 日期间隔类型列表：包含'-','/','.'
     */
    private static String[] dateDelimiters =
        {"-", "/", "."};
    
    /**
     * 60分钟
     */
    private static final int MINUTE_UNIT = 60;
    
    /**
     * 1分钟
     */
    private static final int ONE_MINUTE = 60000;
    
    /**
     * 时间类型格式：hh:mm:ss AM。仅显示时分秒 等
     */
    private static String[] timeStyles =
        {"HH:mm:ss", "hh:mm:ss a", "hh:mm:ss a"};
    
    /**
     * 星期列表
     */
    private static String[] weeks =
        {"Sunday",
                "Monday",
                "Tuesday",
                "Wednesday",
                "Thursday",
                "Friday",
                "Saturday"};
    
    /**
     * 获取当前的时间内容，格式为yyyy-MM-dd HH:mm:ss
     * 
     * @return string
     */
    public static String getLocalString()
    {
        // Uses the same pattern that getLocalTime and getLocalWeekDay parse, so this output can be
        // passed back to them.
        return DateTimeUtil.getLocalString("yyyy-MM-dd HH:mm:ss");
    }
    
    /**
     * 根据所传的时区偏移值tzOffset，构造新的时间对象<br>
     * 构造DateTimeType枚举类型格式的日期格式<br>
     * @param dataTime dataTime
     * @param tzOffset tzOffset
     * @param tzId tzId
     * @param zonePattern zonePattern
     * @param dateTimeType dateTimeType
     * @return string
     */
    public static String getLocalTime(String dataTime,
            String tzOffset,
            String tzId,
            String zonePattern,
            DateTimeType dateTimeType)
    {
        // If any argument is null, the problem is logged and dataTime is returned unchanged, which
        // is null when dataTime itself was the null one.
        if ((null == tzOffset) || (null == tzId) || (null == zonePattern)
            || (null == dataTime))
        {
            logger.error("tzOffset:" + tzOffset + ",tzId:" + tzId
                + ",zonePattern:" + zonePattern + ",dateTime:"
                + dataTime);
            
            return dataTime;
        }
        
        // 日期字符串转换为时间Calendar。
        Calendar cal =
            DateTimeUtil.parse2Calendar(dataTime, "yyyy-MM-dd HH:mm:ss");
        
        // 获取时区对象
        TimeZone tz = TimeZone.getTimeZone(tzId);
        
        // 切换时区偏移量
        DateTimeUtil.switchTimeZone(cal, tz);
        
        // 获取转换时间的毫秒数+计算DST的NewTime的时间
        long dstDate = cal.getTimeInMillis();
        // getDSTSavings is 0 for a zone without daylight saving, so the adjustments below then
        // leave dstDate as it is.
        int dstSavings = tz.getDSTSavings();
        DateTimeUtil.DST_TYPE dstType = DateTimeUtil.isSwitchTime(dataTime, tz,
                "yyyy-MM-dd HH:mm:ss");
        // For a time DateTimeUtil flags as a repeated wall-clock time, one saving is taken off
        // only when the offset is negative; the short-circuit means Integer.parseInt on tzOffset
        // runs only in that case.
        if ((DateTimeUtil.DST_TYPE.REPEAT_TIME == dstType) && (Integer.parseInt(tzOffset) < 0))
        {
            dstDate -= dstSavings;
        }
        
        // Outside a repeated time, an instant that tz places in daylight time gets its saving
        // added, for example 3,600,000 ms for a one-hour saving.
        if (DateTimeUtil.DST_TYPE.REPEAT_TIME != dstType)
        {
            dstDate = tz.inDaylightTime(cal.getTime()) ? dstDate
                    + dstSavings
                    : dstDate;
        }
        dstSavings = tz.inDaylightTime(cal.getTime()) ? dstSavings : 0;
        // tzOffset is in minutes and is subtracted: "-480" adds 480 × 60000 = 28,800,000 ms,
        // moving the time eight hours later. A non-numeric value throws NumberFormatException
        // here.
        long currentDate = dstDate - (Long.parseLong(tzOffset) * ONE_MINUTE);
        cal.setTimeInMillis(currentDate);
        
        // 日期时间格式转换
        int dateDelimitertype =
            Integer.parseInt(String.valueOf(zonePattern.charAt(0)));
        // zonePattern is read by position and needs at least five characters. Position 0 picks the
        // delimiter ("-", "/", "."), 1 the date order, 2 the time style, and 3 and 4 add the UTC
        // offset and the DST marker when they are "0". For example, "01100" gives MM-dd-yyyy with
        // hh:mm:ss a in US locale, plus both suffixes.
        int dateSequenceTypePos = 1;
        int timeTypePos = 2;
        int utcIdentifierPos = 3;
        int dstIdentifierPos = 4;
        
        // A delimiter digit above 2 throws ArrayIndexOutOfBoundsException; a non-digit first
        // character has already failed in Integer.parseInt.
        String dateDelimiter = dateDelimiters[dateDelimitertype];
        char dateSequenceType = zonePattern.charAt(dateSequenceTypePos);
        char timeType = zonePattern.charAt(timeTypePos);
        boolean utcIdentifier =
            String.valueOf(zonePattern.charAt(utcIdentifierPos)).equals("0");
        boolean dstIdentifier =
            String.valueOf(zonePattern.charAt(dstIdentifierPos)).equals("0");
        // Only DATETIME and DATE are tested, so TIME, and also a null dateTimeType, take the
        // time-only branch.
        if (dateTimeType == DateTimeType.DATETIME)
        {
            dataTime = getDataTime(cal,
                    String.valueOf(dateSequenceType),
                    dateDelimiter,
                    String.valueOf(timeType),
                    tzOffset,
                    utcIdentifier,
                    dstIdentifier);
        }
        else if (dateTimeType == DateTimeType.DATE)
        {
            dataTime = getData(cal,
                    String.valueOf(dateSequenceType),
                    dateDelimiter);
        }
        else
        {
            dataTime = getTime(cal,
                    String.valueOf(timeType),
                    tzOffset,
                    utcIdentifier,
                    dstIdentifier);
        }
        
        return dataTime;
        
    }
    
    /**
     * 根据所传的时区偏移值，构造星期几<br>
     * @param dataTime dataTime
     * @param tzOffset tzOffset
     * @param zonePattern zonePattern
     * @param tzId tzId
     * @return string
     */
    public static String getLocalWeekDay(String dataTime,
            String tzOffset,
            String zonePattern,
            String tzId)
    {
        // weekDay stays null on bad input or an unexpected day index, so callers get null rather
        // than a name.
        String weekDay = null;
        if ((null == tzOffset) || (null == tzId) || (null == zonePattern)
            || (null == dataTime))
        {
            logger.error("tzOffset:" + tzOffset + ",tzId:" + tzId
                + ",zonePattern:" + zonePattern + ",dateTime:"
                + dataTime);
            
            return weekDay;
        }
        
        // 日期字符串转换为时间
        Calendar cal =
            DateTimeUtil.parse2Calendar(dataTime, "yyyy-MM-dd HH:mm:ss");
        
        // 获取时区对象
        TimeZone tz = TimeZone.getTimeZone(tzId);
        
        // 切换时区偏移量
        DateTimeUtil.switchTimeZone(cal, tz);
        
        // 获取转换时间的毫秒数+计算DST的NewTime的时间
        long dstDate = cal.getTimeInMillis();
        int dstSavings = tz.getDSTSavings();
        DateTimeUtil.DST_TYPE dstType = DateTimeUtil.isSwitchTime(dataTime, tz,
                "yyyy-MM-dd HH:mm:ss");
        // These are the same adjustment steps as getLocalTime, so the weekday is that of the
        // shifted time, which can cross midnight: tzOffset "-120" adds two hours and moves 23:00
        // into the next day.
        if ((DateTimeUtil.DST_TYPE.REPEAT_TIME == dstType) && (Integer.parseInt(tzOffset) < 0))
        {
            dstDate -= dstSavings;
        }
        if (DateTimeUtil.DST_TYPE.REPEAT_TIME != dstType)
        {
            dstDate = tz.inDaylightTime(cal.getTime()) ? dstDate
                    + dstSavings
                    : dstDate;
        }
        
        long currentDate = dstDate - (Long.parseLong(tzOffset) * ONE_MINUTE);
        cal.setTimeInMillis(currentDate);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting one indexes weeks
        // directly: MONDAY (2) gives index 1, "Monday".
        int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if ((day >= 0) && (day < weeks.length))
        {
            weekDay = weeks[day];
        }
        
        return weekDay;
    }
    
    /**
     * 获取当前的时间内容，格式为yyyyMMddHHmmss<br>
     * @return string
     */
    public static String getNoFormatUTCString()
    {
        // Reads the same local-time source as getLocalString, but in the fourteen-digit pattern
        // with no separators.
        return DateTimeUtil.getLocalString("yyyyMMddHHmmss");
    }
    
    /**
     * 获取当前的UTC时间内容，格式为yyyy-MM-dd HH:mm:ss<br>
     * @return string
     */
    public static String getUTCString()
    {
        return DateTimeUtil.getUTCString("yyyy-MM-dd HH:mm:ss");
    }
    
    /**
     * 根据日历对象、日期间隔符，返回格式化的时间字符串<br>
     * @param cal cal
     * @param dateSequenceType dateSequenceType
     * @param dateDelimiter dateDelimiter
     * @return string
     */
    private static String getData(Calendar cal,
            String dateSequenceType,
            String dateDelimiter)
    {
        String dateSequence = getDateSequence(String.valueOf(dateSequenceType),
                dateDelimiter);
        // A new SimpleDateFormat is built on each call; SimpleDateFormat is not thread-safe, so no
        // instance is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat(dateSequence);

        return sdf.format(cal.getTime());
    }
    
    /**
     * 根据日历对象、日期格式配置、时间格式配置、时区偏移值、UTC标识、DST标识，返回格式化的日期时间字符串<br>
     * @param cal cal
     * @param dateSequenceType dateSequenceType
     * @param dateDelimiter dateDelimiter
     * @param timeType timeType
     * @param tzOffset tzOffset
     * @param utcIdentifier utcIdentifier
     * @param dstIdentifier dstIdentifier
     * @return string
     */
    private static String getDataTime(Calendar cal,
            String dateSequenceType,
            String dateDelimiter,
            String timeType,
            String tzOffset,
            boolean utcIdentifier,
            boolean dstIdentifier)
    {
        String dataTime = "";
        // The date and time parts come from the same Calendar and are joined by one space, so any
        // offset or DST suffix follows the time.
        dataTime = getData(cal, dateSequenceType, dateDelimiter) + " "
            + getTime(cal, timeType, tzOffset, utcIdentifier, dstIdentifier);
        
        return dataTime;
    }
    
    /**
     * 根据日期格式配置、指定使用的连接符，构建日期格式字符串<br>
     * @param dateSequenceType dateSequenceType
     * @param dateDelimiter dateDelimiter
     * @return string
     */
    private static String getDateSequence(String dateSequenceType,
            String dateDelimiter)
    {
        String sequence = "yyyy" + dateDelimiter + "MM" + dateDelimiter + "dd";
        
        // Any code other than "1" or "2", including "0", keeps year-first order; for example, "2"
        // with "/" yields dd/MM/yyyy.
        if (dateSequenceType.equals("1"))
        {
            sequence =
                "MM" + dateDelimiter + "dd" + dateDelimiter + "yyyy";
        }
        else if (dateSequenceType.equals("2"))
        {
            sequence =
                "dd" + dateDelimiter + "MM" + dateDelimiter + "yyyy";
        }
        
        return sequence;
    }
    
    /**
     * 根据日历对象、时间格式、时区偏移值、UTC标识、DST标识，构造存在格式化的时间字符串<br>
     * @param cal cal
     * @param timeType timeType
     * @param tzOffset tzOffset
     * @param utcIdentifier utcIdentifier
     * @param dstIdentifier dstIdentifier
     * @return string
     */
    private static String getTime(Calendar cal,
            String timeType,
            String tzOffset,
            boolean utcIdentifier,
            boolean dstIdentifier)
    {
        // timeType indexes timeStyles: "0" is 24-hour, and "1" and "2" are 12-hour with an AM/PM
        // marker; a digit above 2 throws ArrayIndexOutOfBoundsException.
        String timeStyle = timeStyles[Integer.parseInt(timeType)];
        String time = "";
        SimpleDateFormat sdf = null;
        // Only style "1" pins Locale.US, so its marker is AM or PM; style "2" takes the default
        // locale's marker text.
        if (timeType.equals("1"))
        {
            sdf = new SimpleDateFormat(timeStyle, Locale.US);
        }
        else
        {
            sdf = new SimpleDateFormat(timeStyle);
        }
        
        time = sdf.format(cal.getTime());
        // Suffixes are appended in a fixed order, offset then DST, for example "14:05:00 +08:00
        // DST".
        if (utcIdentifier)
        {
            time = time + " " + getUTCStr(tzOffset);
        }
        // The DST marker needs both the flag and DateTimeUtil.inDST reporting the shifted Calendar
        // as being in daylight time.
        if (dstIdentifier && DateTimeUtil.inDST(cal))
        {
            time += " DST";
        }
        
        return time;
    }
    
    /**
     * 根据指定的时区偏移值，构造为UTC格式的时区配置字符串<br>
     * @param tzOffset tzOffset
     * @return string
     */
    private static String getUTCStr(String tzOffset)
    {
        int decimalUnit = 10;
        // The sign is reversed for display, so tzOffset "-480" becomes "+08:00" and "330" becomes
        // "-05:30"; zero is written as "+00:00".
        Integer tzOffsetInt = Integer.valueOf(tzOffset);
        
        // 时[-]分
        String flag = "-";
        // Java division and remainder truncate toward zero, so for -330 both parts are negative
        // (-5 and -30) and are negated together below.
        int denominator = tzOffsetInt.intValue() / MINUTE_UNIT;
        int molecule = tzOffsetInt.intValue() % MINUTE_UNIT;
        
        // 时差为负数
        if (tzOffsetInt.intValue() < 0)
        {
            denominator = -denominator;
            molecule = -molecule;
            flag = "+";
        }
        
        // 小于10的时候，需要添加0。例如：08:00
        String utcStr = "";
        if (tzOffsetInt.intValue() == 0)
        {
            utcStr = "+00:00";
        }
        else
        {
            String denominatorStr = String.valueOf(denominator);
            if (denominator < decimalUnit)
            {
                denominatorStr = "0" + denominator;
            }
            
            String moleculeStr = String.valueOf(molecule);
            // A zero minute part becomes "00"; any other minute value is used as computed, while
            // hours below 10 were padded above.
            if (molecule == 0)
            {
                moleculeStr = "0" + molecule;
            }
            utcStr = flag + denominatorStr + ":" + moleculeStr;
        }
        
        return utcStr;
    }
    
}
