/*
 * Carries the board attributes bound to a PTP clock (slot, port, board type, packet type, VLAN DE
 * and VLAN ID) through plain getters and setters. There is no constructor, so every field starts
 * at 0. Instances are kept in a board set held by TEPTPClockPropertyMOPO.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

/**
 * Description PTP 时钟网元绑定的单板属性
 */
public class TEPTPClockETHBoardAttribMOPO {
    
    /**
     * 绑定时钟网元的板卡槽号
     */
    private int SlotID;
    
    /**
     * 绑定以太网口
     */
    private int PortID;
    
    /**
     * 绑定单板类型
     */
    private int BrdType;
    
    /**
     * 网络类型
     */
    private short PacketType;
    
    /**
     * DE
     */
    private short VLANDE;
    
    /**
     * 板卡VLAN ID
     */
    private int VLANID;

    public int getSlotID() {
        return SlotID;
    }

    public void setSlotID(int slotID) {
        SlotID = slotID;
    }

    public int getPortID() {
        return PortID;
    }

    public void setPortID(int portID) {
        PortID = portID;
    }

    public int getBrdType() {
        return BrdType;
    }

    public void setBrdType(int brdType) {
        BrdType = brdType;
    }

    public short getPacketType() {
        return PacketType;
    }

    public void setPacketType(short packetType) {
        PacketType = packetType;
    }

    public short getVLANDE() {
        return VLANDE;
    }

    public void setVLANDE(short vLANDE) {
        VLANDE = vLANDE;
    }

    public int getVLANID() {
        return VLANID;
    }

    public void setVLANID(int vLANID) {
        VLANID = vLANID;
    }

    /**
     * Each object prints this way as one element of the board set inside
     * TEPTPClockPropertyMOPO.toString. The class declares no equals or hashCode, so that HashSet
     * keeps two objects with equal fields as separate entries.
     */
    @Override
    public String toString() {
        return "TEPTPClockETHBoardAttribMOPO [SlotID=" + SlotID + ", PortID=" + PortID + ", BrdType=" + BrdType
                + ", PacketType=" + PacketType + ", VLANDE=" + VLANDE + ", VLANID=" + VLANID + "]";
    }
    
    
}
