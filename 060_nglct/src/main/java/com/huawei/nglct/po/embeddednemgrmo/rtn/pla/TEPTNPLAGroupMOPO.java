/*
 * Describes one aggregation group: its ID, type, protection and aggregation types, NE role, peer
 * NE, cascade settings, minimum active link count, and its major and slave port strings. Only
 * GroupID, MajorPort and LagSlavePortList decide equals and hashCode. A HashSet such as the one in
 * TEPTNPLAContainerMOPO therefore treats two groups that differ only in other fields as duplicates
 * and keeps the first one added.
 */
package com.huawei.nglct.po.embeddednemgrmo.rtn.pla;

public class TEPTNPLAGroupMOPO {
    private int GroupID;
    
    private int GroupType = 0;
    
    /**
     * ProtectType and NERole start at 255 and MiniActLinkNum at -1, not the 0 the other numeric
     * fields start with, and a caller that never sets them reads these values back.
     */
    private short ProtectType = 255;
    
    private short AggType = 0;
    
    private short NERole = 255;
    
    private int PeerNEPhysicalID = 0;
    
    private short CascadeType = 0;
    
    private String CascadePort = "";
    
    private int MiniActLinkNum = -1;
    
    /**
     * MajorPort and LagSlavePortList start null, and both count in equals and hashCode, where null
     * is treated as a value of its own.
     */
    private String MajorPort;
    
    private String LagSlavePortList;
    
    public int getGroupID() {
        return GroupID;
    }
    
    public void setGroupID(int groupID) {
        GroupID = groupID;
    }
    
    public String getMajorPort() {
        return MajorPort;
    }
    
    public void setMajorPort(String majorPort) {
        MajorPort = majorPort;
    }
    
    public String getLagSlavePortList() {
        return LagSlavePortList;
    }
    
    public void setLagSlavePortList(String lagSlavePortList) {
        LagSlavePortList = lagSlavePortList;
    }
    
    public int getGroupType() {
        return GroupType;
    }
    
    public void setGroupType(int groupType) {
        GroupType = groupType;
    }
    
    public short getProtectType() {
        return ProtectType;
    }
    
    public void setProtectType(short protectType) {
        ProtectType = protectType;
    }
    
    public short getAggType() {
        return AggType;
    }
    
    public void setAggType(short aggType) {
        AggType = aggType;
    }
    
    public short getNERole() {
        return NERole;
    }
    
    public void setNERole(short nERole) {
        NERole = nERole;
    }
    
    public int getPeerNEPhysicalID() {
        return PeerNEPhysicalID;
    }
    
    public void setPeerNEPhysicalID(int peerNEPhysicalID) {
        PeerNEPhysicalID = peerNEPhysicalID;
    }
    
    public short getCascadeType() {
        return CascadeType;
    }
    
    public void setCascadeType(short cascadeType) {
        CascadeType = cascadeType;
    }
    
    public String getCascadePort() {
        return CascadePort;
    }
    
    public void setCascadePort(String cascadePort) {
        CascadePort = cascadePort;
    }
    
    public int getMiniActLinkNum() {
        return MiniActLinkNum;
    }
    
    public void setMiniActLinkNum(int miniActLinkNum) {
        MiniActLinkNum = miniActLinkNum;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds GroupID, LagSlavePortList and MajorPort in that order with multiplier 31. For
        // GroupID 5 and both strings null the result runs 31*1+5 = 36, then 1116, then 34596.
        result = prime * result + GroupID;
        result = prime * result + ((LagSlavePortList == null) ? 0 : LagSlavePortList.hashCode());
        result = prime * result + ((MajorPort == null) ? 0 : MajorPort.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEPTNPLAGroupMOPO other = (TEPTNPLAGroupMOPO)obj;
        // Compares the same three fields that hashCode uses, so equal objects always get equal
        // hashes; ProtectType, NERole, CascadePort and the remaining fields are never compared.
        if (GroupID != other.GroupID) {
            return false;
        }
        if (LagSlavePortList == null) {
            if (other.LagSlavePortList != null) {
                return false;
            }
        }
        else if (!LagSlavePortList.equals(other.LagSlavePortList)) {
            return false;
        }
        if (MajorPort == null) {
            if (other.MajorPort != null) {
                return false;
            }
        }
        else if (!MajorPort.equals(other.MajorPort)) {
            return false;
        }
        return true;
    }
    
}
