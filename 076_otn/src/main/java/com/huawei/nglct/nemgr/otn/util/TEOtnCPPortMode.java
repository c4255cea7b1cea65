/*
 * Holds a slot ID, a circuit-pack mode and a list of port index entries, all zero or empty until
 * set.
 */
package com.huawei.nglct.nemgr.otn.util;

import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPortIndex_EX;

import java.util.ArrayList;
import java.util.List;

public class TEOtnCPPortMode {
    private int m_slotID;
    private int m_cpMode;
    
    List<TESDPortIndex_EX> m_portModeList;
    public TEOtnCPPortMode() {
        m_slotID = 0;
        m_cpMode = 0;
        m_portModeList = new ArrayList<TESDPortIndex_EX>();
    }
    
    public void setSlotID(int slotID){
        m_slotID = slotID;
    }
    
    public void setCPMode(int cpMode){
        m_cpMode = cpMode;
    }
    
    /**
     * Stores the caller's list itself, not a copy, so later changes to it show through
     * getPortModeList.
     */
    public void setPortModeList(List<TESDPortIndex_EX> portModeList){
        m_portModeList = portModeList;
    }
    
    public int getSlotID(){
        return m_slotID;
    }
    
    public int getCPMode(){
        return m_cpMode;
    }
    
    public List<TESDPortIndex_EX> getPortModeList(){
        return m_portModeList;
    }
}
