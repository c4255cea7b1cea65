/*
 * Gathers the properties of a PTP clock source, or a virtual one, into one object. It holds scalar
 * settings such as enable flags, work mode, domain, quality and priorities, plus three sets of
 * child objects: source ports, bound Ethernet boards and exported clocks. The constructor creates
 * the three sets empty. Callers fill them through the getters or replace them through the setters,
 * and toString prints the scalars followed by each set's elements. No field is checked or derived,
 * and every scalar starts at 0 and PTPClockID at null.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

import java.util.HashSet;
import java.util.Set;

/**
 * Description PTP时钟源 或 PTP虚拟时钟源 的属性
 */
public class TEPTPClockPropertyMOPO {
    
    /**
     * PTP功能使能
     */
    private short PTPEnable;
    
    /**
     * PTP时钟工作模式
     */
    private short PTPClockWorkMode;
    
    /**
     * PTP时钟源ID
     */
    private long PTPClockSrcID;
    
    /**
     * 主端Clock时间戳
     */
    private long PTPClkTimestamp;
    
    /**
     * 时钟ID
     */
    private String PTPClockID;
    
    /**
     * PTP时钟域
     */
    private short PTPDomain;
    
    /**
     * PTP时钟等级
     */
    private short PTPQuality;
    
    /**
     * 时钟精度
     */
    private short PTPPrecision;
    
    /**
     * 时钟偏移
     */
    private int PTPOffset;
    
    /**
     * 本地时钟源类型
     */
    private short PTPLocalSrcType;
    
    /**
     * 优先级1
     */
    private short PTPSrcPriority1;
    
    /**
     * 优先级2
     */
    private short PTPSrcPriority2;
    
    /**
     * 是否使能时间和频率信息
     */
    private short PtpInfoMode;
    
    /**
     * 是否传递时间信息
     */
    private short PtpTimeEnable;
    
    /**
     * 是否传递频率信息
     */
    private short PtpFreqEnable;
    
    /**
     * 只作为标准Slave端时钟源
     */
    private short PTPClockSlaveOnly;
    
    /**
     * 是否修改BMC源选择算法
     */
    private short StaticBMC;
    
    /**
     * PTP时钟源列表
     */
    private Set<TEPTPClockSourceAttribMOPO> PTPClockSourceList;
    
    /**
     * Holds TEPTPClockETHBoardAttribMOPO entries. That class declares no equals or hashCode, so
     * this set compares entries by identity, and two objects with the same field values give two
     * elements.
     */
    private Set<TEPTPClockETHBoardAttribMOPO> PTPClockETHBoardAtrbList;
    
    /**
     * Holds TEPTPExportClockAttribMOPO entries. Like the other two sets, it is empty rather than
     * null right after construction.
     */
    private Set<TEPTPExportClockAttribMOPO> PTPExportClockAttribList;


    /**
     * Creating the three sets here means the getters return an empty set, not null, on a new
     * object, so a caller can add to them at once. A set becomes null again only if a setter is
     * given null.
     */
    public TEPTPClockPropertyMOPO() {
        super();
        PTPClockSourceList = new HashSet<TEPTPClockSourceAttribMOPO>();
        PTPClockETHBoardAtrbList = new HashSet<TEPTPClockETHBoardAttribMOPO>();
        PTPExportClockAttribList = new HashSet<TEPTPExportClockAttribMOPO>();
    }

    public short getPTPEnable() {
        return PTPEnable;
    }

    public void setPTPEnable(short pTPEnable) {
        PTPEnable = pTPEnable;
    }

    public short getPTPClockWorkMode() {
        return PTPClockWorkMode;
    }

    public void setPTPClockWorkMode(short pTPClockWorkMode) {
        PTPClockWorkMode = pTPClockWorkMode;
    }

    public long getPTPClockSrcID() {
        return PTPClockSrcID;
    }

    public void setPTPClockSrcID(long pTPClockSrcID) {
        PTPClockSrcID = pTPClockSrcID;
    }

    public String getPTPClockID() {
        return PTPClockID;
    }

    public void setPTPClockID(String pTPClockID) {
        PTPClockID = pTPClockID;
    }

    public short getPTPDomain() {
        return PTPDomain;
    }

    public void setPTPDomain(short pTPDomain) {
        PTPDomain = pTPDomain;
    }

    public short getPTPQuality() {
        return PTPQuality;
    }

    public void setPTPQuality(short pTPQuality) {
        PTPQuality = pTPQuality;
    }

    public short getPTPPrecision() {
        return PTPPrecision;
    }

    public void setPTPPrecision(short pTPPrecision) {
        PTPPrecision = pTPPrecision;
    }

    public int getPTPOffset() {
        return PTPOffset;
    }

    public void setPTPOffset(int pTPOffset) {
        PTPOffset = pTPOffset;
    }

    public short getPTPLocalSrcType() {
        return PTPLocalSrcType;
    }

    public void setPTPLocalSrcType(short pTPLocalSrcType) {
        PTPLocalSrcType = pTPLocalSrcType;
    }

    public long getPTPClkTimestamp() {
        return PTPClkTimestamp;
    }

    public void setPTPClkTimestamp(long pTPClkTimestamp) {
        PTPClkTimestamp = pTPClkTimestamp;
    }

    public short getPTPSrcPriority1() {
        return PTPSrcPriority1;
    }

    public void setPTPSrcPriority1(short pTPSrcPriority1) {
        PTPSrcPriority1 = pTPSrcPriority1;
    }

    public short getPTPSrcPriority2() {
        return PTPSrcPriority2;
    }

    public void setPTPSrcPriority2(short pTPSrcPriority2) {
        PTPSrcPriority2 = pTPSrcPriority2;
    }

    public short getPtpInfoMode() {
        return PtpInfoMode;
    }

    public void setPtpInfoMode(short ptpInfoMode) {
        PtpInfoMode = ptpInfoMode;
    }

    public short getPtpTimeEnable() {
        return PtpTimeEnable;
    }

    public void setPtpTimeEnable(short ptpTimeEnable) {
        PtpTimeEnable = ptpTimeEnable;
    }

    public short getPtpFreqEnable() {
        return PtpFreqEnable;
    }

    public void setPtpFreqEnable(short ptpFreqEnable) {
        PtpFreqEnable = ptpFreqEnable;
    }

    public short getPTPClockSlaveOnly() {
        return PTPClockSlaveOnly;
    }

    public void setPTPClockSlaveOnly(short pTPClockSlaveOnly) {
        PTPClockSlaveOnly = pTPClockSlaveOnly;
    }

    public short getStaticBMC() {
        return StaticBMC;
    }

    public void setStaticBMC(short staticBMC) {
        StaticBMC = staticBMC;
    }

    /**
     * Returns the stored set itself, not a copy, so an element added or removed through the result
     * changes this object. TEPTPClockSourceAttribMOPO has no equals or hashCode, so duplicates are
     * judged by identity.
     */
    public Set<TEPTPClockSourceAttribMOPO> getPTPClockSourceList() {
        return PTPClockSourceList;
    }

    /**
     * Stores the given set as it is, so later changes made by the caller show through this object.
     * Null is accepted, and toString then prints null for this set.
     */
    public void setPTPClockSourceList(Set<TEPTPClockSourceAttribMOPO> pTPClockSourceList) {
        PTPClockSourceList = pTPClockSourceList;
    }

    public Set<TEPTPClockETHBoardAttribMOPO> getPTPClockETHBoardAtrbList() {
        return PTPClockETHBoardAtrbList;
    }

    public void setPTPClockETHBoardAtrbList(Set<TEPTPClockETHBoardAttribMOPO> pTPClockETHBoardAtrbList) {
        PTPClockETHBoardAtrbList = pTPClockETHBoardAtrbList;
    }
    
    /**
     * Returns the live set, as the other two set getters do. How its elements compare for
     * duplicates depends on TEPTPExportClockAttribMOPO.
     */
    public Set<TEPTPExportClockAttribMOPO> getPTPExportClockAttribList() {
        return PTPExportClockAttribList;
    }

    public void setPTPExportClockAttribList(Set<TEPTPExportClockAttribMOPO> pTPExportClockAttribList) {
        PTPExportClockAttribList = pTPExportClockAttribList;
    }

    /**
     * The scalars print in a different order from their declaration, with PTPClkTimestamp right
     * after PTPEnable. Each set prints through its own toString as bracketed, comma-separated
     * elements. A HashSet gives them in hash order, not the order they were added. For example,
     * two source ports and no boards print as PTPClockSourceList=[TEPTPClockSourceAttribMOPO
     * [...], TEPTPClockSourceAttribMOPO [...]], PTPClockETHBoardAtrbList=[].
     */
    @Override
    public String toString() {
        return "TEPTPClockPropertyMOPO [PTPEnable=" + PTPEnable + ",PTPClkTimestamp=" + PTPClkTimestamp 
                + ", PTPClockWorkMode=" + PTPClockWorkMode + ", PTPClockSrcID=" + PTPClockSrcID + ", PTPClockID=" + PTPClockID + ", PTPDomain=" + PTPDomain
                + ", PTPQuality=" + PTPQuality + ", PTPPrecision=" + PTPPrecision + ", PTPOffset=" + PTPOffset + ", PTPLocalSrcType=" + PTPLocalSrcType 
                + ", PTPSrcPriority1=" + PTPSrcPriority1 + ", PTPSrcPriority2=" + PTPSrcPriority2 + ", PtpInfoMode=" + PtpInfoMode 
                + ", PtpTimeEnable=" + PtpTimeEnable + ", PtpFreqEnable=" + PtpFreqEnable + ", PTPClockSlaveOnly=" + PTPClockSlaveOnly + ", StaticBMC=" + StaticBMC 
                + ", PTPClockSourceList=" + PTPClockSourceList + ", PTPClockETHBoardAtrbList=" + PTPClockETHBoardAtrbList + ", PTPExportClockAttribList="
                +PTPExportClockAttribList + "]";
    }
    
    
}
