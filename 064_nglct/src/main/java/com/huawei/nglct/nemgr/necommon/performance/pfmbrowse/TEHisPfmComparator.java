package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

import java.util.Comparator;

/**
 * 类功能描述：TEHisPfmComparator
 */
public class TEHisPfmComparator implements Comparator<Object>
{
    private static final int DEFAULT_VALUE = -1;
    private static final int MONITOR_OBJECT = 1;
    private static final int PE_NAME = 2;
    private static final int END_TIME = 3;
    private static final int PE_VALUE = 5;
    private int sortby = 0;
    private int colSort = DEFAULT_VALUE;

    /**
     * 功能描述：
     * <p>
     * 参数： @param sortby 排序标志
     */
    public void setSortBy(int sortby)
    {
        this.sortby = sortby;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @return 返回局部变量的排序标志
     */
    public int getSortBy()
    {
        return sortby;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @param colSort 排序属性描述
     */
    public void setcolSort(int colSort)
    {
        this.colSort = colSort;
    }

    /**
     * 功能描述：返回排序参数
     * <p>
     * 参数： @return 返回排序参数
     */
    public int getColSort()
    {
        return colSort;
    }

    /**
     * 功能描述：根据不同的被排序列，选择不同的排序方法
     * <p>
     * 参数： @param o1 对比对象1
     * <p>
     * 参数： @param o2 对比对象2
     * <p>
     * 参数： @return int
     */
    @Override
    public int compare(Object o1, Object o2)
    {
        // Every element must be a TEHisPfmRecord; any other type throws ClassCastException before
        // the column is checked.
        TEHisPfmRecord obj1 = (TEHisPfmRecord) o1;
        TEHisPfmRecord obj2 = (TEHisPfmRecord) o2;
        switch (colSort)
        {
            // With no column chosen (-1) or an unknown column, every pair compares as equal, so
            // the existing order is kept.
            case DEFAULT_VALUE :return 0;
            case MONITOR_OBJECT :return pfmMonitorObjCompare(obj1, obj2);
            case PE_NAME :return pfmPeNameCompare(obj1, obj2);
            // The END_TIME column sorts on the record end time, not the start time the method name
            // suggests.
            case END_TIME :return pfmStartTimeCompare(obj1, obj2);
            case PE_VALUE :return pfmPeValueCompare(obj1, obj2);
            default :return 0;
        }
    }

    /**
     * 功能描述：根据监测对象属性的不同属性，区分排序大小规则
     * <p>
     * 参数： @param obj1 传入的监测对象1
     * <p>
     * 参数： @param obj2 传入的监测对象2
     * <p>
     * 参数： @return int
     */
    private int pfmMonitorObjCompare(TEHisPfmRecord obj1, TEHisPfmRecord obj2)
    {
        // sortby 0 gives ascending order; any other value reverses the operands for descending
        // order.
        if (sortby == 0)
        {
            return monObjCompare(obj1, obj2);
        }
        return monObjCompare(obj2, obj1);
    }

    /**
     * 功能描述：监测对象的大小排序规则.
     * <p>
     * 功能描述：依次比较端口号、FB类型和通道编号的大小.
     * <p>
     * 参数： @param obj1 传入的监测对象1
     * <p>
     * 参数： @param obj2 传入的监测对象2
     * <p>
     * 参数： @return int
     */
    private int monObjCompare(TEHisPfmRecord obj1, TEHisPfmRecord obj2)
    {
        TEPfmMonObjID tEPfmMonObjID1 = obj1.getPfmmonobj();
        TEPfmMonObjID tEPfmMonObjID2 = obj2.getPfmmonobj();
        // Ordering is by port, then FB type, then path; a later key is used only when all earlier
        // keys are equal.
        if (tEPfmMonObjID1.m_usPortID == tEPfmMonObjID2.m_usPortID)
        {
            if (tEPfmMonObjID1.m_usFBType == tEPfmMonObjID2.m_usFBType)
            {
                // Subtraction is used as the result, so it is only correct while the difference
                // fits in an int.
                return tEPfmMonObjID1.m_usPathID - tEPfmMonObjID2.m_usPathID;
            }
            return tEPfmMonObjID1.m_usFBType - tEPfmMonObjID2.m_usFBType;
        }
        return tEPfmMonObjID1.m_usPortID - tEPfmMonObjID2.m_usPortID;
    }

    /**
     * 功能描述：根据监测时间作为排序标准.
     * <p>
     * 功能描述：根据监测时间作为排序标准，按字符串大小比较，大小就表示时间的先后.
     * <p>
     * 参数： @param obj1 传入的监测对象1
     * <p>
     * 参数： @param obj2 传入的监测对象2
     * <p>
     * 参数： @return int
     */
    private int pfmStartTimeCompare(TEHisPfmRecord obj1, TEHisPfmRecord obj2)
    {
        // End times are compared as strings, so they sort in time order only if every record uses
        // the same fixed-width, most-significant-first format; a null end time throws
        // NullPointerException.
        String s1 = obj1.getEndTime();
        String s2 = obj2.getEndTime();
        if (sortby == 0)
        {
            return s1.compareTo(s2);
        }
        return s2.compareTo(s1);
    }

    /**
     * 功能描述：按字符串大小排序规则.
     * <p>
     * 功能描述：按字符串大小排序规则.
     * <p>
     * 参数： @param obj1 传入的监测对象1
     * <p>
     * 参数： @param obj2 传入的监测对象2
     * <p>
     * 参数： @return int
     */
    private int pfmPeNameCompare(TEHisPfmRecord obj1, TEHisPfmRecord obj2)
    {
        // A null PE name throws NullPointerException.
        String s1 = obj1.getPeName();
        String s2 = obj2.getPeName();
        if (sortby == 0)
        {
            return s1.compareTo(s2);
        }
        return s2.compareTo(s1);
    }

    /**
     * 功能描述：根据监测值大小排序规则.
     * <p>
     * 功能描述：根据监测值大小排序规则.
     * <p>
     * 参数： @param obj1 传入的监测对象1
     * <p>
     * 参数： @param obj2 传入的监测对象2
     * <p>
     * 参数： @return int
     */
    private int pfmPeValueCompare(TEHisPfmRecord obj1, TEHisPfmRecord obj2)
    {
        if (sortby == 0)
        {
            // Double.compare gives NaN a fixed place above every other value and orders -0.0 below
            // 0.0, unlike the < operator.
            return Double.compare(obj1.getPeValue(), obj2.getPeValue());
        }
        return Double.compare(obj2.getPeValue(), obj1.getPeValue());
    }
}
