/*
 * Holds a date and time as six int fields, prints them as zero-padded "yyyy-MM-dd HH:mm:ss" text,
 * and derives nearby monitoring points for two period codes, 1 for quarter hours and 2 for days.
 * Each period helper clones the object and shifts only the copy, so the receiver keeps its values.
 * The private add methods carry overflow from hour to day to month to year, using the month
 * lengths from getCurMonthLastDay. setDate fills the fields from text, and compareTo ranks two
 * dates by comparing their toString output.
 */
package com.huawei.nglct.nelist.model.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;

public class TENEPfmDate  implements Cloneable
{
    /**
     * -1 marks a field as unset; second starts at 0 instead, so a date whose other five fields are
     * set already counts as complete for isLegitimacy.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    private int hour = -1;
    private int min = -1;
    private int second = 0;
    /**
     * Matches the layout the formatting methods build, and is passed to
     * TEDateUtils.convertTimetoStandard as the input pattern in toString.
     */
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    /**
     * Builds the full timestamp without any conversion: the year is left-padded to four digits and
     * every other field to two, e.g. 2024-3-7 9:05:00 becomes "2024-03-07 09:05:00".
     */
    public String get24hDate()
    {
        StringBuffer date1 = new StringBuffer();
        if (year < 10)
        {
            date1.append("000").append(year);
        }
        else if (year < 100)
        {
        	date1.append("00").append(year);
        }
        else if (year < 1000)
        {
        	date1.append('0').append(year);
        }
        else
        {
        	date1.append(year);
        }
        date1.append('-');
        if (month < 10)
        {
            date1.append('0').append(month);
        }
        else
        {
        	date1.append(month);
        }
        date1.append('-');
        if (day < 10)
        {
        	date1.append('0').append(day);
        }
        else
        {
        	date1.append(day);
        }
        
        date1.append(' ');
        if (hour < 10)
        {
        	date1.append('0').append(hour);
        }
        else
        {
        	date1.append(hour);
        }
        date1.append(':');
        if (min < 10)
        {
        	date1.append('0').append(min);
        }
        else
        {
        	date1.append(min);
        }
        date1.append(':');
        if (second < 10)
        {
        	date1.append('0').append(second);
        }
        else
        {
        	date1.append(second);
        }
		return date1.toString();
    }
    
    

    /**
     * Same layout as get24hDate, but outside integrated status the text is passed through
     * TEDateUtils.convertTimetoStandard unless a field is unset (-1).
     */
    public String toString()
    {
        StringBuffer date = new StringBuffer();
        if (year < 10)
        {
            date.append("000").append(year);
        }
        else if (year < 100)
        {
        	date.append("00").append(year);
        }
        else if (year < 1000)
        {
        	date.append('0').append(year);
        }
        else
        {
        	date.append(year);
        }
        date.append('-');
        if (month < 10)
        {
        	date.append('0').append(month);
        }
        else
        {
        	date.append(month);
        }
        date.append('-');
        if (day < 10)
        {
        	date.append('0').append(day);
        }
        else
        {
        	date.append(day);
        }
        date.append(' ');
        if (hour < 10)
        {
        	date.append('0').append(hour);
        }
        else
        {
        	date.append(hour);
        }
        date.append(':');
        if (min < 10)
        {
        	date.append('0').append(min);
        }
        else
        {
        	date.append(min);
        }
        date.append(':');
        if (second < 10)
        {
        	date.append('0').append(second);
        }
        else
        {
        	date.append(second);
        }
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return date.toString();
        }

        String tempTIME = date.toString();
        // A partly unset date, with a field at -1, skips conversion and is returned as is.
        if (year == -1 || month == -1 || day == -1 || hour == -1 || min == -1 || second == -1)
        {
            return tempTIME;
        }
        
        return TEDateUtils.convertTimetoStandard(DEFAULT_DATE_FORMAT, tempTIME);
        
    }

    /**
     * Period 1 selects the quarter-hour end; every other value, not only 2, falls through to the
     * plain timestamp.
     */
    public String getDate(int period)
    {
        if (period == 1)
        {
            return get15mDate();
        }
        else
        {
            return get24hDate();
        }
    }

    /**
     * Prints the end of the current quarter hour, e.g. 10:20 gives "10:30:00". At minute 45 or
     * more it prints the next hour at "00", so 10:50 prints "11:00:00".
     */
    public String get15mDate()
    {
        StringBuffer date = new StringBuffer();
        if (year < 10)
        {
        	date.append("000").append(year);
        }
        else if (year < 100)
        {
        	date.append("00").append(year);
        }
        else if (year < 1000)
        {
        	date.append('0').append(year);
        }
        else
        {
        	date.append(year);
        }
        date.append('-');
        if (month < 10)
        {
        	date.append('0').append(month);
        }
        else
        {
        	date.append(month);
        }
        date.append('-');
        if (day < 10)
        {
        	date.append('0').append(day);
        }
        else
        {
        	date.append(day);
        }
        date.append(' ');
        if (hour < 10)
        {
        	date.append('0').append(hour);
        }
        else
        {
        	date.append(hour);
        }
        date.append(':');
        
        // The next hour goes through addHour on a clone, so day, month and year roll over too:
        // 23:50 on Dec 31 prints as 00:00:00 on Jan 1 of the next year.
        if (min >= 45)
        {
        	TENEPfmDate next = (TENEPfmDate) clone();
        	next.addHour(1);
        	next.min = 0;
        	next.second = 0;
        	return next.get24hDate();
        }
        else if (min >= 30)
        {
        	date.append("45");
        }
        else if (min >= 15)
        {
        	date.append("30");
        }
        else
        {
        	date.append("15");
        }
        date.append(":00");
        return date.toString();
    }

    /**
     * Returns the start of the period the time lies in; the receiver is unchanged.
     */
    public TENEPfmDate getLastMonPointPfmDate(int period)
    {
        TENEPfmDate LastMonPointPfmDate = (TENEPfmDate) clone();

        if (period == 1)
        {
            // Rounds the minute down to its quarter, e.g. 10:37:20 becomes 10:30:00; an unset
            // minute of -1 matches no branch and stays -1.
            if (min >= 45)
            {
                LastMonPointPfmDate.min = 45;
            }
            else if (min >= 30)
            {
                LastMonPointPfmDate.min = 30;
            }
            else if (min >= 15)
            {
                LastMonPointPfmDate.min = 15;
            }
            else if (min >= 0)
            {
                LastMonPointPfmDate.min = 0;
            }
            LastMonPointPfmDate.second = 0;
        }
        else if (period == 2)
        {
            // Stepping back one day and forward again keeps the calendar date: 2024-03-01 goes to
            // 02-29 and back to 03-01, with the time of day unchanged. Any period other than 1 or
            // 2 returns an unchanged copy.
            LastMonPointPfmDate = (TENEPfmDate) clone();
            LastMonPointPfmDate.addDay(-1);
            LastMonPointPfmDate = LastMonPointPfmDate.getNext24hPeriodPfmDate();
        }

        return LastMonPointPfmDate;
    }

    /**
     * Returns null for any period other than 1 or 2, so callers must check the result.
     */
    public TENEPfmDate getNextPeriodPfmDate(int period)
    {
        if (period == 1)
        {
            return getNext15mPeriodPfmDate();
        }

        if (period == 2)
        {
            return getNext24hPeriodPfmDate();
        }

        return null;
    }

    /**
     * Rounds the minute up to the next quarter boundary, with a boundary minute kept: 15 stays 15,
     * 16 gives 30, 0 stays 0, 46 gives 00 of the next hour. Seconds are always cleared, so
     * 10:15:30 gives 10:15:00. This differs from get15mDate, which turns 15 into 30.
     */
    public TENEPfmDate getNext15mPeriodPfmDate()
    {
        TENEPfmDate next15mPeriod = (TENEPfmDate) clone();
        if (min > 45)
        {
            next15mPeriod.addHour(1);
            next15mPeriod.min = 0;
        }
        else if (min > 30)
        {
            next15mPeriod.min = 45;
        }
        else if (min > 15)
        {
            next15mPeriod.min = 30;
        }
        else if (min > 0)
        {
            next15mPeriod.min = 15;
        }
        else if (min == 0)
        {
            next15mPeriod.min = 0;
        }

        next15mPeriod.second = 0;
        return next15mPeriod;
    }

    public TENEPfmDate getNext24hPeriodPfmDate()
    {
        TENEPfmDate next24hPeriod = (TENEPfmDate) clone();
        next24hPeriod.addDay(1);
        return next24hPeriod;
    }
    
    public void setIntDay(int Day) {
    	this.day = Day;
    }

    /**
     * Handles one wrap past 24, which is enough for the only caller in this class, which passes 1.
     */
    private void addHour(int hour)
    {
        this.hour += hour;
        if (this.hour >= 24)
        {
            this.hour -= 24;
            addDay(1);
        }
    }

    /**
     * The month length is read before any month change, so this covers a step of one day across a
     * month edge, e.g. Mar 0 goes to Feb and takes 28 + 0 = 28, or 29 in a leap year.
     */
    private void addDay(int day)
    {
        this.day += day;
        int curMonthLastDay = getCurMonthLastDay();
        if (this.day > curMonthLastDay)
        {
            this.day -= curMonthLastDay;
            addMonth(1);
        }
        else if (this.day <= 0)
        {
            addMonth(-1);
            this.day = getCurMonthLastDay() + this.day;
        }
    }

    /**
     * Like addDay, covers a single step across a year edge: month 13 becomes 1 of the next year,
     * and month 0 becomes 12 of the previous year.
     */
    private void addMonth(int month)
    {
        this.month += month;
        if (this.month > 12)
        {
            this.month -= 12;
            addYear(1);
        }
        else if (this.month <= 0)
        {
            addYear(-1);
            this.month = 12 + this.month;
        }
    }

    private void addYear(int year)
    {
        this.year += year;
    }

    /**
     * The test is the Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
     */
    public boolean isLeapYear()
    {
        if (((year % 4 == 0) && (year % 400 == 0)) || ((year % 4 == 0) && (year % 100 != 0)))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Months 1, 3, 5, 7, 8, 10 and 12 have 31 days, February takes 28 or 29 from isLeapYear, and
     * the rest have 30. An unset month of -1 is odd and below 8, so it gives 31.
     */
    public int getCurMonthLastDay()
    {
        int lastDay = 0;
        if (month == 2)
        {
            if (isLeapYear())
            {
                lastDay = 29;
            }
            else
            {
                lastDay = 28;
            }
        }
        else if (((month % 2) == 0 && month >= 8) || (month % 2 != 0 && month <= 7))
        {
            lastDay = 31;
        }
        else
        {
            lastDay = 30;
        }
        return lastDay;
    }
    
    public int getIntDay() {
    	return this.day;
    }
    
    public void setIntMin(int min) {
    	this.min = min;
    }
    
    public int getIntMin() {
    	return this.min;
    }
    
    
    public int getDay()
    {
        return day;
    }

    public void setDay(String day)
    {
        this.day = Integer.parseInt(day);
    }

    public int getHour()
    {
        return hour;
    }

    public void setHour(int hour)
    {
        this.hour = hour;
    }

    public void setHour(String hour)
    {
        this.hour = Integer.parseInt(hour);
    }

    public int getMin()
    {
        return min;
    }

    public void setMin(int min)
    {
        this.min = min;
    }

    public void setMin(String min)
    {
        this.min = Integer.parseInt(min) ;
    }

    public int getMonth()
    {
        return month;
    }

    public void setMonth(String month)
    {
        this.month = Integer.parseInt(month);
    }

    public int getYear()
    {
        return year;
    }

    public void setYear(String year)
    {
        this.year = Integer.parseInt(year);
    }

    public void setYear(int year)
    {
        this.year = year;
    }

    
    /**
     * Reads "yyyy-MM-dd HH:mm:ss" text and returns without change if no space or no '-' is found.
     * Year, month and day are stored before the time part is checked, so text whose time has no
     * ':' updates only the date. Integer.parseInt throws NumberFormatException on a non-numeric
     * field.
     */
    public void setDate(String str)
    {
        int index = str.indexOf(' ');
        if (index < 0)
        {
            return;
        }

        String[] s1 = str.split(" ");
        if (s1[0] == null || s1[1] == null)
        {
            return;
        }

        String date = s1[0];
        String time = s1[1];

        index = date.indexOf('-');
        if (index < 0)
        {
            return;
        }

        String[] s2 = date.split("-");
        if (s2[0] == null || s2[1] == null || s2[2] == null)
        {
            return;
        }

        setYear(s2[0]);
        setMonth(s2[1]);
        setDay(s2[2]);

        index = time.indexOf(':');
        if (index < 0)
        {
            return;
        }

        String[] s3 = time.split(":");
        if (s3[0] == null || s3[1] == null || s3[2] == null)
        {
            return;
        }

        setHour(s3[0]);
        setMin(s3[1]);
        setSecond(s3[2]);
    }

    /**
     * Legitimate only when no field is -1.
     */
    public boolean isLegitimacy()
    {
        String StrTime = toString();
        if (year != -1 && month != -1 && day != -1 && hour != -1 && min != -1 && second != -1)
        {
            return true;
        }
        return false;
    }

	/**
	 * Returns 0 when both are equal or format the same, -1 for an object of another class, 2 when
	 * the other is at or after this date plus one day, 1 when it is at or after the next quarter
	 * boundary, and -1 otherwise, also when the other is earlier. For this at 10:05, 10:20 gives 1
	 * because the boundary is 10:15, and 10:10 gives -1. The order rests on string comparison,
	 * which follows time order for the fixed-width layout.
	 */
	public int compareTo(Object o)
    {
        if (this.equals(o))
        {
            return 0;
        }

        if (o.getClass() != this.getClass())
        {
            return -1;
        }

        TENEPfmDate date = (TENEPfmDate) o;

        if(this.toString().compareTo(date.toString()) == 0)
        {
            return 0;
        }
        
        if (this.getNext24hPeriodPfmDate().toString().compareTo(date.toString()) <= 0)
        {
            return 2;
        }

        if (this.getNext15mPeriodPfmDate().toString().compareTo(date.toString()) <= 0)
        {
            return 1;
        }

        return -1;
    }

    /**
     * Object.clone copies all six int fields, and because they are primitives the copy can be
     * shifted without touching this object. On CloneNotSupportedException the error is logged and
     * null is returned.
     */
    public Object clone()
    {
        TENEPfmDate o = null;
        try
        {
            o = (TENEPfmDate) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }
        return o;
    }
    
    /**
     * @return the second
     */
    public int getSecond()
    {
        return second;
    }



    /**
     * @param second the second to set
     */
    public void setSecond(int second)
    {
        this.second = second;
    }

    public void setSecond(String second)
    {
        this.second = Integer.parseInt(second);
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + day;
        result = prime * result + hour;
        result = prime * result + min;
        result = prime * result + month;
        result = prime * result + second;
        result = prime * result + year;
        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TENEPfmDate other = (TENEPfmDate) obj;
        if (day != other.day)
            return false;
        if (hour != other.hour)
            return false;
        if (min != other.min)
            return false;
        if (month != other.month)
            return false;
        if (second != other.second)
            return false;
        if (year != other.year)
            return false;
        return true;
    }
    
    
}
