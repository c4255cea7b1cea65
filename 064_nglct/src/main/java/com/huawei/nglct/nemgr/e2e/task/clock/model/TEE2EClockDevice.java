/*
 * Holds the PTP clock state of one network element: clock type, domain, sync states, a set of
 * aging-operator fields, the grandmaster location and BMC data. It is the root of the model,
 * owning a list of TEE2EClockSource entries and a list of TEE2EClockPort entries that start empty
 * and can be replaced by setters. Identity rests on neID alone, so devices with the same neID
 * count as one in sets and maps whatever their other fields hold. Most int fields start at -1 as
 * an unset marker, except neID, poOperMask, poSearchMode and staticBMC, which start at 0.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 时钟设备类
 */
public class TEE2EClockDevice {

    /**
     * Only this field takes part in equals and hashCode, so changing it while the device sits in a
     * hash-based collection leaves the entry under its old bucket.
     */
    private int neID;

    /**
     * PTP 时钟类型
    */
    private int ptpClockType = -1;

    /**
     * PTP 时钟域
    */
    private int clockDomain = -1;

    /**
     * PTP 时钟源列表
     */
    private List<TEE2EClockSource> clockSourceList = new ArrayList<TEE2EClockSource>();

    /**
     * PTP PORT 列表
    */
    private List<TEE2EClockPort> clockPortList = new ArrayList<TEE2EClockPort>();

    /**
     * 时钟同步状态
     */
    private int clockSyncState = -1;

    /**
     * 时间同步状态
     */
    private int timeSyncState = -1;

    /**
     * 老化算子操作掩码
     */
    private int poOperMask = 0;

    /**
     * 老化算子搜索模式
     */
    private int poSearchMode = 0;

    /**
     * 老化算子锁定时钟状态
     */
    private int poClockLockState = -1;

    /**
     * 老化算子时间锁定
     */
    private int poTimeLockState = -1;

    /**
     * 老化算子补偿类型
     */
    private int poValidStep = -1;

    /**
     * 老化算子时钟设备类型
     */
    private int clockDevType = -1;

    /**
     * 老化算子适配信息
     */
    private int poAdaptInfo = -1;

    /**
     * GrandMaster信息的下标:
     * neID,slotID,portID,inputportID
     */
    public static final int GRANDMASTER_NEID_INDEX = 0;
    /**
     * These constants index into grandMaster, so slot 0 holds the element ID, 1 the slot, 2 the
     * port and 3 the input port.
     */
    public static final int GRANDMASTER_SLOTID_INDEX = 1;
    public static final int GRANDMASTER_PORTID_INDEX = 2;
    public static final int GRANDMASTER_INPUTPORTID_INDEX = 3;
    /**
     * This marker is distinct from the -1 that each grandMaster entry starts with, so code reading
     * the array can tell an untraceable clock apart from a value never filled in.
     */
    public static final int GRANDMASTER_TRACE_UNKNOWN_CLOCK = -200; // 无法追溯的时钟
    /**
     * Four entries, one per GRANDMASTER_*_INDEX constant; all start at -1 until set.
     */
    private int[] grandMaster = new int[]{-1, -1, -1, -1};

    /**
     * 默认BMC信息
     */
    private int staticBMC = 0; // 静态配置的从时钟信息

    /**
     * Starts as an empty TEE2EBMCData whose int fields are all 0, so getBmcData does not return
     * null unless setBmcData is given null.
     */
    private TEE2EBMCData bmcData = new TEE2EBMCData();
    
    /**
     * 网元时钟源ID
     */
    private String neClockSrcID = "";

    /**
     * 老化算子对标记新旧的掩码
     */
    private long poTimeMask = -1L;

    /**
     * Stores the caller's array reference itself, so later writes to that array by the caller show
     * through getGrandMaster; no length check is made, and readers indexing with the constants
     * expect at least four entries.
     */
    public void setGrandMaster(int[] grandMaster) {
        this.grandMaster = grandMaster;
    }

    /**
     * Sole setter for poTimeMask despite its different name; the field starts at -1L.
     */
    public void setPoTimeMaskMark(long poLastMark) {
        this.poTimeMask = poLastMark;
    }

    /**
     * Result is 31 + neID, for example neID 5 gives 36; this stays consistent with equals because
     * both use neID alone.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        return result;
    }

    /**
     * Two devices are equal only when their runtime classes match exactly and their neID values
     * match; lists, states and grandMaster are ignored.
     */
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
        TEE2EClockDevice other = (TEE2EClockDevice) obj;
        if (neID != other.neID) {
            return false;
        }
        return true;
    }
    
    /**
     * 重写toString方法
     * 
     * @return 输出字符串数据
     */
    @Override
    public String toString() {
        // The lists print through their elements' toString; grandMaster, staticBMC, bmcData and
        // neClockSrcID are left out of this text.
        return "TEE2EClockDevice(" + "neID=" + getNeID() + ", ptpClockType=" + getPtpClockType() + ", clockDomain="
            + getClockDomain() + ", clockSourceList=" + getClockSourceList() + ", clockPortList="
            + getClockPortList() + ", clockSyncState=" + getClockSyncState() + ", timeSyncState=" + getTimeSyncState()
            + ", poOperMask=" + getPoOperMask() + ", poSearchMode=" + getPoSearchMode() + ", poClockLockState="
            + getPoClockLockState() + ", poTimeLockState=" + getPoTimeLockState() + ", poValidStep=" + getPoValidStep()
            + ", clockDevType=" + getClockDevType() + ", poAdaptInfo=" + getPoAdaptInfo() + ", poTimeMask="
            + getPoTimeMask() + ")";
    } 
    
    /**
     * 获取NeID 
     * 
     * @return NeID
     */
    public int getNeID() {
        return neID;
    } 
    
    /**
     * 获取时钟类型
     * 
     * @return 时钟类型
     */
    public int getPtpClockType() {
        return ptpClockType;
    } 
    
    /**
     * 获取时钟域 
     * 
     * @return 时钟域
     */
    public int getClockDomain() {
        return clockDomain;
    } 
    
    /**
     * 获取时钟源列表
     * 
     * @return 时钟源列表
     */
    public List<TEE2EClockSource> getClockSourceList() {
        // Returns the live list, so adding or removing through the result changes this device.
        return clockSourceList;
    } 
    
    /**
     * 获取端口列表
     * 
     * @return 端口列表
     */
    public List<TEE2EClockPort> getClockPortList() {
        // Returns the live list, so changes through the result change this device.
        return clockPortList;
    } 
    
    /**
     * 获取时钟同步状态
     * 
     * @return 时钟同步状态
     */
    public int getClockSyncState() {
        return clockSyncState;
    } 
    
    /**
     * 获取时间同步状态
     * 
     * @return 时间同步状态
     */
    public int getTimeSyncState() {
        return timeSyncState;
    } 
    
    /**
     * 获取老化算子操作掩码
     * 
     * @return 老化算子操作掩码
     */
    public int getPoOperMask() {
        return poOperMask;
    } 
    
    /**
     * 获取老化算子搜索模式
     * 
     * @return 老化算子搜索模式
     */
    public int getPoSearchMode() {
        return poSearchMode;
    }
    
    /**
     * 获取老化算子时钟锁定状态
     * 
     * @return 老化算子时钟锁定状态
     */
    public int getPoClockLockState() {
        return poClockLockState;
    } 
    
    /**
     * 获取老化算子时间锁定
     * 
     * @return 老化算子时间锁定
     */
    public int getPoTimeLockState() {
        return poTimeLockState;
    } 
     
    /**
     * 获取老化算子补偿类型
     * 
     * @return 老化算子补偿类型
     */
    public int getPoValidStep() {
        return poValidStep;
    } 
    
    /**
     * 获取老化算子时钟设备类型
     * 
     * @return  老化算子时钟设备类型
     */
    public int getClockDevType() {
        return clockDevType;
    }
     
    /**
     *  获取老化算子适配信息
     * 
     * @return 老化算子适配信息
     */
    public int getPoAdaptInfo() {
        return poAdaptInfo;
    } 
    
    /**
     *  获取GrandMaster信息
     * 
     * @return GrandMaster信息
     */
    public int[] getGrandMaster() {
        // Returns the internal array, so writes to it alter this device's grandmaster data
        // directly.
        return grandMaster;
    }
    
    /**
     *  获取默认BMC信息
     * 
     * @return 默认BMC信息
     */
    public int getStaticBMC() {
        return staticBMC;
    }
    
    public TEE2EBMCData getBmcData() {
        return bmcData;
    } 
    
    public String getNeClockSrcID() {
        return neClockSrcID;
    } 
    
    public long getPoTimeMask() {
        return poTimeMask;
    } 
    
    public void setNeID(int neID) {
        this.neID = neID;
    } 
    
    public void setPtpClockType(int ptpClockType) {
        this.ptpClockType = ptpClockType;
    } 
    
    public void setClockDomain(int clockDomain) {
        this.clockDomain = clockDomain;
    } 
    
    /**
     * Replaces the list reference outright; passing null makes getClockSourceList return null.
     */
    public void setClockSourceList(List<TEE2EClockSource> clockSourceList) {
        this.clockSourceList = clockSourceList;
    } 
    
    /**
     * Replaces the list reference outright; passing null makes getClockPortList return null.
     */
    public void setClockPortList(List<TEE2EClockPort> clockPortList) {
        this.clockPortList = clockPortList;
    } 
    
    public void setClockSyncState(int clockSyncState) {
        this.clockSyncState = clockSyncState;
    } 
    
    public void setTimeSyncState(int timeSyncState) {
        this.timeSyncState = timeSyncState;
    } 
    
    public void setPoOperMask(int poOperMask) {
        this.poOperMask = poOperMask;
    } 
    
    public void setPoSearchMode(int poSearchMode) {
        this.poSearchMode = poSearchMode;
    } 
    
    public void setPoClockLockState(int poClockLockState) {
        this.poClockLockState = poClockLockState;
    } 
    
    public void setPoTimeLockState(int poTimeLockState) {
        this.poTimeLockState = poTimeLockState;
    } 
    
    public void setPoValidStep(int poValidStep) {
        this.poValidStep = poValidStep;
    } 
    
    public void setClockDevType(int clockDevType) {
        this.clockDevType = clockDevType;
    } 
    
    public void setPoAdaptInfo(int poAdaptInfo) {
        this.poAdaptInfo = poAdaptInfo;
    }
    
    public void setStaticBMC(int staticBMC) {
        this.staticBMC = staticBMC;
    } 
    
    public void setBmcData(TEE2EBMCData bmcData) {
        this.bmcData = bmcData;
    }
    
    public void setNeClockSrcID(String neClockSrcID) {
        this.neClockSrcID = neClockSrcID;
    } 
}
