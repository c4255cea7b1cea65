/*
 * Holds the configuration and runtime status of one ERPS instance on a slot: east, west and RPL
 * ports with sub-slots, control VLAN, timers, MAC addresses, and status values such as RPL
 * blocking, forwarding, state machine and port states. Every field is a plain int or String moved
 * through a getter and setter pair without range checks. setDesMacAddr is the only setter that
 * changes its input, converting it with TEConvertUtil.strToMAC before storing it.
 */
package com.huawei.nglct.po.embeddednemgrmo;

import com.huawei.nglct.util.string.TEConvertUtil;

public class TEETHERPSMOPO {

    /**
     * slotID
     */
    private int SlotID;
    /**
     * ERPS
     */
    private int ErpsID;
    /**
     * 东向端口
     */
    private int EastPortID;
    /**
     * 西向端口
     */
    private int WestPortID;
    /**
     * RPL端口
     */
    private int RplPortID;
    /**
     * 是否为RPL Owner
     */
    private int IsRplOwner;
    /**
     * 控制vlan
     */
    private int CtrlVlan;
    /**
     * 目的MAC地址
     */
    private String DesMacAddr;
    /**
     * 保护倒换Hold Off 时间
     */
    private int HoldOffTime;
    /**
     * 保护倒换WTR 时间
     */
    private int WtrTime;
    /**
     * 保护倒换Guard 时间
     */
    private int GuardTime;
    /**
     * 网元层级
     */
    private int EntityLevel;
    /**
     * ERPS包发送间隔
     */
    private int PktTrsInterval;
    /**
     * EastSubSlotId
     */
    private int EastSubSlotId;
    /**
     * WestSubSlotId
     */
    private int WestSubSlotId;
    /**
     * 最近一次倒换请求
     */
    private int LastSwitchReq;
    /**
     * RPL Blocked Status
     */
    private int RBStatus;
    /**
     * Data Forward Status
     */
    private int DNFStatus;
    /**
     * State Machine Status
     */
    private int StateMachineStatus;
    /**
     * NE Carried with Cur Pckt
     */
    private String NECarriedWithCurPckt;
    /**
     * East Port Status
     */
    private int EastPortStatus;
    /**
     * West Port Status
     */
    private int WestPortStatus;
    /**
     * 当前网元的MAC地址
     */
    private String CurNodeMacAddr;
    /**
     * 兼容性版本
     */
    private int CompatibleVersion;
    /**
     * Major Ring ID
     */
    private int MajorRingID;
    
    /**
     * SlotID and ErpsID are the only identifiers held here; no equals or hashCode uses them, so
     * instances compare by reference.
     */
    public int getSlotID() {
        return SlotID;
    }
    
    public void setSlotID(int slotID) {
        this.SlotID = slotID;
    }
    
    public int getErpsID() {
        return ErpsID;
    }
    
    public void setErpsID(int erpsID) {
        this.ErpsID = erpsID;
    }
    
    public int getEastPortID() {
        return EastPortID;
    }
    
    public void setEastPortID(int eastPortID) {
        this.EastPortID = eastPortID;
    }
    
    public int getWestPortID() {
        return WestPortID;
    }
    
    public void setWestPortID(int westPortID) {
        this.WestPortID = westPortID;
    }
    
    /**
     * Held as an int rather than a boolean, so callers test it against numbers; any int is
     * accepted.
     */
    public int getIsRplOwner() {
        return IsRplOwner;
    }
    
    public void setIsRplOwner(int isRplOwner) {
        this.IsRplOwner = isRplOwner;
    }
    
    public int getRplPortID() {
        return RplPortID;
    }
    
    public void setRplPortID(int rplPortID) {
        this.RplPortID = rplPortID;
    }
    
    public int getCtrlVlan() {
        return CtrlVlan;
    }
    
    public void setCtrlVlan(int ctrlVlan) {
        this.CtrlVlan = ctrlVlan;
    }
    
    /**
     * Returns the converted value stored by setDesMacAddr, not the string originally passed in.
     */
    public String getDesMacAddr() {
        return DesMacAddr;
    }
    
    public void setDesMacAddr(String desMacAddr) {
        // The input goes through TEConvertUtil.strToMAC before it is stored, so reading it back
        // can differ from what was set; behaviour on null or malformed input is whatever that
        // helper does.
        this.DesMacAddr = TEConvertUtil.strToMAC(desMacAddr);
    }
    
    public int getHoldOffTime() {
        return HoldOffTime;
    }
    
    /**
     * HoldOffTime, WtrTime and GuardTime are stored as given, with no unit conversion or limit; a
     * negative value is kept as it is.
     */
    public void setHoldOffTime(int holdOffTime) {
        this.HoldOffTime = holdOffTime;
    }
    
    public int getWtrTime() {
        return WtrTime;
    }

    public void setWtrTime(int wtrTime) {
        this.WtrTime = wtrTime;
    }

    public int getGuardTime() {
        return GuardTime;
    }

    public void setGuardTime(int guardTime) {
        this.GuardTime = guardTime;
    }

    public int getPktTrsInterval() {
        return PktTrsInterval;
    }

    /**
     * PktTrsInterval likewise has no lower bound here; 0 is accepted.
     */
    public void setPktTrsInterval(int pktTrsInterval) {
        this.PktTrsInterval = pktTrsInterval;
    }

    public int getEntityLevel() {
        return EntityLevel;
    }

    public void setEntityLevel(int entityLevel) {
        this.EntityLevel = entityLevel;
    }

    public int getLastSwitchReq() {
        return LastSwitchReq;
    }

    public void setLastSwitchReq(int lastSwitchReq) {
        this.LastSwitchReq = lastSwitchReq;
    }

    public int getRBStatus() {
        return RBStatus;
    }

    /**
     * The parameter is just status, as in setDNFStatus, so the method name is the only hint of
     * which status is set.
     */
    public void setRBStatus(int status) {
        this.RBStatus = status;
    }
    
    public int getDNFStatus() {
        return DNFStatus;
    }
    
    public void setDNFStatus(int status) {
        this.DNFStatus = status;
    }

    public int getStateMachineStatus() {
        return StateMachineStatus;
    }

    public void setStateMachineStatus(int stateMachineStatus) {
        StateMachineStatus = stateMachineStatus;
    }

    public String getNECarriedWithCurPckt() {
        return NECarriedWithCurPckt;
    }

    /**
     * Stores the text unchanged; unlike DesMacAddr, no conversion is applied.
     */
    public void setNECarriedWithCurPckt(String carriedWithCurPckt) {
        NECarriedWithCurPckt = carriedWithCurPckt;
    }

    public int getEastSubSlotId() {
        return EastSubSlotId;
    }

    public void setEastSubSlotId(int eastSubSlotId) {
        EastSubSlotId = eastSubSlotId;
    }

    public int getWestSubSlotId() {
        return WestSubSlotId;
    }

    public void setWestSubSlotId(int westSubSlotId) {
        WestSubSlotId = westSubSlotId;
    }

    public int getEastPortStatus() {
        return EastPortStatus;
    }

    public void setEastPortStatus(int eastPortStatus) {
        EastPortStatus = eastPortStatus;
    }

    public int getWestPortStatus() {
        return WestPortStatus;
    }

    public void setWestPortStatus(int westPortStatus) {
        WestPortStatus = westPortStatus;
    }

    public String getCurNodeMacAddr() {
        return CurNodeMacAddr;
    }

    /**
     * CurNodeMacAddr, unlike DesMacAddr, is stored exactly as passed, without strToMAC, so the two
     * MAC fields may hold different formats.
     */
    public void setCurNodeMacAddr(String curNodeMacAddr) {
        CurNodeMacAddr = curNodeMacAddr;
    }

    public int getCompatibleVersion() {
        return CompatibleVersion;
    }

    /**
     * CompatibleVersion and MajorRingID accept any int; nothing here ties MajorRingID to ErpsID.
     */
    public void setCompatibleVersion(int compatibleVersion) {
        CompatibleVersion = compatibleVersion;
    }

    public int getMajorRingID() {
        return MajorRingID;
    }

    public void setMajorRingID(int majorRingID) {
        MajorRingID = majorRingID;
    }    
}
