/*
 * Formats and parses times across time zones and classifies local times around daylight-saving
 * changes. Parsing returns calendars switched to UTC, and formatting first switches the given
 * calendar to the target zone, so the caller's calendar changes zone. switchTimeZone underpins
 * both by keeping the instant while the zone changes. isSwitchTime combines parse2Calendar,
 * switchTimeZone, isRepeatTime and a parse-then-format round trip to sort a time into a DST_TYPE.
 */
package com.huawei.vmf.common.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * 时间处理工具类。
 */
public abstract class DateTimeUtil {

  /**
   * TIMEZONE
   */
  public static final TimeZone DEFAULT_TIMEZONE = TimeZone.getDefault();

  /**
   * GMT_TIMEZONE
   */
  public static final TimeZone GMT_TIMEZONE = TimeZone.getTimeZone("GMT");

  /**
   * ISO_DATETIME_FORMAT
   */
  public static final String ISO_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

  /**
   * UTC_TIMEZONE
   */
  public static final TimeZone UTC_TIMEZONE = TimeZone.getTimeZone("UTC");

  /**
   * One hour, the step isRepeatTime goes back to detect a local hour that occurs twice.
   */
  private static final int DTS_REPEAT_ONE_HOUR = 1;

  private static final Logger LOGGER = LoggerFactory.getLogger(DateTimeUtil.class);

  /**
   * 返回本地的String时间,根据传入的pattern格式
   * 
   * @param pattern 格式
   * @return 字符串
   */
  public static String getLocalString(String pattern) {
    // Uses a fresh calendar in the default zone with the default zone as target, giving the
    // current local time.
    return getUTCString(Calendar.getInstance(DEFAULT_TIMEZONE), DEFAULT_TIMEZONE, pattern);
  }

  /**
   * 获得一个UTC时间Calendar
   * 
   * @return UTC时间
   */
  public static Calendar getUTCCalendar() {
    return Calendar.getInstance(UTC_TIMEZONE);
  }

  /**
   * 根据传入的Calendar对象和pattern获得字符串时间,转换为符合UTC时间的字符串
   * 
   * @param cal Calendar
   * @param pattern 格式
   * @return UTC时间字符串
   */
  public static String getUTCString(Calendar cal, String pattern) {
    return getUTCString(cal, UTC_TIMEZONE, pattern);
  }

  /**
   * 根据传入的Calendar对象和目标TimeZone和pattern
   * 
   * @param cal 当前Calendar
   * @param toZone 转化为的TimeZone
   * @param pattern 格式
   * @return 字符串
   */
  public static String getUTCString(Calendar cal, TimeZone toZone, String pattern) {
    if ((cal == null) || (toZone == null) || (pattern == null)) {
      throw new IllegalArgumentException("The 'cal','toZone' and 'm_pattern' can not be null.");
    }

    SimpleDateFormat sdf = new SimpleDateFormat(pattern);

    // Changes cal's own zone to toZone, and the caller's calendar keeps that zone afterwards;
    // since the instant is kept, only the printed fields differ.
    switchTimeZone(cal, toZone);

    sdf.setTimeZone(toZone);

    return sdf.format(cal.getTime());
  }

  /**
   * 根据传入的pattern获得字符串时间,转换为符合UTC时间的字符串。
   * 
   * @param pattern 格式
   * @return UTC时间字符串
   */
  public static String getUTCString(String pattern) {
    return getUTCString(Calendar.getInstance(UTC_TIMEZONE), UTC_TIMEZONE, pattern);
  }

  /**
   * 判断Calendar是否处于夏令时。使用Calendar自身的TimeZone
   * 
   * @param cal Calendar
   * @return 是否处于夏令时
   */
  public static boolean inDST(Calendar cal) {
    if (cal == null) {
      throw new IllegalArgumentException("The 'cal' can not be null.");
    }

    try {
      // Uses the calendar's own zone, so the answer follows whatever zone was last set on it.
      return cal.getTimeZone().inDaylightTime(cal.getTime());
    } catch (Exception e) {
      LOGGER.error("parse time error. cal={}", cal, e);
    }

    // Any failure is logged and reported as not in DST.
    return false;
  }

  /**
   * 判断时间是否为正常夏令时、非夏令时、跳变或回拨时间。
   * 
   * @param timeString 时间字符串
   * @param timeZone 时区
   * @param pattern 格式
   * @return 判断结果 {@link DST_TYPE}
   */
  public static DST_TYPE isSwitchTime(String timeString, TimeZone timeZone, String pattern) {
    if ((timeString == null) || (timeZone == null) || (pattern == null)) {
      throw new IllegalArgumentException("The 'timeString', 'timeZone' and 'm_pattern' can not be null.");
    }

    // Zones without DST rules return NOT_DST without parsing the string.
    if (!timeZone.useDaylightTime()) { // 非夏令时时区
      return DST_TYPE.NOT_DST;
    }

    try {
      // 1 获取Calendar：格式化成UTC格式，这样Calendar无夏令时效应
      Calendar cal = parse2Calendar(timeString, timeZone, pattern);

      // parse2Calendar leaves the calendar in UTC; switching it to timeZone makes HOUR_OF_DAY the
      // local hour for the repeat check.
      switchTimeZone(cal, timeZone);

      // 2 重复时间
      if (isRepeatTime(cal)) {
        return DST_TYPE.REPEAT_TIME; // 时间重复
      }

      // 3 回拨或跳变时间
      SimpleDateFormat sdf = new SimpleDateFormat(pattern);
      sdf.setTimeZone(timeZone); // 为了能正常判断回拨时间是否属于夏令时

      Date da = sdf.parse(timeString);

      String tempString = sdf.format(da);

      // A skipped local time (clocks moved forward) parses leniently to a shifted instant, so
      // formatting it back gives a different string. In a zone jumping from 02:00 to 03:00,
      // "02:30" is read as 03:30 DST.
      if ((timeZone.inDaylightTime(da)) && (!timeString.equals(tempString))) {
        // da属于夏令时，但格式化回的字符串与原字符串不一致
        return DST_TYPE.PASS_TIME;
      }

      // 4 正常的夏令时：Calendar经过切换后，是否处于夏令时
      if (timeZone.inDaylightTime(cal.getTime())) {
        // Reached only for times that exist once and were not shifted by parsing.
        return DST_TYPE.NORMAL_DST;
      }
    } catch (Exception e) {
      // Parse and other failures are logged and fall through to NOT_DST.
      LOGGER.error("parse time error. timeString={}, timeZone={}, pattern{}", timeString, timeZone, pattern, e);
    }

    // 正常的非夏令时
    return DST_TYPE.NOT_DST;
  }

  /**
   * 解析时间字符串至Calendar。不存在夏令时逻辑，UTC格式的Calendar
   * 
   * @param timeString 时间字符串
   * @param pattern 格式
   * @return Calendar
   */
  public static Calendar parse2Calendar(String timeString, String pattern) {
    // Reads the string in the JVM default zone, fetched on each call rather than taken from
    // DEFAULT_TIMEZONE.
    return parse2Calendar(timeString, TimeZone.getDefault(), pattern);
  }

  /**
   * 得到指定时间UTC格式的calendar。
   * 
   * @param timeString 指定时间
   * @param timeZone 时区
   * @param pattern 时间格式
   * @param lenient 解析参数设置
   * @return 指定时间转成的Calendar
   */
  public static Calendar parse2Calendar(String timeString, TimeZone timeZone, String pattern, boolean lenient)
      throws ParseException {
    // Unlike the three-argument form, this one lets ParseException reach the caller and lets it
    // choose lenient parsing; Assert.notNull throws IllegalArgumentException on null.
    Assert.notNull(timeString, "timeString can not be null.");
    Assert.notNull(timeZone, "timeZone can not be null.");
    Assert.notNull(pattern, "pattern can not be null.");

    Calendar cal = Calendar.getInstance(timeZone);

    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    sdf.setTimeZone(timeZone);
    sdf.setLenient(lenient);

    Date date = sdf.parse(timeString);

    cal.setTime(date);

    switchTimeZone(cal, UTC_TIMEZONE);

    return cal;
  }

  /**
   * 得到指定时间UTC格式的calendar。
   * 
   * @param timeString 指定时间
   * @param timeZone 时区
   * @param pattern 时间格式
   * @return 指定时间转成的Calendar
   */
  public static Calendar parse2Calendar(String timeString, TimeZone timeZone, String pattern) {
    if ((timeString == null) || (timeZone == null) || (pattern == null)) {
      throw new IllegalArgumentException("The 'timeString' , 'timeZone' and 'm_pattern' can not be null.");
    }

    Calendar cal = Calendar.getInstance(timeZone);

    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    sdf.setTimeZone(timeZone);

    // A parse failure is only logged, and the returned calendar then holds the current time in
    // timeZone rather than a UTC calendar.
    try {
      Date date = sdf.parse(timeString);
      cal.setTime(date);
      switchTimeZone(cal, UTC_TIMEZONE);
    } catch (Exception e) {
      if (LOGGER.isErrorEnabled()) {
        LOGGER.error("parse time error. timeString=" + StringUtil.filterLog(timeString) + ", timeZone=" + timeZone
            + ", pattern" + StringUtil.filterLog(pattern), e);
      }
    }

    return cal;
  }

  /**
   * 切换时区。
   * 
   * @param cal Calendar
   * @param toZone 转换为的timeZone
   */
  public static void switchTimeZone(Calendar cal, TimeZone toZone) {
    if ((cal == null) || (cal.getTimeZone() == null) || (toZone == null)) {
      throw new IllegalArgumentException("The 'cal' and 'cal.getTimeZone()' and 'toZone' can not be null.");
    }

    // 触发切换时区
    cal.get(Calendar.HOUR_OF_DAY);
    // The get above makes the calendar settle its instant under the old zone, so the zone change
    // keeps that instant; the get below recomputes the fields for toZone.
    cal.setTimeZone(toZone);
    // 触发切换时区
    cal.get(Calendar.HOUR_OF_DAY);
  }

  /**
   * 判断给定Calendar指定的时间是否为重复时间。
   * 
   * @param cal Calendar
   * @return 是否重复
   */
  private static boolean isRepeatTime(Calendar cal) {
    // Works on a clone so cal is untouched. If going back one hour leaves HOUR_OF_DAY unchanged,
    // that local hour occurs twice; at a fall-back from 02:00 DST to 01:00, 01:30 standard minus
    // one hour is 01:30 DST.
    Calendar cloneCal = (Calendar) cal.clone();
    int tempHour = cloneCal.get(Calendar.HOUR_OF_DAY);
    cloneCal.add(Calendar.HOUR_OF_DAY, -DTS_REPEAT_ONE_HOUR); // 将时间减去一个小时，小时数不变则为重复时间
    int addedHour = cloneCal.get(Calendar.HOUR_OF_DAY);

    return tempHour == addedHour;
  }

  /**
   * 时间属性。
   */
  public static enum DST_TYPE {
    /**
     * NORMAL_DST
     */
    NORMAL_DST,
    /**
     * NOT_DST
     */
    NOT_DST,
    /**
     * 回拨,跳变
     */
    PASS_TIME,
    /**
     * REPEAT_TIME
     */
    REPEAT_TIME;
  }

  /**
   * 得到指定时间UTC格式的calendar。
   * 
   * @param timeString 时间字符串
   * @param pattern 格式
   * @return calendar
   */
  public static Calendar parse2UTCCalendar(String timeString, String pattern) {
    // The string is read as UTC wall time; a parse error is handled as in the three-argument
    // parse2Calendar.
    return parse2Calendar(timeString, UTC_TIMEZONE, pattern);
  }
}
