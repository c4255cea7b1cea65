/*
 * Carries the attributes of one PTP clock port through getters and setters with no checks. These
 * cover its clock ID, delay mechanism and announce timeout, and the FibWarp mode, sign and value.
 * They also cover its real port state, four message send intervals, its role as a clock source,
 * and the far-end clock and port. There is no constructor, so numeric fields start at 0 and
 * FarClockID at null. Instances are collected in the source set of TEPTPClockPropertyMOPO.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

/**
 * Description PTP 时钟网元端口属性
 */
public class TEPTPClockSourceAttribMOPO {
    
    /**
     * 端口实例ID
     */
    private long ClockID;
    
    /**
     * 端时延测量机制
     */
    private short DelayMechanism;
    
    /**
     * 端口Announce超时时间
     */
    private short AnnounceTimeout;
    
    /**
     * FibWarp补偿模式
     */
    private short PTPFibWarpMode;
    
    /**
     * 正负值
     */
    private short PTPFibWarpDir;
    
    /**
     * 端口FibWarp值
     */
    private long PTPFibWarpValue;
    
    /**
     * 端口实际状态
     */
    private short PTPPortRealState;
    
    /**
     * Delay_req报文发送间隔
     */
    private int PTPDelay_reqInterval;
    
    /**
     * Announce报文发送间隔
     */
    private int PTPAnnounceInterval;
    
    /**
     * Sync报文发送间隔
     */
    private int PTPSyncInterval;
    
    /**
     * Pdelay_req报文发送间隔
     */
    private int PTPPdelay_reqInterval;
    
    /**
     * 该端作为时钟源的类型
     */
    private short PTPClockSrc;
    
    /**
     * 远端时钟源ID
     */
    private String FarClockID;
    
    /**
     * 远端物理端口ID
     */
    private long FarPortID;

    /**
     * ClockID is a long while FarClockID is a String, so comparing this port's ID with a far end's
     * needs a conversion chosen by the caller.
     */
    public long getClockID() {
        return ClockID;
    }

    public void setClockID(long clockID) {
        ClockID = clockID;
    }

    public short getDelayMechanism() {
        return DelayMechanism;
    }

    public void setDelayMechanism(short delayMechanism) {
        DelayMechanism = delayMechanism;
    }

    public short getAnnounceTimeout() {
        return AnnounceTimeout;
    }

    public void setAnnounceTimeout(short announceTimeout) {
        AnnounceTimeout = announceTimeout;
    }

    public short getPTPFibWarpMode() {
        return PTPFibWarpMode;
    }

    public void setPTPFibWarpMode(short pTPFibWarpMode) {
        PTPFibWarpMode = pTPFibWarpMode;
    }

    public short getPTPFibWarpDir() {
        return PTPFibWarpDir;
    }

    public void setPTPFibWarpDir(short pTPFibWarpDir) {
        PTPFibWarpDir = pTPFibWarpDir;
    }

    public long getPTPFibWarpValue() {
        return PTPFibWarpValue;
    }

    public void setPTPFibWarpValue(long pTPFibWarpValue) {
        PTPFibWarpValue = pTPFibWarpValue;
    }

    public short getPTPPortRealState() {
        return PTPPortRealState;
    }

    public void setPTPPortRealState(short pTPPortRealState) {
        PTPPortRealState = pTPPortRealState;
    }

    /**
     * The four interval fields are ints while most other settings here are shorts. Each setter
     * stores its value unchanged, with no range check.
     */
    public int getPTPDelay_reqInterval() {
        return PTPDelay_reqInterval;
    }

    public void setPTPDelay_reqInterval(int pTPDelay_reqInterval) {
        PTPDelay_reqInterval = pTPDelay_reqInterval;
    }

    public int getPTPAnnounceInterval() {
        return PTPAnnounceInterval;
    }

    public void setPTPAnnounceInterval(int pTPAnnounceInterval) {
        PTPAnnounceInterval = pTPAnnounceInterval;
    }

    public int getPTPSyncInterval() {
        return PTPSyncInterval;
    }

    public void setPTPSyncInterval(int pTPSyncInterval) {
        PTPSyncInterval = pTPSyncInterval;
    }

    public int getPTPPdelay_reqInterval() {
        return PTPPdelay_reqInterval;
    }

    public void setPTPPdelay_reqInterval(int pTPPdelay_reqInterval) {
        PTPPdelay_reqInterval = pTPPdelay_reqInterval;
    }

    public short getPTPClockSrc() {
        return PTPClockSrc;
    }

    public void setPTPClockSrc(short pTPClockSrc) {
        PTPClockSrc = pTPClockSrc;
    }

    /**
     * Returns null until setFarClockID runs.
     */
    public String getFarClockID() {
        return FarClockID;
    }

    public void setFarClockID(String farClockID) {
        FarClockID = farClockID;
    }

    public long getFarPortID() {
        return FarPortID;
    }

    public void setFarPortID(long farPortID) {
        FarPortID = farPortID;
    }

    /**
     * Fields print in declaration order, with FarClockID shown as null when unset.
     * TEPTPClockPropertyMOPO.toString embeds this text for each element of its source set. No
     * equals or hashCode is declared, so that set treats two objects with equal fields as
     * distinct, and both print.
     */
    @Override
    public String toString() {
        return "TEPTPClockSourceAttribMOPO [ClockID=" + ClockID + ", DelayMechanism=" + DelayMechanism + ", AnnounceTimeout=" + AnnounceTimeout
                + ", PTPFibWarpMode=" + PTPFibWarpMode + ", PTPFibWarpDir=" + PTPFibWarpDir + ", PTPFibWarpValue=" + PTPFibWarpValue
                + ", PTPPortRealState=" + PTPPortRealState + ", PTPDelay_reqInterval=" + PTPDelay_reqInterval + ", PTPAnnounceInterval=" + PTPAnnounceInterval
                + ", PTPSyncInterval=" + PTPSyncInterval + ", PTPPdelay_reqInterval=" + PTPPdelay_reqInterval + ", PTPClockSrc=" + PTPClockSrc
                + ", FarClockID=" + FarClockID + ", FarPortID=" + FarPortID + "]";
    }
    
    
}
