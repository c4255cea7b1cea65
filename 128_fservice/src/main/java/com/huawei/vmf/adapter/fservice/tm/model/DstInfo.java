/*
 * Model object for the TM feature that holds one daylight saving time rule: a name, a type code,
 * an offset, and start and end bounds. The bounds are given as day of month, month, week number,
 * weekday and year, plus start and end times and an enable flag. Two copy paths exist: a
 * constructor that requires a non-null source, and copy, which ignores null; both transfer the
 * same sixteen fields. equals and hashCode rely only on inherited state and the exact class, so
 * the rule fields never affect identity. Nested holder classes list the Integer codes the fields
 * take.
 */
package com.huawei.vmf.adapter.fservice.tm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 夏令时信息
 */
public class DstInfo extends VmfMO
{
    
    private static final long serialVersionUID = 3612440497693465140L;
    
    /**
     * All fields start null, enable included, so a fresh object reports neither enabled nor
     * disabled until one is set.
     */
    public DstInfo()
    {
        
    }
    
    /**
     * copy constructor
     */
    public DstInfo(DstInfo dstMO)
    {
        // Throws NullPointerException when dstMO is null, unlike copy, which ignores null. It also
        // copies enable.
        dstName = dstMO.getDstName();
        // Every field is a String or an Integer, both immutable, so these reference copies leave
        // the new object sharing no mutable state with dstMO.
        type = dstMO.getType();
        offset = dstMO.getOffset();
        
        // Day-of-month bounds and times are taken before the month, week and year bounds; the
        // order has no effect because each assignment is independent.
        startDay = dstMO.getStartDay();
        startTime = dstMO.getStartTime();
        endDay = dstMO.getEndDay();
        endTime = dstMO.getEndTime();
        
        startMonth = dstMO.getStartMonth();
        startWeekDay = dstMO.getStartWeekDay();
        startWeekNum = dstMO.getStartWeekNum();
        startYear = dstMO.getStartYear();
        
        endMonth = dstMO.getEndMonth();
        endWeekDay = dstMO.getEndWeekDay();
        endWeekNum = dstMO.getEndWeekNum();
        endYear = dstMO.getEndYear();
        
        enable = dstMO.getEnable();
    }
    
    public void copy(DstInfo dstMO)
    {
        // A null argument leaves this object unchanged and raises nothing, so callers may pass an
        // optional source straight in.
        if (dstMO != null)
        {
            // Like the copy constructor this also copies enable; fields that come from the base
            // class are not copied by either.
            dstName = dstMO.getDstName();
            type = dstMO.getType();
            offset = dstMO.getOffset();
            
            // Assigns the same sixteen fields as the constructor, in a different order. A field
            // added to the class has to be added to both places, or one copy path will drop it.
            startDay = dstMO.getStartDay();
            startTime = dstMO.getStartTime();
            
            startMonth = dstMO.getStartMonth();
            startWeekDay = dstMO.getStartWeekDay();
            startWeekNum = dstMO.getStartWeekNum();
            startYear = dstMO.getStartYear();
            
            endMonth = dstMO.getEndMonth();
            endWeekDay = dstMO.getEndWeekDay();
            endWeekNum = dstMO.getEndWeekNum();
            endYear = dstMO.getEndYear();
            endDay = dstMO.getEndDay();
            endTime = dstMO.getEndTime();
            
            enable = dstMO.getEnable();
        }
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Equality rests on VmfMO.equals first; a false result there ends the check before the
        // class test.
        if (!super.equals(obj))
        {
            return false;
        }
        // The exact class comparison makes a subclass instance unequal to a plain DstInfo, even
        // when inherited state matches.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        // No rule field is compared, so two objects with dstName A and B but matching inherited
        // state are equal.
        return true;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.TM;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Delegating to the base hash matches equals, which also ignores the rule fields, so equal
        // objects keep equal hashes.
        return super.hashCode();
    }
    
    /**
     * 夏令时名称
     */
    public static final String DST_NAME = "dstName";
    
    /**
     * 夏令时类型
     */
    public static final String TYPE = "type";
    
    /**
     * 夏令时偏差
     */
    public static final String OFFSET = "offset";
    
    /**
     * 起始日期，月份的第几天
     */
    public static final String START_DAY = "startDay";
    
    /**
     * 开始时间
     */
    public static final String START_TIME = "startTime";
    
    /**
     * 结束日期，月份的第几天
     */
    public static final String END_DAY = "endDay";
    
    /**
     * 结束时间
     */
    public static final String END_TIME = "endTime";
    
    /**
     * 开始月份
     */
    public static final String START_MONTH = "startMonth";
    
    /**
     * 开始日期，星期一到星期日的日期
     */
    public static final String START_WEEK_DAY = "startWeekDay";
    
    /**
     * 起始周，某月份的第几个周
     */
    public static final String START_WEEK_NUM = "startWeekNum";
    
    /**
     * 夏令时开始年份
     */
    public static final String START_YEAR = "startYear";
    
    /**
     * 结束月份
     */
    public static final String END_MONTH = "endMonth";
    
    /**
     * 结束日期，星期一到星期日的日期
     */
    public static final String END_WEEK_DAY = "endWeekDay";
    
    /**
     * 结束周，某月份的第几个周
     */
    public static final String END_WEEK_NUM = "endWeekNum";
    
    /**
     * 夏令时结束年份
     */
    public static final String END_YEAR = "endYear";
    
    /**
     * 是否使能夏令时
     */
    public static final String IS_DST_ENABLED = "enable";
    
    /**
     * dstName
     */
    private String dstName;
    
    /**
     * type
     */
    private Integer type;
    
    /**
     * offset
     */
    private String offset;
    
    /**
     * startMonth
     */
    private Integer startMonth;
    
    /**
     * startWeekDay
     */
    private Integer startWeekDay;
    
    /**
     * startWeekNum
     */
    private Integer startWeekNum;
    
    /**
     * startYear
     */
    private Integer startYear;
    
    /**
     * endMonth
     */
    private Integer endMonth;
    
    /**
     * endWeekDay
     */
    private Integer endWeekDay;
    
    /**
     * endWeekNum
     */
    private Integer endWeekNum;
    
    /**
     * endYear
     */
    private Integer endYear;
    
    /**
     * startDay
     */
    private Integer startDay;
    
    /**
     * endDay
     */
    private Integer endDay;
    
    /**
     * 开始时间<br>
     * startTime
     */
    private String startTime;
    
    /**
     * 结束时间<br>
     * endTime
     */
    private String endTime;
    
    /*
     * 对应前端画面的enable Enable
     */
    private Integer enable;
    
    /**
     * dstName
     */
    public String getDstName()
    {
        return dstName;
    }
    
    /**
     * Enable
     */
    public Integer getEnable()
    {
        // Returns a raw Integer that may be null; compare it against ENABLE_ENUM.TRUE or FALSE
        // with equals rather than ==.
        return enable;
    }
    
    /**
     * endDay
     */
    public Integer getEndDay()
    {
        return endDay;
    }
    
    /**
     * endMonth
     */
    public Integer getEndMonth()
    {
        // This is a zero-based code read against END_MONTH_ENUM, so December is 11, not 12.
        return endMonth;
    }
    
    /**
     * endTime
     */
    public String getEndTime()
    {
        // Kept as text exactly as set; nothing here parses or validates it.
        return endTime;
    }
    
    /**
     * endWeekDay
     */
    public Integer getEndWeekDay()
    {
        // Read against END_WEEK_DAY_ENUM; Friday, for example, is 6.
        return endWeekDay;
    }
    
    /**
     * endWeekNum
     */
    public Integer getEndWeekNum()
    {
        return endWeekNum;
    }
    
    /**
     * endYear
     */
    public Integer getEndYear()
    {
        return endYear;
    }
    
    /**
     * offset
     */
    public String getOffset()
    {
        // The offset is held as a String with no parsing, so its format is whatever the caller
        // supplied.
        return offset;
    }
    
    /**
     * startDay
     */
    public Integer getStartDay()
    {
        return startDay;
    }
    
    /**
     * startMonth
     */
    public Integer getStartMonth()
    {
        // Zero-based like the end month: a startMonth of 2 means March under START_MONTH_ENUM.
        return startMonth;
    }
    
    /**
     * startTime
     */
    public String getStartTime()
    {
        return startTime;
    }
    
    /**
     * startWeekDay
     */
    public Integer getStartWeekDay()
    {
        // Sunday is 1 under START_WEEK_DAY_ENUM, so Monday is 2.
        return startWeekDay;
    }
    
    /**
     * startWeekNum
     */
    public Integer getStartWeekNum()
    {
        return startWeekNum;
    }
    
    /**
     * startYear
     */
    public Integer getStartYear()
    {
        return startYear;
    }
    
    /**
     * type
     */
    public Integer getType()
    {
        // Holds one of the TYPE_ENUM codes 0, 1 or 2 when set through the constants, and is null
        // until assigned.
        return type;
    }
    
    /**
     * dstName
     */
    public void setDstName(String dstName)
    {
        this.dstName = dstName;
    }
    
    /**
     * Enable
     */
    public void setEnable(Integer enable)
    {
        // Any Integer is stored unchecked, including null and values outside ENABLE_ENUM.
        this.enable = enable;
    }
    
    /**
     * endDay
     */
    public void setEndDay(Integer endDay)
    {
        this.endDay = endDay;
    }
    
    /**
     * endMonth
     */
    public void setEndMonth(Integer endMonth)
    {
        this.endMonth = endMonth;
    }
    
    /**
     * endTime
     */
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }
    
    /**
     * endWeekDay
     */
    public void setEndWeekDay(Integer endWeekDay)
    {
        this.endWeekDay = endWeekDay;
    }
    
    /**
     * endWeekNum
     */
    public void setEndWeekNum(Integer endWeekNum)
    {
        this.endWeekNum = endWeekNum;
    }
    
    /**
     * endYear
     */
    public void setEndYear(Integer endYear)
    {
        this.endYear = endYear;
    }
    
    /**
     * offset
     */
    public void setOffset(String offset)
    {
        this.offset = offset;
    }
    
    /**
     * startDay
     */
    public void setStartDay(Integer startDay)
    {
        this.startDay = startDay;
    }
    
    /**
     * startMonth
     */
    public void setStartMonth(Integer startMonth)
    {
        // Accepts any Integer; nothing here keeps the value inside the 0 to 11 range of
        // START_MONTH_ENUM.
        this.startMonth = startMonth;
    }
    
    /**
     * startTime
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }
    
    /**
     * startWeekDay
     */
    public void setStartWeekDay(Integer startWeekDay)
    {
        this.startWeekDay = startWeekDay;
    }
    
    /**
     * startWeekNum
     */
    public void setStartWeekNum(Integer startWeekNum)
    {
        this.startWeekNum = startWeekNum;
    }
    
    /**
     * startYear
     */
    public void setStartYear(Integer startYear)
    {
        this.startYear = startYear;
    }
    
    /**
     * type
     */
    public void setType(Integer type)
    {
        // No check ties type to the other fields; the setter stores the code as given.
        this.type = type;
    }
    
    /**
     * 是否使能夏令时。1：使能夏令时
     */
    public static final class ENABLE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * A holder class of Integer codes, not a Java enum, so the fields accept any Integer;
         * these are the recognised flag values.
         */
        public static final Integer FALSE = 0;// 去使能夏令时
        
        public static final Integer TRUE = 1;// 使能夏令时
    }
    
    /**
     * Type flag 取值：0：表示按天设定的夏令时,1：表示按周设定的夏令时;2：表示一年夏令时
     */
    public static final class TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Codes follow the TYPE_ENUM doc: 0 repeats by day, 1 repeats by week and 2 covers a
         * single year.
         */
        public static final Integer REPEAT_DAY = 0;// RepeatDay
        
        public static final Integer REPEAT_WEEK = 1;// RepeatWeek
        
        public static final Integer ONE_YEAR = 2;// OneYear
    }
    
    /**
     * startWeekNum
     */
    public static final class START_WEEK_NUM_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * There are five codes, with LAST taking 5, so a week ordinal of 5 means the last week,
         * not a literal fifth.
         */
        public static final Integer FIRST = 1;// first
        
        public static final Integer SECOND = 2;// second
        
        public static final Integer THIRD = 3;// third
        
        public static final Integer FOURTH = 4;// fourth
        
        public static final Integer LAST = 5;// last
    }
    
    /**
     * startWeekDay
     */
    public static final class START_WEEK_DAY_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Weekdays start at 1 for Sunday, matching java.util.Calendar's DAY_OF_WEEK numbering.
         */
        public static final Integer SUN = 1;// Sun
        
        public static final Integer MON = 2;// Mon
        
        public static final Integer TUE = 3;// Tue
        
        public static final Integer WED = 4;// Wed
        
        public static final Integer THU = 5;// Thu
        
        public static final Integer FRI = 6;// Fri
        
        public static final Integer SAT = 7;// Sat
    }
    
    /**
     * startMonth
     */
    public static final class START_MONTH_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Months start at 0 for January, matching java.util.Calendar's MONTH numbering, unlike the
         * 1-based weekday and week codes.
         */
        public static final Integer JAN = 0;// 一月
        
        public static final Integer FEB = 1;// 二月
        
        public static final Integer MAR = 2;// 三月
        
        public static final Integer APR = 3;// 四月
        
        public static final Integer MAY = 4;// 五月
        
        public static final Integer JUN = 5;// 六月
        
        public static final Integer JUL = 6;// 七月
        
        public static final Integer AUG = 7;// 八月
        
        public static final Integer SEP = 8;// 九月
        
        public static final Integer OCT = 9;// 十月
        
        public static final Integer NOV = 10;// 十一月
        
        public static final Integer DEC = 11;// 十二月
    }
    
    /**
     * endWeekNum
     */
    public static final class END_WEEK_NUM_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Uses the same codes as START_WEEK_NUM_ENUM, so start and end week ordinals need no
         * remapping.
         */
        public static final Integer FIRST = 1;// first
        
        public static final Integer SECOND = 2;// second
        
        public static final Integer THIRD = 3;// third
        
        public static final Integer FOURTH = 4;// fourth
        
        public static final Integer LAST = 5;// last
    }
    
    /**
     * endWeekDay
     */
    public static final class END_WEEK_DAY_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Mirrors START_WEEK_DAY_ENUM value for value.
         */
        public static final Integer SUN = 1;// Sun
        
        public static final Integer MON = 2;// Mon
        
        public static final Integer TUE = 3;// Tue
        
        public static final Integer WED = 4;// Wed
        
        public static final Integer THU = 5;// Thu
        
        public static final Integer FRI = 6;// Fri
        
        public static final Integer SAT = 7;// Sat
    }
    
    /**
     * endMonth
     */
    public static final class END_MONTH_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Mirrors START_MONTH_ENUM value for value.
         */
        public static final Integer JAN = 0;// 一月
        
        public static final Integer FEB = 1;// 二月
        
        public static final Integer MAR = 2;// 三月
        
        public static final Integer APR = 3;// 四月
        
        public static final Integer MAY = 4;// 五月
        
        public static final Integer JUN = 5;// 六月
        
        public static final Integer JUL = 6;// 七月
        
        public static final Integer AUG = 7;// 八月
        
        public static final Integer SEP = 8;// 九月
        
        public static final Integer OCT = 9;// 十月
        
        public static final Integer NOV = 10;// 十一月
        
        public static final Integer DEC = 11;// 十二月
    }
}
