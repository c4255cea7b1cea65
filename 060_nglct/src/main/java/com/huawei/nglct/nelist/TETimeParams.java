/*
 * Holds a network element's time-zone and daylight-saving settings and converts Calendar values
 * between UTC and local time. Fields are filled through paired setters, and the String overloads
 * skip null or empty text. getTimeFromUTC, getUTCFromTime and isUTCInDST shift times by TZOffset
 * and DSTOffset minutes and may ask isDST. isDST requires DST to be enabled or unset, and the time
 * to fall inside the window that isBetweenDSTArea builds from isUpperStartDST and isLowerEndDST.
 * Those two compare the calendar with the start or end fields under the rule code each side
 * selects.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.Calendar;

public class TETimeParams {
    /**
     * DST开关为有效
     */
    public static final int USE_DST_ENABLED = 1;

    /**
     * DST开关为无效
     */
    public static final int USE_DST_DISABLED = 0;

    /**
    * DST开关无效
    */
    public static final int USE_DST_INVALID = -1;

    /**
     * MMDD类型夏令时标志
     */
    public static final int DST_RULE_MMDD = 0;

    /**
     * MMWWDD类型夏令时标志
     */
    public static final int DST_RULE_MMWWDD = 1;

    /**
     * 日期周标志
     */
    public static final int DST_RULE_DATEWEEK = 2;

    /**
     * Week-of-month value that the MMWWDD rule reads as the last week of the month. In the rule's
     * own month it is replaced by Calendar.getActualMaximum(WEEK_OF_MONTH), so a month that spans
     * six calendar weeks uses 6.
     */
    private static final int LAST_WEEK_IN_QX = 5;

    /**
     * Time-zone offset in minutes. getTimeFromUTC adds it to a UTC time, so 480 turns 00:00 UTC
     * into 08:00 local.
     */
    private int TZOffset = 0;

    /**
     * Extra daylight-saving shift in minutes. Zero or a negative value turns off the DST
     * adjustment in getTimeFromUTC and getUTCFromTime and makes isUTCInDST false, whatever
     * isUseDST says.
     */
    private int DSTOffset = 0;

    /**
     * Chooses how the start fields are compared: DST_RULE_MMDD, DST_RULE_MMWWDD or
     * DST_RULE_DATEWEEK. Any other value makes isUpperStartDST false.
     */
    private int StartRule = 0;

    /**
     * Month of the window start, 1 to 12, matched against Calendar.MONTH plus one. If StartMonth
     * and EndMonth both stay at 0, isLowerEndDST can never hold, so no time counts as DST.
     */
    private int StartMonth = 0;

    /**
     * Week of the month for MMWWDD, compared with Calendar.WEEK_OF_MONTH, whose numbering depends
     * on the Calendar's first-day-of-week setting. LAST_WEEK_IN_QX means the last week.
     */
    private int StartWeekOfMonth = 0;

    /**
     * Day of week compared with Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday. The
     * MMWWDD and DATEWEEK rules use it.
     */
    private int StartDayOfWeek = 0;

    /**
     * Day of month, read by the MMDD and DATEWEEK rules.
     */
    private int StartDay = 0;

    /**
     * Start hour on a 24-hour clock, matched against HOUR_OF_DAY.
     */
    private int StartHour = 0;

    private int StartMinute = 0;

    private int StartSecond = 0;

    /**
     * The End fields mirror the Start fields. isLowerEndDST reads them with the same units and
     * rule codes.
     */
    private int EndRule = 0;

    private int EndMonth = 0;

    private int EndWeekOfMonth = 0;

    private int EndDayOfWeek = 0;

    private int EndDay = 0;

    private int EndHour = 0;

    private int EndMinute = 0;

    /**
     * Defaults to USE_DST_INVALID, which isDST and getUTCFromTime treat like USE_DST_ENABLED. Any
     * other value, including USE_DST_DISABLED, turns DST off.
     */
    private int isUseDST = USE_DST_INVALID;

    private int EndSecond = 0;

    public int getTZOffset() {
        return TZOffset;
    }

    public void setTZOffset(int TZOffset) {
        this.TZOffset = TZOffset;
    }

    /**
     * Every String overload of a setter leaves the field unchanged for null or empty text and
     * otherwise parses it with Integer.parseInt. Non-numeric text such as "abc" therefore throws
     * NumberFormatException.
     */
    public void setTZOffset(String TZOffset) {
        if ((TZOffset != null) && (!"".equals(TZOffset))) {
            this.TZOffset = Integer.parseInt(TZOffset);
        }
    }

    public int getDSTOffset() {
        return DSTOffset;
    }

    public void setDSTOffset(int DSTOffset) {
        this.DSTOffset = DSTOffset;
    }

    public void setDSTOffset(String DSTOffset) {
        if ((DSTOffset != null) && (!"".equals(DSTOffset))) {
            this.DSTOffset = Integer.parseInt(DSTOffset);
        }
    }

    public int getStartRule() {
        return StartRule;
    }

    public void setStartRule(int startRule) {
        StartRule = startRule;
    }

    public void setStartRule(String startRule) {
        if ((startRule != null) && (!"".equals(startRule))) {
            StartRule = Integer.parseInt(startRule);
        }
    }

    public int getStartMonth() {
        return StartMonth;
    }

    public void setStartMonth(int startMonth) {
        StartMonth = startMonth;
    }

    public void setStartMonth(String startMonth) {
        if ((startMonth != null) && (!"".equals(startMonth))) {
            StartMonth = Integer.parseInt(startMonth);
        }
    }

    public int getStartWeekOfMonth() {
        return StartWeekOfMonth;
    }

    public void setStartWeekOfMonth(int startWeekOfMonth) {
        StartWeekOfMonth = startWeekOfMonth;
    }

    public void setStartWeekOfMonth(String startWeekOfMonth) {
        if ((startWeekOfMonth != null) && (!"".equals(startWeekOfMonth))) {
            StartWeekOfMonth = Integer.parseInt(startWeekOfMonth);
        }
    }

    public int getStartDayOfWeek() {
        return StartDayOfWeek;
    }

    public void setStartDayOfWeek(int startDayOfWeek) {
        StartDayOfWeek = startDayOfWeek;
    }

    public void setStartDayOfWeek(String startDayOfWeek) {
        if ((startDayOfWeek != null) && (!"".equals(startDayOfWeek))) {
            StartDayOfWeek = Integer.parseInt(startDayOfWeek);
        }
    }

    public int getStartDay() {
        return StartDay;
    }

    public void setStartDay(int startDay) {
        StartDay = startDay;
    }

    public void setStartDay(String startDay) {
        if ((startDay != null) && (!"".equals(startDay))) {
            StartDay = Integer.parseInt(startDay);
        }
    }

    public int getStartHour() {
        return StartHour;
    }

    public void setStartHour(int startHour) {
        StartHour = startHour;
    }

    public void setStartHour(String startHour) {
        if ((startHour != null) && (!"".equals(startHour))) {
            StartHour = Integer.parseInt(startHour);
        }
    }

    public int getStartMinute() {
        return StartMinute;
    }

    public void setStartMinute(int startMinute) {
        StartMinute = startMinute;
    }

    public void setStartMinute(String startMinute) {
        if ((startMinute != null) && (!"".equals(startMinute))) {
            StartMinute = Integer.parseInt(startMinute);
        }
    }

    public int getStartSecond() {
        return StartSecond;
    }

    public void setStartSecond(int startSecond) {
        StartSecond = startSecond;
    }

    public void setStartSecond(String startSecond) {
        if ((startSecond != null) && (!"".equals(startSecond))) {
            StartSecond = Integer.parseInt(startSecond);
        }
    }

    public int getEndRule() {
        return EndRule;
    }

    public void setEndRule(int endRule) {
        EndRule = endRule;
    }

    public void setEndRule(String endRule) {
        if ((endRule != null) && (!"".equals(endRule))) {
            EndRule = Integer.parseInt(endRule);
        }
    }

    public int getEndMonth() {
        return EndMonth;
    }

    public void setEndMonth(int endMonth) {
        EndMonth = endMonth;
    }

    public void setEndMonth(String endMonth) {
        if ((endMonth != null) && (!"".equals(endMonth))) {
            EndMonth = Integer.parseInt(endMonth);
        }
    }

    public int getEndWeekOfMonth() {
        return EndWeekOfMonth;
    }

    public void setEndWeekOfMonth(int endWeekOfMonth) {
        EndWeekOfMonth = endWeekOfMonth;
    }

    public void setEndWeekOfMonth(String endWeekOfMonth) {
        if ((endWeekOfMonth != null) && (!"".equals(endWeekOfMonth))) {
            EndWeekOfMonth = Integer.parseInt(endWeekOfMonth);
        }
    }

    public int getEndDayOfWeek() {
        return EndDayOfWeek;
    }

    public void setEndDayOfWeek(int endDayOfWeek) {
        EndDayOfWeek = endDayOfWeek;
    }

    public void setEndDayOfWeek(String endDayOfWeek) {
        if ((endDayOfWeek != null) && (!"".equals(endDayOfWeek))) {
            EndDayOfWeek = Integer.parseInt(endDayOfWeek);
        }
    }

    public int getEndDay() {
        return EndDay;
    }

    public void setEndDay(int endDay) {
        EndDay = endDay;
    }

    public void setEndDay(String endDay) {
        if ((endDay != null) && (!"".equals(endDay))) {
            EndDay = Integer.parseInt(endDay);
        }
    }

    public int getEndHour() {
        return EndHour;
    }

    public void setEndHour(int endHour) {
        EndHour = endHour;
    }

    public void setEndHour(String endHour) {
        if ((endHour != null) && (!"".equals(endHour))) {
            EndHour = Integer.parseInt(endHour);
        }
    }

    public int getEndMinute() {
        return EndMinute;
    }

    public void setEndMinute(int endMinute) {
        EndMinute = endMinute;
    }

    public void setEndMinute(String endMinute) {
        if ((endMinute != null) && (!"".equals(endMinute))) {
            EndMinute = Integer.parseInt(endMinute);
        }
    }

    public int getEndSecond() {
        return EndSecond;
    }

    public void setEndSecond(int endSecond) {
        EndSecond = endSecond;
    }

    public void setEndSecond(String endSecond) {
        if ((endSecond != null) && (!"".equals(endSecond))) {
            EndSecond = Integer.parseInt(endSecond);
        }
    }

    public int getIsUseDST() {
        return isUseDST;
    }

    public void setIsUseDST(int useDST) {
        isUseDST = useDST;
    }

    public void setIsUseDST(String useDST) {
        if ((useDST != null) && (!"".equals(useDST))) {
            isUseDST = Integer.parseInt(useDST);
        }
    }

    /**
     * Converts a UTC time to local time in place by adding TZOffset, then adds DSTOffset if that
     * local time lies in the DST window. It returns true only when the DST shift was applied.
     * Example: with TZOffset 480 and DSTOffset 60, 04:00 UTC inside the window becomes 13:00 local
     * and the result is true.
     */
    public boolean getTimeFromUTC(Calendar cal) {
        boolean copyCal = false;
        cal.add(Calendar.MINUTE, TZOffset);
        // DST is judged on the standard local time, before the DST minutes are added.
        if (this.DSTOffset > 0 && isDST(cal)) {
            copyCal = true;
            cal.add(Calendar.MINUTE, this.DSTOffset);
        }
        return copyCal;
    }

    /**
     * Reverse of getTimeFromUTC: it changes the Calendar in place from local time to UTC and
     * returns true when a DST shift was removed.
     */
    public boolean getUTCFromTime(Calendar cal) {
        boolean copyCal = false;
        cal.add(Calendar.MINUTE, -TZOffset);
        // The DST minutes are subtracted first and the window is tested on the resulting time; if
        // that time is outside the window, the minutes are added back. Example: with TZOffset 480
        // and DSTOffset 60, local 13:00 ends at 04:00 when DST holds and at 05:00 when it does
        // not.
        if (this.DSTOffset > 0 && (this.isUseDST == USE_DST_INVALID || this.isUseDST == USE_DST_ENABLED)) {
            cal.add(Calendar.MINUTE, -this.DSTOffset);
            if (isDST(cal)) {
                copyCal = true;
            } else {
                cal.add(Calendar.MINUTE, this.DSTOffset);
            }
        }
        return copyCal;
    }

    /**
     * Tests the given Calendar as it is, without any offset, and ignores DSTOffset. It logs the
     * result at debug level on every call.
     */
    public boolean isDST(Calendar cal) {
        boolean isDST = false;
        if (isBetweenDSTArea(cal) && (this.isUseDST == USE_DST_INVALID || this.isUseDST == USE_DST_ENABLED)) {
            isDST = true;
        }
        TELogFactory.getNormalLogger().debug(cal.toString() + " is DST:" + isDST);
        return isDST;
    }

    /**
     * Works on a clone, so the caller's Calendar is not changed. It shifts the clone by TZOffset
     * only and tests that standard local time, and it returns false whenever DSTOffset is not
     * positive.
     */
    public boolean isUTCInDST(Calendar cal) {
        boolean isDST = false;
        Calendar tempCal = (Calendar) cal.clone();
        tempCal.add(Calendar.MINUTE, TZOffset);
        if (this.DSTOffset > 0 && isDST(tempCal)) {
            isDST = true;
        }
        TELogFactory.getNormalLogger().debug(cal.toString() + " isUTCInDST=" + isDST);
        return isDST;
    }

    /**
     * When StartMonth is not after EndMonth, the window lies inside one year and both bounds must
     * hold. Otherwise the window wraps past December and either bound is enough. Example: with
     * start in October and end in March, a February date fails isUpperStartDST but passes
     * isLowerEndDST, so it counts as DST.
     */
    private boolean isBetweenDSTArea(Calendar cal) {
        if (this.StartMonth <= this.EndMonth) {
            return isUpperStartDST(cal) && isLowerEndDST(cal);
        } else {
            return isUpperStartDST(cal) || isLowerEndDST(cal);
        }
    }

    /**
     * True when the Calendar is strictly after the start point. Fields are compared from most to
     * least significant, and the first field that differs decides. A time equal to the start, to
     * the second, is not after it.
     */
    private boolean isUpperStartDST(Calendar cal) {
        boolean isUpperStart = false;
        int monthday = cal.get(Calendar.DAY_OF_MONTH);
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar.MONTH counts from 0, so one is added to match the 1-based StartMonth.
        int month = cal.get(Calendar.MONTH) + 1;
        int week = cal.get(Calendar.WEEK_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        switch (StartRule) {
            case DST_RULE_MMDD:
                // Example: a start of 3/10 02:00:00 gives true for March 10 02:00:01 and for any
                // April date, and false for March 10 02:00:00.
                if (month > this.StartMonth || month == this.StartMonth && monthday > this.StartDay
                        || month == this.StartMonth && monthday == this.StartDay && hour > this.StartHour
                        || month == this.StartMonth && monthday == this.StartDay && hour == this.StartHour
                            && minute > this.StartMinute
                        || month == this.StartMonth && monthday == this.StartDay && hour == this.StartHour
                            && minute == this.StartMinute && second > this.StartSecond) {
                    isUpperStart = true;
                }
                break;

            case DST_RULE_MMWWDD:
                int lastWeek = this.StartWeekOfMonth;
                // Only in the start month is the last-week code replaced by that month's real week
                // count. In other months the month comparison alone decides.
                if (month == this.StartMonth && this.StartWeekOfMonth == LAST_WEEK_IN_QX) {
                    lastWeek = cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
                }
                // Orders by month, week of month, day of week, then time of day.
                if (month > this.StartMonth
                        || month == this.StartMonth && week > lastWeek
                        || month == this.StartMonth && week == lastWeek && weekday > this.StartDayOfWeek
                        || month == this.StartMonth && week == lastWeek && weekday == this.StartDayOfWeek
                            && hour > this.StartHour
                        || month == this.StartMonth && week == lastWeek && weekday == this.StartDayOfWeek
                            && hour == this.StartHour && minute > this.StartMinute
                        || month == this.StartMonth && week == lastWeek && weekday == this.StartDayOfWeek
                            && hour == this.StartHour && minute == this.StartMinute && second > this.StartSecond) {
                    isUpperStart = true;
                }
                break;

            case DST_RULE_DATEWEEK:
                // Both the day of month and the day of week must match before the time fields
                // count. If the day of month matches but the weekday is lower, the result is
                // false.
                if (month > this.StartMonth || month == this.StartMonth && monthday > this.StartDay
                        || month == this.StartMonth && monthday == this.StartDay && weekday > this.StartDayOfWeek
                        || month == this.StartMonth && monthday == this.StartDay && weekday == this.StartDayOfWeek
                            && hour > this.StartHour
                        || month == this.StartMonth && monthday == this.StartDay && weekday == this.StartDayOfWeek
                            && hour == this.StartHour && minute > this.StartMinute
                        || month == this.StartMonth && monthday == this.StartDay && weekday == this.StartDayOfWeek
                            && hour == this.StartHour && minute == this.StartMinute && second > this.StartSecond) {
                    isUpperStart = true;
                }
                break;

            // An unknown StartRule leaves the result false.
            default:
                break;
        }

        return isUpperStart;
    }

    /**
     * Mirror of isUpperStartDST: true when the Calendar is strictly before the end point, so the
     * end second itself falls outside the window.
     */
    private boolean isLowerEndDST(Calendar cal) {
        boolean isLowerEnd = false;
        int monthday = cal.get(Calendar.DAY_OF_MONTH);
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        int month = cal.get(Calendar.MONTH) + 1;
        int week = cal.get(Calendar.WEEK_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        switch (this.EndRule) {
            case DST_RULE_MMDD:
                if (month < this.EndMonth || month == this.EndMonth && monthday < this.EndDay
                        || month == this.EndMonth && monthday == this.EndDay && hour < this.EndHour
                        || month == this.EndMonth && monthday == this.EndDay && hour == this.EndHour
                            && minute < this.EndMinute
                        || month == this.EndMonth && monthday == this.EndDay && hour == this.EndHour
                            && minute == this.EndMinute && second < this.EndSecond) {
                    isLowerEnd = true;
                }
                break;

            case DST_RULE_MMWWDD:
                int lastWeek = this.EndWeekOfMonth;
                // Applies the same last-week substitution as isUpperStartDST, here to
                // EndWeekOfMonth.
                if (month == this.EndMonth && this.EndWeekOfMonth == LAST_WEEK_IN_QX) {
                    lastWeek = cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
                }
                if (month < this.EndMonth
                        || month == this.EndMonth && week < lastWeek
                        || month == this.EndMonth && week == lastWeek && weekday < this.EndDayOfWeek
                        || month == this.EndMonth && week == lastWeek && weekday == this.EndDayOfWeek
                            && hour < this.EndHour
                        || month == this.EndMonth && week == lastWeek && weekday == this.EndDayOfWeek
                            && hour == this.EndHour && minute < this.EndMinute
                        || month == this.EndMonth && week == lastWeek && weekday == this.EndDayOfWeek
                            && hour == this.EndHour && minute == this.EndMinute && second < this.EndSecond) {
                    isLowerEnd = true;
                }
                break;

            case DST_RULE_DATEWEEK:
                if (month < this.EndMonth || month == this.EndMonth && monthday < this.EndDay
                        || month == this.EndMonth && monthday == this.EndDay && weekday < this.EndDayOfWeek
                        || month == this.EndMonth && monthday == this.EndDay && weekday == this.EndDayOfWeek
                            && hour < this.EndHour
                        || month == this.EndMonth && monthday == this.EndDay && weekday == this.EndDayOfWeek
                            && hour == this.EndHour && minute < this.EndMinute
                        || month == this.EndMonth && monthday == this.EndDay && weekday == this.EndDayOfWeek
                            && hour == this.EndHour && minute == this.EndMinute && second < this.EndSecond) {
                    isLowerEnd = true;
                }
                break;

            // An unknown EndRule leaves the result false, so with a one-year window no time counts
            // as DST.
            default:
                break;
        }

        return isLowerEnd;
    }

}
