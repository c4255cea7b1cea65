package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

import java.util.Comparator;

/**
 * 
 * 当前性能结果列表排序比较器
 * 
 */
public class TECurrentPfmComparator implements Comparator<Object>
{

	/**
	 * 默认值
	 */
	private static final int DEFAULT_VALUE= -1;
	
	/**
     * 监测点列
     */
    private static final int MONITOR_OBJECT = 1;
    /**
     * 性能名称列
     */
    private static final int PE_NAME = 2;
    /**
     * 开始采集时间
     */
    private static final int START_TIME = 3;
    
    /**
     * 最大值
     */
    private static final int PE_VALUE_MAX = 4;
    
    /**
     * 性能点值
     */
    private static final int PE_VALUE = 5;
    
    /**
     * 有效性
     */
    private static final int VALIDFLAG = 6;
    
    /**
     * 最小值
     */
    private static final int PE_VALUE_MIN = 7;
	/*
	 * 升序or降序 0：升序；非0：降序
	 */
	private int sortby=0;
	
	/**
	 * -1 selects no column, and compare then returns -1 for every pair, which breaks the
	 * Comparator contract.
	 */
	private int colSort = -1;
	
	public void setSortBy(int asc){
		// 0 means ascending; any other value means descending.
		sortby = asc;
	}
	
	public int getSortBy(){
		return sortby;
	}
	
    public void setcolSort(int col){
    	colSort = col;
    }
	
	@Override
	public int compare(Object object1, Object object2){
		// Both arguments must be TECurPfmRecord, otherwise a ClassCastException is thrown.
		TECurPfmRecord obj1 = (TECurPfmRecord) object1;
		TECurPfmRecord obj2 = (TECurPfmRecord) object2;
		// The max and min columns both sort by peValue, and the validity column sorts by name. Any
		// column value not listed compares as equal, so the existing order is kept.
		switch(colSort)
		{
		case PE_NAME:
		    return pfmPeNameCompare(obj1,obj2);
		case PE_VALUE:
	        return pfmPeValueCompare(obj1,obj2);
	    case START_TIME:
	        return pfmStartTimeCompare(obj1,obj2);
	    case MONITOR_OBJECT:
	        return pfmMonitorObjCompare(obj1, obj2);
	    case PE_VALUE_MAX:
	        return pfmPeValueCompare(obj1,obj2);
	    case PE_VALUE_MIN:
	        return pfmPeValueCompare(obj1,obj2);
	    case VALIDFLAG:
	        return pfmPeNameCompare(obj1,obj2);
	    case DEFAULT_VALUE:
	        return 0;
		}
		return 0;
	}
	
	/**
     * 监测点比较
     * 
     * @param obj1
     *            The object to be compared.
     * @param obj2
     *            The object to be compared.
     * @return a negative integer, zero, or a positive integer as the first
     */
    private int pfmMonitorObjCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        if (sortby == 0)
        {
            // Descending order is done by swapping the arguments rather than negating the result.
            return monObjCompare(obj1, obj2);
        }

        return monObjCompare(obj2, obj1);
    }
    
    /**
     * 按端口、FB类型、通道依次比较监测点
     * 
     * @param obj1
     *            The object to be compared.
     * @param obj2
     *            The object to be compared.
     * @return a negative integer, zero, or a positive integer as the first
     */
    private int monObjCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        TEPfmMonObjID tEPfmMonObjID1 = obj1.getPfmmonobj();
        TEPfmMonObjID tEPfmMonObjID2 = obj2.getPfmmonobj();
        // Ordering is by port, then FB type, then path ID. The subtraction is safe against
        // overflow only while these IDs are small.
        if (tEPfmMonObjID1.m_usPortID == tEPfmMonObjID2.m_usPortID)
        {
            if(tEPfmMonObjID1.m_usFBType == tEPfmMonObjID2.m_usFBType)
            {
                return tEPfmMonObjID1.m_usPathID - tEPfmMonObjID2.m_usPathID;
            }
            return tEPfmMonObjID1.m_usFBType - tEPfmMonObjID2.m_usFBType;
        }
        return tEPfmMonObjID1.m_usPortID - tEPfmMonObjID2.m_usPortID;
    }
    
    /**
     * 性能开始时间比较
     * 
     * @param obj1
     *            The object to be compared.
     * @param obj2
     *            The object to be compared.
     * @return a negative integer, zero, or a positive integer as the first
     */
    private int pfmStartTimeCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        String s1 = obj1.getStartTime();
        String s2 = obj2.getStartTime();

        if (sortby == 0)
        {
            // A null start time throws a NullPointerException. Times compare as text, so the order
            // is chronological only if the strings share a fixed-width format.
            return s1.compareTo(s2);
        }
        return s2.compareTo(s1);
    }
    
    /**
     * 性能名称比较
     * 
     * @param obj1 The object to be compared.
     * @param obj2 The object to be compared.
     * @return a negative integer, zero, or a positive integer as the first
     */
    private int pfmPeNameCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        String s1 = obj1.getPeName();
        String s2 = obj2.getPeName();

        if (sortby == 0)
        {
            // A null peName, the field's default, throws a NullPointerException here.
            return s1.compareTo(s2);
        }
        return s2.compareTo(s1);
    }
    
    /**
     * 性能值比较
     * 
     * @param obj1 The object to be compared.
     * @param obj2 The object to be compared.
     * @return a negative integer, zero, or a positive integer as the first
     */
    private int pfmPeValueCompare(TECurPfmRecord obj1, TECurPfmRecord obj2)
    {
        if (sortby == 0)
        {
            // Double.compare gives NaN a consistent order, placing it above all other values.
            return Double.compare(obj1.getPeValue(), obj2.getPeValue());
        }
        return Double.compare(obj2.getPeValue(), obj1.getPeValue());
    }

    public int getColSort()
    {
        return colSort;
    }
    
}
