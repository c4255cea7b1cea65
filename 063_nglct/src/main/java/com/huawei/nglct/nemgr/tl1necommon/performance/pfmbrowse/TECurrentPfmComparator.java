package com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse;

import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 比较类类
 */
public class TECurrentPfmComparator implements Comparator, Serializable
{

    private static final long serialVersionUID = -2490463358470078693L;

    /**
     * 默认值
     */
    private static final int DEFAULT_VALUE = -1;

    /**
     * 监测对象
     */
    private static final int MONITOR_OBJECT = 1;

    /**
     * 性能事件名称
     */
    private static final int PE_NAME = 2;

    /**
     * Location
     */
    private static final int LOCATION = 3;

    /**
     * Direction
     */
    private static final int DIRECTION = 4;

    /**
     * 统计起始时间
     */
    private static final int START_TIME = 6;

    /**
     * PE值
     */
    private static final int PE_VALUE = 7;

    /**
     * Validity
     */
    private static final int VALIDITY = 8;

    /**
     * sortby: assending order or desending order
     */
    private int sortby = 0; // 0 for assending order,1 for desending order

    /**
     * colSort: the col to be sort
     */
    private int colSort = DEFAULT_VALUE; // sort by which col

    /**
     * 设置排序方式的方法
     * 
     * @param sortby
     *            set sort way
     */
    public void setSortBy(int sortby)
    {
        this.sortby = sortby;
    }

    /**
     * 获得排序方式的方法<br>
     * 0 for assending order,1 for desending order
     * 
     * @return the sort way
     */
    public int getSortBy()
    {
        return sortby;
    }

    /**
     * 按列排序
     * 
     * @param colSort
     *            设置按列排序
     */
    public void setcolSort(int colSort)
    {
        this.colSort = colSort;
    }

    /**
     * 获取按列排序方法
     * 
     * @return int
     */
    public int getColSort()
    {
        return colSort;
    }

    /**
     * compare
     * 
     * @param o1
     *            Object
     * @param o2
     *            Object
     * @return int
     */
    public int compare(Object o1, Object o2)
    {
        TECurPfmRecord obj1 = (TECurPfmRecord) o1;
        TECurPfmRecord obj2 = (TECurPfmRecord) o2;

        // Column 5 has no case and falls to default, just like an unset column.
        switch (colSort)
        {
            case DEFAULT_VALUE:
                // Every pair compares as equal, so the existing order is kept when no
                // column is chosen.
                return 0;

            case MONITOR_OBJECT:
                return pfmMonitorObjCompare(obj1, obj2);
            case PE_NAME:
                return pfmPeNameCompare(obj1, obj2);
            case LOCATION:
                return pfmLocationCompare(obj1, obj2);
            case DIRECTION:
                return pfmDirectionCompare(obj1, obj2);
            case START_TIME:
                return pfmStartTimeCompare(obj1, obj2);
            case PE_VALUE:
                return pfmPeValueCompare(obj1, obj2);
            case VALIDITY:
                return pfmValidityCompare(obj1, obj2);

            default:
                return 0;
        }

    }

    /**
     * Validity排序比较
     * 
     * @param obj1
     *            obj1
     * @param obj2
     *            obj2
     * @return int
     */
    private int pfmValidityCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        String s1 = obj1.getValidity();
        String s2 = obj2.getValidity();
        // Any sortby other than 0 sorts in descending order. A null validity throws here.
        if (this.sortby == 0)
        {
            return s1.compareTo(s2);
        }
        return s2.compareTo(s1);
    }

    /**
     * Direction排序比较
     * 
     * @param obj1
     *            obj1
     * @param obj2
     *            obj2
     * @return int
     */
    private int pfmDirectionCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        if (this.sortby == 0)
        {
            return obj1.getDirection().compareTo(obj2.getDirection());
        }
        return obj2.getDirection().compareTo(obj1.getDirection());
    }

    /**
     * Location
     * 
     * @param obj1
     *            TECurPfmRecord
     * @param obj2
     *            TECurPfmRecord
     * @return int
     */
    private int pfmLocationCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        if (this.sortby == 0)
        {
            return obj1.getLocation().compareTo(obj2.getLocation());
        }
        return obj2.getLocation().compareTo(obj1.getLocation());
    }

    /**
     * 监视对象比较大小
     * 
     * @param obj1
     *            obj1
     * @param obj2
     *            obj2
     * @return int
     */
    private int pfmMonitorObjCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        if (this.sortby == 0)
        {
            return monObjCompare(obj1, obj2);
        }
        return monObjCompare(obj2, obj1);
    }

    /**
     * 监视对象按规定比较
     * 
     * @param obj1
     *            obj1
     * @param obj2
     *            obj2
     * @return int
     */
    private int monObjCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        TETL1PfmMonObjID tEPfmMonObjID1 = obj1.getPfmmonobj();
        TETL1PfmMonObjID tEPfmMonObjID2 = obj2.getPfmmonobj();
        if (tEPfmMonObjID1.m_usPortID == tEPfmMonObjID2.m_usPortID)
        {
            if (tEPfmMonObjID1.m_usFBType == tEPfmMonObjID2.m_usFBType)
            {
                // Records are ordered by port, then by FB type, then by path ID.
                return (tEPfmMonObjID1.m_usPathID - tEPfmMonObjID2.m_usPathID);
            }
            return (tEPfmMonObjID1.m_usFBType - tEPfmMonObjID2.m_usFBType);
        }
        return (tEPfmMonObjID1.m_usPortID - tEPfmMonObjID2.m_usPortID);
    }

    /**
     * 统计开始时间比较大小
     * 
     * @param obj1
     *            obj1
     * @param obj2
     *            obj2
     * @return int
     */
    private int pfmStartTimeCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        // Both start calendars must be set, or this throws a NullPointerException.
        long s1 = obj1.getStartCal().getTimeInMillis();
        long s2 = obj2.getStartCal().getTimeInMillis();
        if (this.sortby == 0)
        {
            return (Long.valueOf(s1).compareTo(Long.valueOf(s2)));
        }
        return (Long.valueOf(s2).compareTo(Long.valueOf(s1)));
    }

    /**
     * PeName大小比较
     * 
     * @param obj1
     *            obj1
     * @param obj2
     *            obj2
     * @return int
     */
    private int pfmPeNameCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        String s1 = obj1.getPeName();
        String s2 = obj2.getPeName();
        if (this.sortby == 0)
        {
            // A null PE name, which is the record default, throws here.
            return s1.compareTo(s2);
        }
        return s2.compareTo(s1);
    }

    /**
     * 实时性能大小比较
     * 
     * @param obj1
     *            TECurPfmRecord
     * @param obj2
     *            TECurPfmRecord
     * @return int
     */
    private int pfmPeValueCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        if (this.sortby == 0)
        {
            // Double.compareTo gives a total order, with NaN placed above every other value.
            return (new Double(obj1.getPeValue()).compareTo(new Double(obj2.getPeValue())));
        }
        return (new Double(obj2.getPeValue()).compareTo(new Double(obj1.getPeValue())));
    }
}
