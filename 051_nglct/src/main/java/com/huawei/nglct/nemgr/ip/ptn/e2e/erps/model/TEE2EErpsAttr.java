/*
 * Holds the settings and state of one ERPS entity on a network element as a mutable bean. It has a
 * basic group (NE ID, ERPS ID, east and west ports, RPL-owner flag, control VLAN, timers, entity
 * level) and an extended group of status values. TEE2EErpsConverter fills it from a QAsnERPSAttr
 * and writes it back. The extended int fields start at -1, the same value the converter stores for
 * a missing Integer, so -1 means the device reported nothing. Equality covers every field except
 * the operation result and the creation flag. The hash uses only the NE and ERPS IDs.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps.model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.nglct.util.fdn.TEE2EUniResID;

public class TEE2EErpsAttr {
    
    //基础信息        
    private int neID;
    
    private int iERPSID;
    
    /**
     * Starts as an empty TEE2EUniResID rather than null. A freshly built object can therefore be
     * passed to the converter, which reads the port's fields without a null check.
     */
    private TEE2EUniResID eastPortIndex = new TEE2EUniResID();
    
    private TEE2EUniResID westPortIndex = new TEE2EUniResID();
    
    private int iIsRPLOwner;
    
    private int iCtrlVlan;
    
    private int iHoldOffTime;
    
    private int iGuardTime;
    
    private int iPktTrsInterval;
    
    private int iEntityLevel;
    
    /***************扩展字段******************/
    private int poWtrTime = -1;

    /**
     * Stays null unless the entity is the RPL owner, because the converter copies it only when
     * iIsRPLOwner equals RPL_OWNER_FLAG_TRUE. Writing null back out yields a null port in the ASN
     * structure.
     */
    private TEE2EUniResID poRPLPortIndex = null;

    /**
     * The converter replaces this default only when the incoming result is non-null, so callers
     * can read it without a null check. It is ignored by equals and hashCode.
     */
    private QAsnSingleReturn poOperResult = new QAsnSingleReturn();

    /**
     * This -1 default, like the other status fields, matches what convertInteger returns for a
     * null Integer. An object built locally and one converted from a reply with the field absent
     * therefore compare equal.
     */
    private int poLastSwitchReq = -1;

    private int poRBStatus = -1;

    private int poDNFStatus = -1;

    private int poStateMachineStatus = -1;

    private int poEstPortStatus = -1;

    private int poWstPortStatus = -1;

    private String poNECarriedWithCurPckt = null;
    
    /**
     * The converter keeps this preset address whenever the incoming bytes are null or empty, and
     * overwrites it only with a non-empty value.
     */
    private String poDesNodeMacAddr = "01-19-A7-00-00-01";
    
    private String poCurNodeMacAddr = null;
    
    /**
     * Set by callers after a create attempt. It appears in toString but not in equals or hashCode,
     * so it does not affect lookups in hashed collections.
     */
    private boolean isCreateSuccess=false;
    
    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public int getiERPSID() {
        return iERPSID;
    }

    public void setiERPSID(int iERPSID) {
        this.iERPSID = iERPSID;
    }

    public TEE2EUniResID getEastPortIndex() {
        return eastPortIndex;
    }

    public void setEastPortIndex(TEE2EUniResID eastPortIndex) {
        this.eastPortIndex = eastPortIndex;
    }

    public TEE2EUniResID getWestPortIndex() {
        return westPortIndex;
    }

    public void setWestPortIndex(TEE2EUniResID westPortIndex) {
        this.westPortIndex = westPortIndex;
    }

    public int getiIsRPLOwner() {
        return iIsRPLOwner;
    }

    public void setiIsRPLOwner(int iIsRPLOwner) {
        this.iIsRPLOwner = iIsRPLOwner;
    }

    public int getiCtrlVlan() {
        return iCtrlVlan;
    }

    public void setiCtrlVlan(int iCtrlVlan) {
        this.iCtrlVlan = iCtrlVlan;
    }

    public int getiHoldOffTime() {
        return iHoldOffTime;
    }

    public void setiHoldOffTime(int iHoldOffTime) {
        this.iHoldOffTime = iHoldOffTime;
    }

    public int getiGuardTime() {
        return iGuardTime;
    }

    public void setiGuardTime(int iGuardTime) {
        this.iGuardTime = iGuardTime;
    }

    public int getiPktTrsInterval() {
        return iPktTrsInterval;
    }

    public void setiPktTrsInterval(int iPktTrsInterval) {
        this.iPktTrsInterval = iPktTrsInterval;
    }

    public int getiEntityLevel() {
        return iEntityLevel;
    }

    public void setiEntityLevel(int iEntityLevel) {
        this.iEntityLevel = iEntityLevel;
    }

    public int getPoWtrTime() {
        return poWtrTime;
    }

    public void setPoWtrTime(int poWtrTime) {
        this.poWtrTime = poWtrTime;
    }

    public TEE2EUniResID getPoRPLPortIndex() {
        return poRPLPortIndex;
    }

    public void setPoRPLPortIndex(TEE2EUniResID poRPLPortIndex) {
        this.poRPLPortIndex = poRPLPortIndex;
    }

    public QAsnSingleReturn getPoOperResult() {
        return poOperResult;
    }

    public void setPoOperResult(QAsnSingleReturn poOperResult) {
        this.poOperResult = poOperResult;
    }

    public int getPoLastSwitchReq() {
        return poLastSwitchReq;
    }

    public void setPoLastSwitchReq(int poLastSwitchReq) {
        this.poLastSwitchReq = poLastSwitchReq;
    }

    public int getPoRBStatus() {
        return poRBStatus;
    }

    public void setPoRBStatus(int poRBStatus) {
        this.poRBStatus = poRBStatus;
    }

    public int getPoDNFStatus() {
        return poDNFStatus;
    }

    public void setPoDNFStatus(int poDNFStatus) {
        this.poDNFStatus = poDNFStatus;
    }

    public int getPoStateMachineStatus() {
        return poStateMachineStatus;
    }

    public void setPoStateMachineStatus(int poStateMachineStatus) {
        this.poStateMachineStatus = poStateMachineStatus;
    }

    public int getPoEstPortStatus() {
        return poEstPortStatus;
    }

    public void setPoEstPortStatus(int poEstPortStatus) {
        this.poEstPortStatus = poEstPortStatus;
    }

    public int getPoWstPortStatus() {
        return poWstPortStatus;
    }

    public void setPoWstPortStatus(int poWstPortStatus) {
        this.poWstPortStatus = poWstPortStatus;
    }

    public String getPoNECarriedWithCurPckt() {
        return poNECarriedWithCurPckt;
    }

    public void setPoNECarriedWithCurPckt(String poNECarriedWithCurPckt) {
        this.poNECarriedWithCurPckt = poNECarriedWithCurPckt;
    }

    public String getPoDesNodeMacAddr() {
        return poDesNodeMacAddr;
    }

    public void setPoDesNodeMacAddr(String poDesNodeMacAddr) {
        this.poDesNodeMacAddr = poDesNodeMacAddr;
    }

    public String getPoCurNodeMacAddr() {
        return poCurNodeMacAddr;
    }

    public void setPoCurNodeMacAddr(String poCurNodeMacAddr) {
        this.poCurNodeMacAddr = poCurNodeMacAddr;
    }

    /**
     * Mixes only neID and iERPSID with the usual 31 multiplier, for example neID 5 and iERPSID 2
     * give (31*1+5)*31+2 = 1118. Both fields are also checked in equals, so equal objects always
     * share a hash. If a field is removed from equals, it must come out of here too.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + iERPSID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects are equal only when they have exactly the same runtime class and every field
        // except poOperResult and isCreateSuccess matches. Object fields are compared with a
        // null-safe pattern: two nulls match, and a null against a non-null fails.
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        // The getClass check just above guarantees this cast succeeds, and it excludes subclasses,
        // so equality stays symmetric.
        TEE2EErpsAttr other = (TEE2EErpsAttr) obj;
        if (eastPortIndex == null)
        {
            if (other.eastPortIndex != null)
            {
                return false;
            }
        }
        else if (!eastPortIndex.equals(other.eastPortIndex))
        {
            return false;
        }
        if (iCtrlVlan != other.iCtrlVlan)
        {
            return false;
        }
        if (iERPSID != other.iERPSID)
        {
            return false;
        }
        if (iEntityLevel != other.iEntityLevel)
        {
            return false;
        }
        if (iGuardTime != other.iGuardTime)
        {
            return false;
        }
        if (iHoldOffTime != other.iHoldOffTime)
        {
            return false;
        }
        if (iIsRPLOwner != other.iIsRPLOwner)
        {
            return false;
        }
        if (iPktTrsInterval != other.iPktTrsInterval)
        {
            return false;
        }
        if (neID != other.neID)
        {
            return false;
        }
        if (poCurNodeMacAddr == null)
        {
            if (other.poCurNodeMacAddr != null)
            {
                return false;
            }
        }
        else if (!poCurNodeMacAddr.equals(other.poCurNodeMacAddr))
        {
            return false;
        }
        if (poDNFStatus != other.poDNFStatus)
        {
            return false;
        }
        if (poDesNodeMacAddr == null)
        {
            if (other.poDesNodeMacAddr != null)
            {
                return false;
            }
        }
        else if (!poDesNodeMacAddr.equals(other.poDesNodeMacAddr))
        {
            return false;
        }
        if (poEstPortStatus != other.poEstPortStatus)
        {
            return false;
        }
        if (poLastSwitchReq != other.poLastSwitchReq)
        {
            return false;
        }
        if (poNECarriedWithCurPckt == null)
        {
            if (other.poNECarriedWithCurPckt != null)
            {
                return false;
            }
        }
        else if (!poNECarriedWithCurPckt.equals(other.poNECarriedWithCurPckt))
        {
            return false;
        }
        if (poRBStatus != other.poRBStatus)
        {
            return false;
        }
        if (poRPLPortIndex == null)
        {
            if (other.poRPLPortIndex != null)
            {
                return false;
            }
        }
        else if (!poRPLPortIndex.equals(other.poRPLPortIndex))
        {
            return false;
        }
        if (poStateMachineStatus != other.poStateMachineStatus)
        {
            return false;
        }
        if (poWstPortStatus != other.poWstPortStatus)
        {
            return false;
        }
        if (poWtrTime != other.poWtrTime)
        {
            return false;
        }
        if (westPortIndex == null)
        {
            if (other.westPortIndex != null)
            {
                return false;
            }
        }
        else if (!westPortIndex.equals(other.westPortIndex))
        {
            return false;
        }
        // Reached only when all twenty-one compared fields match.
        return true;
    }    

    public boolean isCreateSuccess() {
        return isCreateSuccess;
    }

    public void setCreateSuccess(boolean isCreateSuccess) {
        this.isCreateSuccess = isCreateSuccess;
    }       

    @Override
    public String toString() {
        // Prints every field, including poOperResult and isCreateSuccess. The port IDs and
        // operation result are rendered by their own toString.
        return "TEE2EErpsAttr [neID=" + neID + ", iERPSID=" + iERPSID + ", eastPortIndex=" + eastPortIndex
                + ", westPortIndex=" + westPortIndex + ", iIsRPLOwner=" + iIsRPLOwner + ", iCtrlVlan=" + iCtrlVlan
                + ", iHoldOffTime=" + iHoldOffTime + ", iGuardTime=" + iGuardTime + ", iPktTrsInterval=" + iPktTrsInterval
                + ", iEntityLevel=" + iEntityLevel + ", poWtrTime=" + poWtrTime + ", poRPLPortIndex=" + poRPLPortIndex
                + ", poOperResult=" + poOperResult + ", poLastSwitchReq=" + poLastSwitchReq + ", poRBStatus=" + poRBStatus
                + ", poDNFStatus=" + poDNFStatus + ", poStateMachineStatus=" + poStateMachineStatus + ", poEstPortStatus="
                + poEstPortStatus + ", poWstPortStatus=" + poWstPortStatus + ", poNECarriedWithCurPckt="
                + poNECarriedWithCurPckt + ", poDesNodeMacAddr=" + poDesNodeMacAddr + ", poCurNodeMacAddr=" + poCurNodeMacAddr + ", isCreateSuccess=" + isCreateSuccess + "]";
    }
    
    
}
