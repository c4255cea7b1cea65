package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

import java.util.Comparator;

/**
 * Threshold pfm comparator
 * 
 */

public class TEThrshPfmComparator implements Comparator<Object>{
    
    /**
     * default value
     */
    private static final int DEFAULT_VALUE = -1;
    
    /**
     * monitor object
     */
    private static final int MONITOR_OBJECT = 1;

    /**
     * pe name
     */
    private static final int PE_NAME = 2;
    
    /**
     * end time
     */
    private static final int END_TIME = 3;

    /**
     * start time
     */
    private static final int START_TIME = 4;

    /**
     * pe value
     */
    private static final int PE_VALUE = 5;

    /**
     * sort order (0 ascending, otherwise descending)
     */
    private int sortby = 0;
    
    /**
     * sort by which column 
     */
    private int colSort = DEFAULT_VALUE;
    
    public TEThrshPfmComparator() {
    }
    
    /**
     * Set how to sort the column.<br>
     * 
     * @param sortby Sort style
     */
    public void setSortBy(int sortby) {
        this.sortby = sortby;
    }
    
    /**
     * To get how to sort the column.<br>
     * 
     * @return Returns sort style
     */
    public int getSortBy() {
        return this.sortby;
    }
    
    /**
     * Set which column to sort.<br> 
     * 
     * @param colSort
     *            Which column to sort
     */
    public void setcolSort(int colSort) {
        this.colSort = colSort;
    }
    
    @Override
    public int compare(Object o1, Object o2) {
        TEThrshPfmRecord obj1 = (TEThrshPfmRecord) o1;
        TEThrshPfmRecord obj2 = (TEThrshPfmRecord) o2;
       
        // With no column set, or with an unknown column, every pair compares as equal, so a
        // stable sort keeps the existing order.
        switch (colSort)
        {
            case DEFAULT_VALUE: return 0;
            case MONITOR_OBJECT: return pfmMonitorObjCompare(obj1, obj2);
            case PE_NAME: return pfmPeNameCompare(obj1,obj2);
            case END_TIME: return pfmEndTimeCompare(obj1, obj2);
            case START_TIME: return pfmStartTimeCompare(obj1, obj2);
            case PE_VALUE: return pfmPeValueCompare(obj1, obj2);
            default: return 0;
        }
    }

    /**
     * Pfm peValue comparator
     * @param obj1 object1
     * @param obj2 object2
     * @return Comparator result
     */
    private int pfmPeValueCompare(TEThrshPfmRecord obj1, TEThrshPfmRecord obj2) {

        // Any sortby other than 0 sorts descending, because the arguments are swapped.
        if (0 == this.sortby) {
            return Double.compare(obj1.getPeValue(), obj2.getPeValue());
        }

        return Double.compare(obj2.getPeValue(), obj1.getPeValue());
    }

    /**
     * Pfm peName comparator
     * @param obj1 object1
     * @param obj2 object2
     * @return Comparator result
     */
    private int pfmPeNameCompare(TEThrshPfmRecord obj1, TEThrshPfmRecord obj2) {
        
        // A null name throws NullPointerException here, although the record's constructor starts
        // with an empty string.
        String s1 = obj1.getPeName();
        String s2 = obj2.getPeName();
        
        if (0==this.sortby) {
            return s1.compareTo(s2);
        } else {
            return s2.compareTo(s1);
        }
    } 

    /**
     * Pfm monitorObject comparator
     * @param obj1 object1
     * @param obj2 object2
     * @return Comparator result
     */
    private int pfmMonitorObjCompare(TEThrshPfmRecord obj1, TEThrshPfmRecord obj2) {
        // Descending order swaps the records rather than negating the result. This reverses the
        // whole port, type and path ordering.
        if (0==this.sortby) {
            return monObjCompare(obj1, obj2);
        } else {
            return monObjCompare(obj2, obj1);
        }
    }
    
    /**
     * To compare monitor object.<br>
     * 
     * @param obj1
     *            one object
     * @param obj2
     *            another object
     * @return If the function returns > 0 means obj1 > obj2; if the function
     *         returns < 0 means obj1 < obj2; if the function 
     *         returns 0 means obj1 = obj2
     */
    private int monObjCompare(TEThrshPfmRecord obj1, TEThrshPfmRecord obj2) {

        TEPfmMonObjID tEPfmMonObjID1 = obj1.getPfmmonobj();
        TEPfmMonObjID tEPfmMonObjID2 = obj2.getPfmmonobj();

        // Records are ordered by port ID, then by fbType, then by path ID. Slot and NE ID are not
        // compared, so records that differ only in those compare as equal.
        if (tEPfmMonObjID1.m_usPortID == tEPfmMonObjID2.m_usPortID) {

            if (tEPfmMonObjID1.m_usFBType == tEPfmMonObjID2.m_usFBType) {

                // Plain subtraction can overflow for values far apart, for example
                // Integer.MIN_VALUE against 1, and the sign then comes out wrong.
                return tEPfmMonObjID1.m_usPathID - tEPfmMonObjID2.m_usPathID;

            } else {
                return tEPfmMonObjID1.m_usFBType - tEPfmMonObjID2.m_usFBType;
            }
        } else {
            return tEPfmMonObjID1.m_usPortID - tEPfmMonObjID2.m_usPortID;
        }
    }
    
    /**
     * Pfm startTime comparator
     * @param obj1 object1
     * @param obj2 object2
     * @return Comparator result
     */
    private int pfmStartTimeCompare(TEThrshPfmRecord obj1, TEThrshPfmRecord obj2) {
        
        // The times are compared as strings, so the order is chronological only if every value
        // uses the same fixed-width format.
        String s1 = obj1.getStartTime();
        String s2 = obj2.getStartTime();
        
        if (0==this.sortby) {
            return s1.compareTo(s2);
        } else {
            return s2.compareTo(s1);
        }
    } 

    /**
     * Pfm endTime comparator
     * @param obj1 object1
     * @param obj2 object2
     * @return Comparator result
     */
    private int pfmEndTimeCompare(TEThrshPfmRecord obj1, TEThrshPfmRecord obj2) {
       
        String s1 = obj1.getEndTime();
        String s2 = obj2.getEndTime();  
        
        if (0==this.sortby) {
            return s1.compareTo(s2);
        } else {
            return s2.compareTo(s1);
        }
    }
    
    /**
     * To get which column to sort.<br>
     * 
     * @return The column is to sort
     */
    public int getColSort() {
        return this.colSort;
    }
}
