/*
 * Orders TEPfmThrshRecord rows by one table column for display sorting. setcolSort chooses the
 * column and setSortBy chooses the direction, and both should be set before sorting. compare
 * dispatches to a per-column helper that compares one field in ascending order when sortby is 0.
 * Any other sortby value reverses the order by swapping the operands.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.pfmconfig;

import java.io.Serializable;
import java.util.Comparator;

public class TEPfmThrshComparator implements Comparator, Serializable
{
    private static final long serialVersionUID = 7468297588214371125L;
    private static final int DEFAULT_VALUE = -1;
    private static final int PERFORMANCE_EVENT = 1;
    private static final int AIDTYPE = 2;
    private static final int LOCATION = 3;
    private static final int DIRECTION = 4;
    private static final int THRESHOLD_TYPE = 5;
    private static final int THRESHOLD_VALUE = 6;    
    /**
     * 0 means ascending; any other value, such as 1, gives descending order.
     */
    private int sortby = 0;
    /**
     * 1 is the event name, 2 the mod2 name, 3 location, 4 direction, 5 threshold type and 6
     * threshold value; the starting value is -1.
     */
    private int colSort = -1;

    public void setSortBy(int sortby)
    {
        this.sortby = sortby;
    }    
    public int getSortBy()
    {
        return sortby;
    }
    public void setcolSort(int colSort)
    {
        this.colSort = colSort;
    }
    public int getColSort()
    {
        return colSort;
    }    
    @Override
    public int compare(Object o1, Object o2)
    {
        // The raw Comparator accepts any Object, so a non-record argument throws
        // ClassCastException here.
        TEPfmThrshRecord obj1 = (TEPfmThrshRecord)o1;
        TEPfmThrshRecord obj2 = (TEPfmThrshRecord)o2;

        switch (colSort)
        {
        case DEFAULT_VALUE:
            // For -1 and any value outside 1 to 6, compare returns -1 whatever the operands are.
            return DEFAULT_VALUE;
        case PERFORMANCE_EVENT:
            return pfmEventCompare(obj1, obj2);
        case AIDTYPE:
            return pfmAIDTypeCompare(obj1, obj2);
        case LOCATION:
            return pfmLocationCompare(obj1, obj2);
        case DIRECTION:
            return pfmDirectionCompare(obj1, obj2);
        case THRESHOLD_TYPE:
            return pfmThrsTypeCompare(obj1, obj2);
        case THRESHOLD_VALUE:
            return pfmThrsValueCompare(obj1, obj2);
        default:
            break;
        }
        return DEFAULT_VALUE;
    }
    private int pfmThrsTypeCompare(TEPfmThrshRecord obj1, TEPfmThrshRecord obj2)
    {
        // String compareTo is case-sensitive and works by character code, so "B" sorts before "a";
        // a null field throws NullPointerException.
        String s1 = obj1.getThrType();
        String s2 = obj2.getThrType();
        if (sortby == 0)
        {
            return s1.compareTo(s2);
        }
        else
        {
            return s2.compareTo(s1);
        }            
    }
    private int pfmEventCompare(TEPfmThrshRecord obj1, TEPfmThrshRecord obj2)
    {
        String s1 = obj1.getPeName();
        String s2 = obj2.getPeName();
        if(sortby == 0)
        {
            return s1.compareTo(s2);
        }
        else
        {
            return s2.compareTo(s1);
        }
        
    }
    private int pfmDirectionCompare(TEPfmThrshRecord obj1, TEPfmThrshRecord obj2)
    {
        if(sortby == 0)
        {
            // Uses the natural ordering of whatever getDirection returns.
            return obj1.getDirection().compareTo(obj2.getDirection());
        }
        else
        {
            return obj2.getDirection().compareTo(obj1.getDirection());
        }
        
    }
    private int pfmLocationCompare(TEPfmThrshRecord obj1, TEPfmThrshRecord obj2)
    {
        if(sortby == 0)
        {
            return obj1.getLocation().compareTo(obj2.getLocation());
        }
        else
        {
            return obj2.getLocation().compareTo(obj1.getLocation());
        }
        
    }
    private int pfmAIDTypeCompare(TEPfmThrshRecord obj1, TEPfmThrshRecord obj2)
    {
        String s1 = obj1.getMod2Name();
        String s2 = obj2.getMod2Name();
        if(sortby == 0)
        {
            return s1.compareTo(s2);
        }
        else
        {
            return s2.compareTo(s1);
        }
        
    }
    private int pfmThrsValueCompare(TEPfmThrshRecord obj1, TEPfmThrshRecord obj2)
    {
        if(sortby == 0)
        {
            // Values are compared as Long numbers rather than as text, so 9 sorts before 10.
            return Long.valueOf(obj1.getThrValue()).compareTo(Long.valueOf(obj2.getThrValue()));
        }
        else
        {
            return Long.valueOf(obj2.getThrValue()).compareTo(Long.valueOf(obj1.getThrValue()));
        }
    }
}
