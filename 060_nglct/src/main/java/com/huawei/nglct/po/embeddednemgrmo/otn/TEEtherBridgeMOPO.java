/*
 * Holds one virtual Ethernet bridge's settings as scalar fields plus several hash sets of related
 * entries. Each value is exposed through a getter and setter pair. The getters hand back the
 * stored set itself, so callers fill or edit the collections in place rather than through copies.
 * equals and hashCode read the same fields in the same order, so equal bridges always hash alike.
 * toString prints scalars directly and each set only by its size.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

import java.util.HashSet;
import java.util.Set;

public class TEEtherBridgeMOPO
{
    // 虚拟网桥 ID
    private int VBID;
    
    // 虚拟网桥 名称 
    private String VBName = "";
    
    // 源 MAC 地址学习模式 
    private int VBLearnMode;
    
    // 过滤 MAC 地址使能标记 
    private int VBFilterEnable;
    
    // 目的 MAC 地址学习使能标记 
    private int VBMacLrnEnable;
    
    // 虚拟网桥类型 
    private int BridgeType;
    
    // 虚拟网桥标识 
    private String VBLabel = "";
    
    // 虚拟网桥属主，网元名称 
    private String VBOwner = "";
    
    // 虚拟网桥状态 
    private short VBActiveState;
    
    // VBLink List
    private Set<TEEtherVBLinkMOPO> LinkList = new HashSet<TEEtherVBLinkMOPO>();
    
    // SCVLan List
    private Set<TEEtherVBSCVLanLinkMOPO> SCLinkList = new HashSet<TEEtherVBSCVLanLinkMOPO>();
    
    // 端口个数 
    private int PortNum;
    
    // 当前 STP 模式 
    private short STPMode ;
    
    // STP 表 
    private Set<TEEtherSTPMOPO> STPTbl = new HashSet<TEEtherSTPMOPO>();
    
    // Vlan 路由表 
    private Set<TECFVlanEntryMOPO> VlanFibDB = new HashSet<TECFVlanEntryMOPO>();
    
    // GMRP 使能标志 
    private short GMRPEnable;
    
    // GVRP 使能标志 
    private short GVRPEnable;
    
    // IGMP Snooping Protocol Enable flag
    private short IGMPProtocolEnable;
    
    
    // 接收到IP组播报文但是没能匹配表项，则丢弃该报文
    private short IGMPdiscardFlag;
    
    
    // 需要设置的MAC地址
    private Set<TEMacContentMOPO> MacContentList = new HashSet<TEMacContentMOPO>();
    
    
    
    //以太网LP
    private Set<TEEtherVBLPMOPO> VBLPList=new HashSet<TEEtherVBLPMOPO>();
    
    //STPPortList
    private Set<TEEtherSTPPortMOPO> STPPortList = new HashSet<TEEtherSTPPortMOPO>();
    
    
    //StaticIgmp
    private Set<TEVBStaticIgmpMOPO> VBStaticIgmpList=new HashSet<TEVBStaticIgmpMOPO>();
    
    
    
    public int getVBID() {
        return VBID;
    }

    public void setVBID(int vBID) {
        VBID = vBID;
    }

    public String getVBName() {
        return VBName;
    }

    /**
     * Returns the live set, so entries added through it stay on this bridge. This set takes part
     * in neither equals nor hashCode, so such edits leave both unchanged.
     */
    public Set<TEVBStaticIgmpMOPO> getVBStaticIgmpList() {
        return VBStaticIgmpList;
    }

    /**
     * Replaces the whole set by reference; apart from its getter, no method in this class reads
     * it, so even null does no harm here.
     */
    public void setVBStaticIgmpList(Set<TEVBStaticIgmpMOPO> vBStaticIgmpList) {
        VBStaticIgmpList = vBStaticIgmpList;
    }

    public void setVBName(String vBName) {
        VBName = vBName;
    }

    public int getVBLearnMode() {
        return VBLearnMode;
    }

    public void setVBLearnMode(int vBLearnMode) {
        VBLearnMode = vBLearnMode;
    }

    public int getVBFilterEnable() {
        return VBFilterEnable;
    }

    public void setVBFilterEnable(int vBFilterEnable) {
        VBFilterEnable = vBFilterEnable;
    }

    public int getVBMacLrnEnable() {
        return VBMacLrnEnable;
    }

    public void setVBMacLrnEnable(int vBMacLrnEnable) {
        VBMacLrnEnable = vBMacLrnEnable;
    }

    public int getBridgeType() {
        return BridgeType;
    }

    public void setBridgeType(int bridgeType) {
        BridgeType = bridgeType;
    }

    public String getVBLabel() {
        return VBLabel;
    }

    public void setVBLabel(String vBLabel) {
        VBLabel = vBLabel;
    }

    public String getVBOwner() {
        return VBOwner;
    }

    public void setVBOwner(String vBOwner) {
        VBOwner = vBOwner;
    }

    /**
     * The state is stored as a short and only widened to int on the way out. Because the setter
     * takes a short, nothing outside the short range can be stored.
     */
    public int getVBActiveState() {
        return VBActiveState;
    }

    public void setVBActiveState(short vBActiveState) {
        VBActiveState = vBActiveState;
    }

    /**
     * Hands back the stored set, not a copy. Adding or removing links through it changes this
     * bridge's hashCode, so don't do that while the bridge is held in a hash set or used as a map
     * key.
     */
    public Set<TEEtherVBLinkMOPO> getLinkList() {
        return LinkList;
    }

    /**
     * Null is accepted, and equals and hashCode treat it as its own value. toString, however,
     * calls size() on this set and would then throw a NullPointerException; the same holds for the
     * other set setters whose sets toString prints.
     */
    public void setLinkList(Set<TEEtherVBLinkMOPO> linkList) {
        LinkList = linkList;
    }

    public Set<TEEtherVBSCVLanLinkMOPO> getSCLinkList() {
        return SCLinkList;
    }

    public void setSCLinkList(Set<TEEtherVBSCVLanLinkMOPO> sCLinkList) {
        SCLinkList = sCLinkList;
    }

    public int getPortNum() {
        return PortNum;
    }

    public void setPortNum(int portNum) {
        PortNum = portNum;
    }

    public short getSTPMode() {
        return STPMode;
    }

    public void setSTPMode(short sTPMode) {
        STPMode = sTPMode;
    }

    public Set<TEEtherSTPMOPO> getSTPTbl() {
        return STPTbl;
    }

    public void setSTPTbl(Set<TEEtherSTPMOPO> sTPTbl) {
        STPTbl = sTPTbl;
    }

    public Set<TECFVlanEntryMOPO> getVlanFibDB() {
        return VlanFibDB;
    }

    public void setVlanFibDB(Set<TECFVlanEntryMOPO> vlanFibDB) {
        VlanFibDB = vlanFibDB;
    }

    public short getGMRPEnable() {
        return GMRPEnable;
    }

    public void setGMRPEnable(short gMRPEnable) {
        GMRPEnable = gMRPEnable;
    }

    public short getGVRPEnable() {
        return GVRPEnable;
    }

    public void setGVRPEnable(short gVRPEnable) {
        GVRPEnable = gVRPEnable;
    }

    public short getIGMPProtocolEnable() {
        return IGMPProtocolEnable;
    }

    public void setIGMPProtocolEnable(short iGMPProtocolEnable) {
        IGMPProtocolEnable = iGMPProtocolEnable;
    }

    public short getIGMPdiscardFlag() {
        return IGMPdiscardFlag;
    }

    public void setIGMPdiscardFlag(short iGMPdiscardFlag) {
        IGMPdiscardFlag = iGMPdiscardFlag;
    }

    public Set<TEMacContentMOPO> getMacContentList() {
        return MacContentList;
    }

    public void setMacContentList(Set<TEMacContentMOPO> macContentList) {
        MacContentList = macContentList;
    }

    public Set<TEEtherVBLPMOPO> getVBLPList() {
        return VBLPList;
    }

    public void setVBLPList(Set<TEEtherVBLPMOPO> vBLPList) {
        VBLPList = vBLPList;
    }

    /**
     * Starts at 1 and, for each field, multiplies the running value by 31 and adds that field's
     * hash. Short and int fields add their value directly, and null references add 0. For example,
     * BridgeType 2 gives 31*1+2=33, then GMRPEnable 1 gives 31*33+1=1024. Int overflow simply
     * wraps. The field list mirrors equals; a field added to one must be added to the other, or
     * equal bridges could hash differently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + BridgeType;
        result = prime * result + GMRPEnable;
        result = prime * result + GVRPEnable;
        result = prime * result + IGMPProtocolEnable;
        result = prime * result + IGMPdiscardFlag;
        // A HashSet's hash is the sum of its elements' hashes, so entry order never matters, but
        // each element's own hashCode does.
        result = prime * result
                + ((LinkList == null) ? 0 : LinkList.hashCode());
        result = prime
                * result
                + ((MacContentList == null) ? 0 : MacContentList.hashCode());
        result = prime * result + PortNum;
        result = prime * result
                + ((SCLinkList == null) ? 0 : SCLinkList.hashCode());
        result = prime * result + STPMode;
        result = prime * result + ((STPTbl == null) ? 0 : STPTbl.hashCode());
        result = prime * result + VBActiveState;
        result = prime * result + VBFilterEnable;
        result = prime * result + VBID;
        result = prime * result
                + ((VBLPList == null) ? 0 : VBLPList.hashCode());
        result = prime * result
                + ((VBLabel == null) ? 0 : VBLabel.hashCode());
        result = prime * result + VBLearnMode;
        result = prime * result + VBMacLrnEnable;
        result = prime * result
                + ((VBName == null) ? 0 : VBName.hashCode());
        result = prime * result
                + ((VBOwner == null) ? 0 : VBOwner.hashCode());
        result = prime * result
                + ((VlanFibDB == null) ? 0 : VlanFibDB.hashCode());
        return result;
    }

    /**
     * Accepts this class or any subclass through instanceof, then compares the same fields
     * hashCode uses and returns false at the first difference. Sets compare equal when they hold
     * the same elements regardless of order. STPPortList and VBStaticIgmpList are not compared, so
     * two bridges differing only there are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof TEEtherBridgeMOPO))
            return false;
        TEEtherBridgeMOPO other = (TEEtherBridgeMOPO) obj;
        if (BridgeType != other.BridgeType)
            return false;
        if (GMRPEnable != other.GMRPEnable)
            return false;
        if (GVRPEnable != other.GVRPEnable)
            return false;
        if (IGMPProtocolEnable != other.IGMPProtocolEnable)
            return false;
        if (IGMPdiscardFlag != other.IGMPdiscardFlag)
            return false;
        // A null set equals only another null set; an empty set and null count as different
        // values.
        if (LinkList == null) {
            if (other.LinkList != null)
                return false;
        } else if (!LinkList.equals(other.LinkList))
            return false;
        if (MacContentList == null) {
            if (other.MacContentList != null)
                return false;
        } else if (!MacContentList.equals(other.MacContentList))
            return false;
        if (PortNum != other.PortNum)
            return false;
        if (SCLinkList == null) {
            if (other.SCLinkList != null)
                return false;
        } else if (!SCLinkList.equals(other.SCLinkList))
            return false;
        if (STPMode != other.STPMode)
            return false;
        if (STPTbl == null) {
            if (other.STPTbl != null)
                return false;
        } else if (!STPTbl.equals(other.STPTbl))
            return false;
        if (VBActiveState != other.VBActiveState)
            return false;
        if (VBFilterEnable != other.VBFilterEnable)
            return false;
        // VBID is checked like any other field, so two bridges with the same ID but, say,
        // different names are not equal.
        if (VBID != other.VBID)
            return false;
        if (VBLPList == null) {
            if (other.VBLPList != null)
                return false;
        } else if (!VBLPList.equals(other.VBLPList))
            return false;
        if (VBLabel == null) {
            if (other.VBLabel != null)
                return false;
        } else if (!VBLabel.equals(other.VBLabel))
            return false;
        if (VBLearnMode != other.VBLearnMode)
            return false;
        if (VBMacLrnEnable != other.VBMacLrnEnable)
            return false;
        if (VBName == null) {
            if (other.VBName != null)
                return false;
        } else if (!VBName.equals(other.VBName))
            return false;
        if (VBOwner == null) {
            if (other.VBOwner != null)
                return false;
        } else if (!VBOwner.equals(other.VBOwner))
            return false;
        if (VlanFibDB == null) {
            if (other.VlanFibDB != null)
                return false;
        } else if (!VlanFibDB.equals(other.VlanFibDB))
            return false;
        return true;
    }

    /**
     * Live set, like the other getters. toString prints its size, but equals and hashCode never
     * read it.
     */
    public Set<TEEtherSTPPortMOPO> getSTPPortList() {
        return STPPortList;
    }

    public void setSTPPortList(Set<TEEtherSTPPortMOPO> sTPPortList) {
        STPPortList = sTPPortList;
    }

    /**
     * Prints sets as sizes rather than contents. This needs LinkList, SCLinkList, STPTbl,
     * VlanFibDB, MacContentList, VBLPList and STPPortList to be non-null, or size() throws a
     * NullPointerException. Null strings print as "null". VBStaticIgmpList is not printed at all.
     */
    @Override
    public String toString() {
        return "TEEtherBridgeMOPO [VBID=" + VBID + ", VBName=" + VBName
                + ", VBLearnMode=" + VBLearnMode + ", VBFilterEnable="
                + VBFilterEnable + ", VBMacLrnEnable=" + VBMacLrnEnable
                + ", BridgeType=" + BridgeType + ", VBLabel=" + VBLabel
                + ", VBOwner=" + VBOwner + ", VBActiveState=" + VBActiveState
                + ", LinkList.size=" + LinkList.size() + ", SCLinkList.size=" + SCLinkList.size()
                + ", PortNum=" + PortNum + ", STPMode=" + STPMode
                + ", STPTbl.size=" + STPTbl.size() + ", VlanFibDB.size=" + VlanFibDB.size() + ", GMRPEnable="
                + GMRPEnable + ", GVRPEnable=" + GVRPEnable
                + ", IGMPProtocolEnable=" + IGMPProtocolEnable
                + ", IGMPdiscardFlag=" + IGMPdiscardFlag + ", MacContentList.size="
                + MacContentList.size() + ", VBLPList.size=" + VBLPList.size()+ "STPPortList.size="
                + STPPortList.size()+ "]";
    }
}
