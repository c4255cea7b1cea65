/*
 * Holds one flow record as seventeen fields with plain getters and setters and no other behaviour.
 * Int fields default to -1, apart from the three address-type fields, which default to 1, and
 * string fields default to null. Role takes the place of the TestNo in TE2544FlowHisMOPO;
 * otherwise the two classes have the same fields, defaults and accessors. Copying one into the
 * other therefore means calling each matching getter and setter pair, with Role and TestNo left to
 * the caller.
 */
package com.huawei.nglct.po.embeddednemgrmo.rfc2544;

/**
 * Has only the implicit no-argument constructor, so callers fill a record by calling setters one
 * by one after construction.
 */
public class TE2544FlowMOPO {
    /**
     * 主键
     */
    private int ResID = -1;
    /**
     * 角色
     */
    private int Role = -1;
    /**
     * 流量
     */
    private String Description;
    /**
     * 源IP
     */
    private String SrcAddress;
    /**
     * 源IP类型
     */
    private int SrcAddressType = 1;
    /**
     * 源Mac地址
     */
    private String SrcMacAddress;
    /**
     * 目的IP
     */
    private String SinkAddress;
    /**
     * 目的IP类型
     */
    private int SinkAddressType = 1;
    /**
     * 目的Mac地址
     */
    private String SinkMacAddress;
    /**
     * SimulatorIP
     */
    private String SimulatorIP;
    /**
     * SimAddressType
     */
    private int SimAddressType = 1;
    /**
     * SVlan
     */
    private int SVlan = -1;
    /**
     * CVlan
     */
    private int CVlan = -1;
    /**
     * Priority
     */
    private int Priority = -1;
    /**
     * Tos
     */
    private int Tos = -1;
    /**
     * 源端口
     */
    private int SrcPortNum = -1;
    /**
     * 目的端口
     */
    private int SinkPortNum = -1;

    /**
     * ResID
     */
    public int getResID() {
        return ResID;
    }
    /**
     * ResID
     */
    public void setResID(int resID) {
        ResID = resID;
    }
    /**
     * Role
     */
    public int getRole() {
        // Returns -1 until setRole runs; no set of allowed role values is enforced here.
        return Role;
    }
    /**
     * Role
     */
    public void setRole(int role) {
        // The lower-case parameter avoids shadowing, so the bare assignment writes the field.
        Role = role;
    }
    /**
     * Description
     */
    public String getDescription() {
        return Description;
    }
    /**
     * Description
     */
    public void setDescription(String Description) {
        this.Description = Description;
    }
    /**
     * SrcAddress
     */
    public String getSrcAddress() {
        // Returns null when no source address was set.
        return SrcAddress;
    }
    /**
     * SrcAddress
     */
    public void setSrcAddress(String SrcAddress) {
        this.SrcAddress = SrcAddress;
    }
    /**
     * SrcAddressType
     */
    public int getSrcAddressType() {
        return SrcAddressType;
    }
    /**
     * SrcAddressType
     */
    public void setSrcAddressType(int SrcAddressType) {
        // Overwrites the default of 1; any int is accepted.
        this.SrcAddressType = SrcAddressType;
    }
    /**
     * SrcMacAddress
     */
    public String getSrcMacAddress() {
        return SrcMacAddress;
    }
    /**
     * SrcMacAddress
     */
    public void setSrcMacAddress(String SrcMacAddress) {
        this.SrcMacAddress = SrcMacAddress;
    }
    /**
     * SinkAddress
     */
    public String getSinkAddress() {
        return SinkAddress;
    }
    /**
     * SinkAddress
     */
    public void setSinkAddress(String SinkAddress) {
        // Stores the reference as given, null included.
        this.SinkAddress = SinkAddress;
    }
    /**
     * SinkAddressType
     */
    public int getSinkAddressType() {
        return SinkAddressType;
    }
    /**
     * SinkAddressType
     */
    public void setSinkAddressType(int SinkAddressType) {
        this.SinkAddressType = SinkAddressType;
    }
    /**
     * SinkMacAddress
     */
    public String getSinkMacAddress() {
        return SinkMacAddress;
    }
    /**
     * SinkMacAddress
     */
    public void setSinkMacAddress(String SinkMacAddress) {
        this.SinkMacAddress = SinkMacAddress;
    }
    /**
     * SimulatorIP
     */
    public String getSimulatorIP() {
        // Returns null until setSimulatorIP runs; its type int, SimAddressType, is set separately.
        return SimulatorIP;
    }
    /**
     * SimulatorIP
     */
    public void setSimulatorIP(String SimulatorIP) {
        this.SimulatorIP = SimulatorIP;
    }
    /**
     * SimAddressType
     */
    public int getSimAddressType() {
        return SimAddressType;
    }
    /**
     * SimAddressType
     */
    public void setSimAddressType(int SimAddressType) {
        this.SimAddressType = SimAddressType;
    }
    /**
     * SVlan
     */
    public int getSVlan() {
        return SVlan;
    }
    /**
     * SVlan
     */
    public void setSVlan(int SVlan) {
        // No check relates SVlan to CVlan; either may be set alone.
        this.SVlan = SVlan;
    }
    /**
     * CVlan
     */
    public int getCVlan() {
        return CVlan;
    }
    /**
     * CVlan
     */
    public void setCVlan(int CVlan) {
        this.CVlan =CVlan;
    }
    /**
     * Priority
     */
    public int getPriority() {
        return Priority;
    }
    /**
     * Priority
     */
    public void setPriority(int Priority) {
        // Priority is stored as any int, with no bounds check.
        this.Priority =Priority;
    }
    /**
     * Tos
     */
    public int getTos() {
        return Tos;
    }
    /**
     * Tos
     */
    public void setTos(int Tos) {
        this.Tos =Tos;
    }
    /**
     * SrcPortNum
     */
    public int getSrcPortNum() {
        // Reads -1 on a new instance, the same default as SinkPortNum.
        return SrcPortNum;
    }
    /**
     * SrcPortNum
     */
    public void setSrcPortNum(int SrcPortNum) {
        this.SrcPortNum =SrcPortNum;
    }
    /**
     * SinkPortNum
     */
    public int getSinkPortNum() {
        return SinkPortNum;
    }
    /**
     * SinkPortNum
     */
    public void setSinkPortNum(int SinkPortNum) {
        // Like the other setters, it returns nothing and does not report whether the value
        // changed.
        this.SinkPortNum =SinkPortNum;
    }
}
