package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.PfmFilter;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

import java.util.ArrayList;

/**
 * Threshold pfm filter
 * 
 */

public class TEThrshPfmFilter extends PfmFilter{
    /**
     * Whether the statistical object is set and must match exactly
     */
    private boolean isFb = false;
    
    /**
     * The current period
     */
    private int period = 0;
    
    /**
     * Performance events level
     */
    private ArrayList<?> mainTypeList = null;
    
    /**
     * Start time
     */
    private String startTime = null;

    /**
     * End time
     */
    private String endTime = null;
    
    /**
     * end flag
     */
    private int endFlag = 0;
    

    /**
     * To store the event level
     * @param str(eg.1^2^3)
     */
    public void setMainTypeList(String str) {
       
        // The input is a '^'-separated list such as "1^2^3", and each token is later parsed with
        // Integer.parseInt.
        mainTypeList = TEPfmUtility.getTokensFromStr(str);
    }

    /**
     * To judge whether the object matches the criteria.<br>
     * <br>
     * 
     * @param record
     *            The object trying to match
     * @param pfmMonObjIDs
     *            monitor objects of the board
     * @param eventList
     *            events of the board
     * @return If the object meets the criteria returns true; otherwise returns
     *         false
     */ 
    public boolean filter(TEThrshPfmRecord record, 
            ArrayList<TEPfmMonObjID> pfmMonObjIDs, ArrayList<Integer> eventList) {
        
        // The checks run from cheapest to most specific, and the first mismatch rejects the
        // record.
        if (record.pfmmonobj.m_usSlotID != this.getPfmmonobj().m_usSlotID) {
            return false;
        }
        
        // peid is autoboxed to Integer for contains, so the match uses Integer.equals on the
        // value.
        if (!eventList.contains(record.peid)) {
            return false;
        }
        
        if (isFb) {
            if (!record.pfmmonobj.equals(this.getPfmmonobj())) {
                return false;
            }
        } else {

            // Without an exact object, a record that is not in the board's list is retried with a
            // path ID of 1 when its path ID is ≤0. If that also fails and its port ID is ≤0, it is
            // retried with a port ID of 1. A record that still misses after these retries is
            // rejected.
            boolean result = pfmMonObjIDs.contains(record.pfmmonobj);           
            // A clone is used so that setting the path and port to 1 does not alter the record
            // itself.
            TEPfmMonObjID objTemp = (TEPfmMonObjID) record.pfmmonobj.clone();
            if(!result && objTemp.getPathID() <= 0){            
                objTemp.setPathID(1);
                result = pfmMonObjIDs.contains(objTemp);
                if(!result && objTemp.getPortID() <= 0){ 						
                    objTemp.setPortID(1);
                    result = pfmMonObjIDs.contains(objTemp);
                    if(!result){
                        return false;
                    }
                }
            }
            if (!result) {
                return false;
            }
    }
        
        // endFlag 0 rejects every record. For 1 or 2 the value must equal the record's ucType, and
        // any other value accepts all types.
        if (endFlag == 0) {
            return false;
        } else {
            if ((endFlag == 2 || endFlag == 1) && endFlag !=
                record.ucType) {
                return false;
            }
        }
        
        // Both the lower and the upper bound are tested against record.startTime, using
        // case-insensitive string order. A null bound disables that check.
        if (null != startTime && 
                null != record.startTime && 
                record.startTime.compareToIgnoreCase(startTime) < 0) {
            return false;
        }
        
        if (null != endTime && 
                null != record.startTime && 
                record.startTime.compareToIgnoreCase(endTime) > 0) {
            return false;
        }
        
        // period defaults to 0, while a new record has period -1, so the period parameter must be
        // supplied for anything to match.
        if (period != record.period) {
            return false;
        }
        
        
        if (null != mainTypeList && !mainTypeList.isEmpty()) {
            boolean bContains = false;
            int size = mainTypeList.size();
            for (int i = 0; i < size; i++) {
                // A non-numeric token throws NumberFormatException. A null event from
                // getPfmBsEvent throws NullPointerException.
                int tmp = Integer.parseInt((String) mainTypeList.get(i));
                TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID,
                		record.pfmmonobj.m_usSlotID, record.peid);
                 if (event.m_usMainType == tmp) {
                    bContains = true;
                    break;
                }
            }
            
            if (!bContains) {
                return false;
            }
            
        }
        
        // As a side effect, an accepted record takes fbID1 and fbID2 from the first equal board
        // monitor object.
        int n = pfmMonObjIDs.size();
        for (int j = 0; j < n; j++) {
            TEPfmMonObjID tmp = pfmMonObjIDs.get(j);
            if (tmp.equals(record.pfmmonobj)) {
                record.pfmmonobj.fbID1 = tmp.fbID1;
                record.pfmmonobj.fbID2 = tmp.fbID2;
                break;
            }
                     
        }
        return true;   
    }
    
    public TEThrshPfmFilter() {
    }

    /**
     * Check whether the statistical object is set.
     * 
     * @return Return true means that matching the member variables of statistical objects; 
     *          otherwise records are matched against the monitor objects of the board;
     */
    public boolean isFb() {
        return isFb;
    }

    /**
     * Set whether the statistical object is set.<br>
     * 
     * @param isFb
     *            Whether the statistical object is set
     */
    public void setFb(boolean isFb) {
        this.isFb = isFb;
    }

    /**
     * Get the result period.<br>
     * 
     * @return Result period
     */
    public int getPeriod() {
        return period;
    }

    /**
     * Set the result period.<br>
     * 
     * @param period
     *            Result period
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Returns performance events level array of regulation.<br>
     * <br>
     * 
     * @return performance events level array of regulation
     */
    public ArrayList<?> getMainTypeList() {
        return mainTypeList;
    }

    
    /**
     * Get start time.<br>
     * @return start time
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Set start time.<br>
     * 
     * @param startTime
     *            Set start time
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    /**
     * Get end time.<br>
     * @return end time
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * Set end time.<br>
     * 
     * @param endTime
     *            Set end time
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    


    /**
     * Get end flag.<br>
     * @return end flag
     */
    public int getEndFlag() {
        return endFlag;
    }

    /**
     * Set end flag.<br>
     * 
     * @param endFlag
     *            Set end flag
     */
    public void setEndFlag(int endFlag) {
        this.endFlag = endFlag;
    }


}
