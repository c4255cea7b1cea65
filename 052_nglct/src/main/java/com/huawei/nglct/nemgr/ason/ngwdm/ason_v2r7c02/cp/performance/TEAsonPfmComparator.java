/*
 * Sorts TEAsonPfmRecord objects with Collections.sort, using one column chosen by setcolSort and a
 * direction chosen by setSortBy. compare casts both arguments and hands them to one private helper
 * per column. Each helper swaps its operands when sortby is not 0, which reverses the order. Both
 * settings are plain fields read on every call, so set them before sorting and leave them
 * unchanged while a sort runs.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 性能记录比较器<br>
 */
public class TEAsonPfmComparator implements Comparator, Serializable
{
    /**
     * -1 is also the starting value of colSort. A comparator whose column was never set therefore
     * returns -1 for every pair, and so does any column number not listed here.
     */
    private static final int DEFAULT_VALUE = -1;
    
    /**
     * Column numbers 1 to 4 select peName, period, endTime and peValue. TEQueryCPCurPfm passes its
     * sortCol, which defaults to 1, straight to setcolSort.
     */
    private static final int PE_NAME = 1;
    
    private static final int PERIOD = 2;
    
    private static final int END_TIME = 3;
    
    private static final int PE_VALUE = 4;
    
    /**
     * 0为升序，其他为降序<br>
     */
    private int sortby = 0;
    
    /**
     * 排序列<br>
     */
    private int colSort = -1;
    
    public void setSortBy(int sortby)
    {
        this.sortby = sortby;
    }
    
    public int getSortBy()
    {
        return this.sortby;
    }
    
    public void setcolSort(int colSort)
    {
        this.colSort = colSort;
    }
    
    public int getColSort()
    {
        return this.colSort;
    }
    
    /**
     * 比较方法<br>
     * 
     * @param o1 第一个比较对象
     * @param o2 第二个比较对象
     * @return int
     */
    @Override
    public int compare(Object o1, Object o2)
    {
        // An argument that is not a TEAsonPfmRecord throws ClassCastException here.
        TEAsonPfmRecord obj1 = (TEAsonPfmRecord)o1;
        TEAsonPfmRecord obj2 = (TEAsonPfmRecord)o2;
        
        switch (colSort)
        {
            case DEFAULT_VALUE:
                return -1;
            case PE_NAME:
                return pfmPeNameCompare(obj1, obj2);
            case PERIOD:
                return pfmPeriodCompare(obj1, obj2);
            case END_TIME:
                return pfmStartTimeCompare(obj1, obj2);
            case PE_VALUE:
                return pfmPeValueCompare(obj1, obj2);
            default:
                return -1;
        }
    }
    
    /**
     * 比较period <br>
     */
    private int pfmPeriodCompare(TEAsonPfmRecord obj1, TEAsonPfmRecord obj2)
    {
        // The int periods are boxed, so Integer.compareTo gives numeric order: 15 comes before 24
        // when sortby is 0.
        Integer s1 = obj1.getPeriod();
        Integer s2 = obj2.getPeriod();
        if (sortby == 0)
        {
            return s1.compareTo(s2);
        }
        else
        {
            return s2.compareTo(s1);
        }
        
    }
    
    /**
     * 比较endTime时间 <br>
     */
    private int pfmStartTimeCompare(TEAsonPfmRecord obj1, TEAsonPfmRecord obj2)
    {
        // End times are compared as text, character by character. That matches time order only
        // when all values share one fixed-width format, and a null on either side throws
        // NullPointerException.
        String s1 = obj1.getEndTime();
        String s2 = obj2.getEndTime();
        if (sortby == 0)
        {
            return s1.compareTo(s2);
        }
        else
        {
            return s2.compareTo(s1);
        }
        
    }
    
    /**
     * 比较peName <br>
     */
    private int pfmPeNameCompare(TEAsonPfmRecord obj1, TEAsonPfmRecord obj2)
    {
        // peName starts as null in TEAsonPfmRecord, and String.compareTo throws
        // NullPointerException if either name is null.
        String s1 = obj1.getPeName();
        String s2 = obj2.getPeName();
        if (sortby == 0)
        {
            return s1.compareTo(s2);
        }
        else
        {
            return s2.compareTo(s1);
        }
    }
    
    /**
     * 比较peValue <br>
     */
    private int pfmPeValueCompare(TEAsonPfmRecord obj1, TEAsonPfmRecord obj2)
    {
        if (sortby == 0)
        {
            // Double.compareTo places NaN above every other value and -0.0 below 0.0. With sortby
            // 1 the operands swap, so 7.5 comes before 3.0.
            return new Double(obj1.getPeValue()).compareTo(new Double(obj2.getPeValue()));
        }
        else
        {
            return new Double(obj2.getPeValue()).compareTo(new Double(obj1.getPeValue()));
        }
        
    }
}
