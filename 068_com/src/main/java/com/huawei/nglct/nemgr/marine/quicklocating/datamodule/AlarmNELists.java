/*
 * Holds the alarm picture one quick-locating run works from: a set of alarmed PFE NE IDs and a map
 * from each alarmed SLM NE ID to the IDs of its alarmed lines. Callers fill it with
 * addSlmNe2LineIDMap and setvAlarmPFELst. getFaultType then picks how the fault is judged: 1 when
 * any PFE is alarmed, otherwise 2 when any SLM line is recorded, otherwise -1. QFJudgeMgr turns 1
 * into a PFE judge and 2 into an OTDR judge, and the judges read the sets back through the
 * getters.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.datamodule;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.WriteLogInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Description:the alarm line and ne lists <br>
 */
public class AlarmNELists {
    /**
     * Key is an SLM NE ID; value is the set of its alarmed line IDs. A key is only added together
     * with at least one line ID.
     */
    private Map<Integer, Set<Integer>> slmNe2LineIDMap;
    /**
     * IDs of alarmed PFE NEs. A non-empty set makes getFaultType return 1.
     */
    private Set<Integer> vAlarmPFELst;
    private int userID;
    private int ipAddress;
    
    public AlarmNELists() {
        slmNe2LineIDMap = new HashMap<>();
        vAlarmPFELst = new HashSet<>();
    }

    /**
     * Returns the stored set itself, so callers see later additions. Returns null for an NE that
     * was never added.
     */
    public Set<Integer> getLineIDSetBySlmNE(int neid) {
        return slmNe2LineIDMap.get(neid);
    }
    
    /**
     * Creates the line set the first time an NE is seen. Adding the same NE and line again changes
     * nothing, because the value is a set.
     */
    public void addSlmNe2LineIDMap(int neid, int lineID) {
        Set<Integer> lineIDSet = slmNe2LineIDMap.get(neid);
        if (null == lineIDSet) {
            lineIDSet = new HashSet<>();
            slmNe2LineIDMap.put(neid, lineIDSet);
        }
        lineIDSet.add(lineID);
    }
    
    /**
     * The map's key set view, so it reflects later additions and is never null.
     */
    public Set<Integer> getAlarmNeIDSet() {
        return slmNe2LineIDMap.keySet();
    }
    
    /**
     * @return true when neither an alarmed PFE nor an alarmed SLM NE line is recorded
     */
    public boolean isEmpty() {
        return vAlarmPFELst.isEmpty() && slmNe2LineIDMap.isEmpty();
    }

    public boolean isAlarmNeSlotMapEmpty() {
        return slmNe2LineIDMap.isEmpty();
    }
    
    public Set<Integer> getvAlarmPFELst() {
        return vAlarmPFELst;
    }
    
    /**
     * Merges the given IDs into the current set instead of replacing it; a null argument is
     * ignored. Example: {1,2} followed by a call with {2,3} leaves {1,2,3}.
     */
    public void setvAlarmPFELst(Set<Integer> vAlarmPFELst) {
        if (null != vAlarmPFELst) {
            if (null == this.vAlarmPFELst) {
                this.vAlarmPFELst = new HashSet<>();
            }
            for (int neid : vAlarmPFELst) {
                this.vAlarmPFELst.add(neid);
            }
        }
    }
    
    /**
     * PFE alarms take precedence: with both kinds recorded, the result is 1.
     */
    public int getFaultType() {
        // 1: judged by PFE, 2: judged by OTDR test
        int faultType = -1;
        if (!vAlarmPFELst.isEmpty()) {
            faultType = 1;
        } else if (!slmNe2LineIDMap.isEmpty()) {
            faultType = 2;
        }
        return faultType;
    }
    
    /**
     * Builds a fresh log info carrying the user ID from setUserID; the IP address is set from
     * fixed string parts.
     */
    public WriteLogInfo getWriteLogInfo() {
        WriteLogInfo info = new WriteLogInfo();
        info.setUserID(userID);
        info.setIpAddress(StringUtil.concatStringWithDot("127", "0", "0", "1"));
        return info;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setIpAddress(int ipAddress) {
        this.ipAddress = ipAddress;
    }
}
