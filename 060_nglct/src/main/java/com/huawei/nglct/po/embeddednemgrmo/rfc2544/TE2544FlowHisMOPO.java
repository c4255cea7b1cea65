/*
 * Holds one flow record as seventeen fields, all read and written through plain getters and
 * setters. The address and description values are strings and the rest are ints. The ints start at
 * -1, except SrcAddressType, SinkAddressType and SimAddressType, which start at 1, and the strings
 * start null. Nothing is validated or converted, so an address string and its type int are stored
 * apart and may disagree. The fields match TE2544FlowMOPO, except that this class has TestNo where
 * that one has Role.
 */
package com.huawei.nglct.po.embeddednemgrmo.rfc2544;

/**
 * No equals or hashCode is declared, so two instances with the same values compare unequal and act
 * as distinct keys in hash-based collections.
 */
public class TE2544FlowHisMOPO {
    /**
     * 主键
     */
    private int ResID = -1;
    /**
     * 所属测试层次结果索性
     */
    private int TestNo = -1;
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
        // The parameter differs from ResID only in letter case, which is why no this qualifier is
        // needed.
        ResID = resID;
    }
    /**
     * TestNo
     */
    public int getTestNo() {
        return TestNo;
    }
    /**
     * TestNo
     */
    public void setTestNo(int testNo) {
        TestNo = testNo;
    }
    /**
     * Description
     */
    public String getDescription() {
        // Returns null until setDescription runs, since the string fields have no initializer.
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
        // A new instance returns 1 here, not -1, so the default cannot be told apart from a 1 that
        // a caller set.
        return SrcAddressType;
    }
    /**
     * SrcAddressType
     */
    public void setSrcAddressType(int SrcAddressType) {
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
        // The MAC string is stored exactly as passed; no format check or normalisation happens.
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
        // Accepts null or any text; SinkAddressType is not updated to match.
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
        // Starts at 1, like the two other address-type fields.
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
        // SVlan and CVlan are independent ints with no range check; any int, including -1, is
        // stored.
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
        // Stored without masking or bounds, so any int is kept as given.
        this.Tos =Tos;
    }
    /**
     * SrcPortNum
     */
    public int getSrcPortNum() {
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
        // Returns -1 until setSinkPortNum runs. The setter takes any int, so -1 may also mean the
        // value was set to -1.
        return SinkPortNum;
    }
    /**
     * SinkPortNum
     */
    public void setSinkPortNum(int SinkPortNum) {
        this.SinkPortNum =SinkPortNum;
    }
}
