/*
 * Carries three int identifiers, CLogicNeId, PID and CID, as a serializable value with plain
 * accessors. getISlot empties the set passed in and does not read pSlotID.
 */
package com.huawei.nglct.po;

import com.huawei.nglct.mo.TEPhyPort2PPort;

import gnu.trove.set.hash.TIntHashSet;

import java.io.Serializable;
import java.util.List;

public class TECPCorrelateContainer implements Serializable
{
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = -5882326584557148721L;

    private int CLogicNeId;

    private int PID;

    private int CID;

    public int getCID()
    {
        return CID;
    }

    public void setCID(int cid)
    {
        this.CID = cid;
    }

    public int getPID()
    {
        return PID;
    }

    public void setPID(int pid)
    {
        this.PID = pid;
    }

    public int getCLogicNeId()
    {
        return CLogicNeId;
    }

    public void setCLogicNeId(int logicNeId)
    {
        this.CLogicNeId = logicNeId;
    }
    
    public void getRelatePortByICP(List<TEPhyPort2PPort> ports, int iSlotID, int pSlotID)
    {
        
    }
    
    public void getISlot(TIntHashSet iSlotList, int pSlotID)
    {
        iSlotList.clear();
    }

}
