package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

import java.util.Comparator;

/**
 * To compare pfm events.<br>
 * 
 */

public class TEUATPfmComparator implements Comparator<Object>{
    /**
     * Default value
     */
    private static final int DEFAULT_VALUE = -1;
    
    /**
     * Monitor object column
     */
    private static final int MONITOR_OBJECT = 1;

    /**
     * End time column
     */
    private static final int END_TIME = 3;
    
    /**
     * Start time column
     */
    private static final int START_TIME = 4;
    
    /**
     * To sort the model. <br> <br>
     */
    private int sortby = 0;
    
    /**
     * To get the column is sort.<br>
     */
    private int colSort = DEFAULT_VALUE;
    
    /**
     * Construction,to be used for pfm
     */
    public TEUATPfmComparator() {
    }
    
    /**
     * Set how to sort the column.<br>
     * 
     * @param sortby
     *            In order to set how to sort the column.
     */
    public void setSortBy(int sortby) {
        this.sortby = sortby;
    }
    
    /**
     * To get how to sort the column.<br>
     * 
     * @return Returns how to sort the column
     */
    public int getSortBy() {
        return this.sortby;
    }
    
    /**
     * Set which column to sort.<br>
     * <br>
     * 
     * @param colSort
     *            In order to set which column to sort.
     */
    public void setcolSort(int colSort) {
        this.colSort = colSort;
    }
    
    @Override
    public int compare(Object o1, Object o2) {
        // Only TEUATPfmRecord elements are accepted, and anything else throws ClassCastException.
        TEUATPfmRecord obj1 = (TEUATPfmRecord) o1;
        TEUATPfmRecord obj2 = (TEUATPfmRecord) o2;
       
        // There is no case for column 2 or 5. Those, DEFAULT_VALUE and unknown columns treat
        // every pair as equal, so a stable sort keeps the existing order.
        switch (colSort)
        {
            case DEFAULT_VALUE: return 0;
            case MONITOR_OBJECT: return pfmMonitorObjCompare(obj1, obj2);
            
            case END_TIME: return pfmEndTimeCompare(obj1, obj2);
            
            case START_TIME: return pfmStartTimeCompare(obj1, obj2);
            default: return 0;
        }
    }
    
    /**
     * Inspection monitor object to compare.<br>
     * 
     * @param obj1
     *            an object
     * @param obj2
     *            an object
     * @return If the function returns > 0 means obj1 > obj2; if the function
     *         returns < 0 means obj1 < obj2; if the function 
     *         returns 0 means obj1 = obj2.
     */
    private int pfmMonitorObjCompare(TEUATPfmRecord obj1, TEUATPfmRecord obj2) {
        // Descending is any nonzero sortby, done by swapping the arguments.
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
    private int monObjCompare(TEUATPfmRecord obj1, TEUATPfmRecord obj2) {

        TEPfmMonObjID tEPfmMonObjID1 = obj1.getPfmmonobj();
        TEPfmMonObjID tEPfmMonObjID2 = obj2.getPfmmonobj();

        // Records are ordered by port, then fbType, then path. Slot and NE are ignored, and the
        // subtraction can overflow for values far apart.
        if (tEPfmMonObjID1.m_usPortID == tEPfmMonObjID2.m_usPortID) {

            if (tEPfmMonObjID1.m_usFBType == tEPfmMonObjID2.m_usFBType) {

                return tEPfmMonObjID1.m_usPathID - tEPfmMonObjID2.m_usPathID;

            } else {
                return tEPfmMonObjID1.m_usFBType - tEPfmMonObjID2.m_usFBType;
            }
        } else {
            return tEPfmMonObjID1.m_usPortID - tEPfmMonObjID2.m_usPortID;
        }
    }
    
    /**
     * Inspection start time compare.<br>
     * 
     * @param obj1
     *            an object
     * @param obj2
     *            an object
     * @return If the function returns > 0 means obj1 > obj2; if the function
     *         returns < 0 means obj1 < obj2; if the function 
     *         returns 0 means obj1 = obj2.
     */
    private int pfmStartTimeCompare(TEUATPfmRecord obj1, TEUATPfmRecord obj2) {
        
        // Times are ordered as strings, so they need a uniform fixed-width format to sort
        // chronologically. A null time throws NullPointerException.
        String s1 = obj1.getStartTime();
        String s2 = obj2.getStartTime();
        
        if (0==this.sortby) {
            return s1.compareTo(s2);
        } else {
            return s2.compareTo(s1);
        }
    }

    /**
     * Inspection end time compare.<br>
     * 
     * @param obj1
     *            an object
     * @param obj2
     *            an object
     * @return If the function returns > 0 means obj1 > obj2; if the function
     *         returns < 0 means obj1 < obj2; if the function 
     *         returns 0 means obj1 = obj2.
     */
    private int pfmEndTimeCompare(TEUATPfmRecord obj1, TEUATPfmRecord obj2) {
       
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
