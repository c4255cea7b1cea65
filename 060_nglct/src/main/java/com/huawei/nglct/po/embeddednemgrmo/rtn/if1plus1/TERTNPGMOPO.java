/*
 * Describes one protection group with scalar settings such as work mode, recovery mode and time,
 * and alarm and fiber values. It also holds four sets of TERTNBoardMapMOPO entries that split
 * board mappings and service ports into working and protecting sides. The sets start empty and are
 * handed out by reference, so callers fill them through the getters or replace them whole through
 * the setters. Set membership follows element identity, because TERTNBoardMapMOPO does not
 * override equals or hashCode.
 */
package com.huawei.nglct.po.embeddednemgrmo.rtn.if1plus1;

import java.util.HashSet;
import java.util.Set;

public class TERTNPGMOPO {
    private int PGID;
    
    private short protectType;
    
    /**
     * Created eagerly so a new instance can be filled through getworkBoardMapList().add without a
     * null check; the same holds for the other three sets.
     */
    private Set<TERTNBoardMapMOPO> workBoardMapList = new HashSet<TERTNBoardMapMOPO>();
    
    private Set<TERTNBoardMapMOPO> protectBoardMapList = new HashSet<TERTNBoardMapMOPO>();
    
    private int workMode;
    
    private int recoverMode;
    
    private int recoverTime;
    
    private int useFlag;
    
    /**
     * These five fields are set to 0 explicitly, matching Java's int default; PGID, protectType,
     * workMode, recoverMode, recoverTime and useFlag also start at 0, without an initializer.
     */
    private int almMon = 0;
    
    private int almThr = 0;
    
    private int ethLosSwitch = 0;
    
    private int PSNID = 0;
    
    private int fiberLength = 0;
    
    private int serviceType = 0;
    
    private Set<TERTNBoardMapMOPO> workServicePortList = new HashSet<TERTNBoardMapMOPO>();
    
    private Set<TERTNBoardMapMOPO> protServicePortList = new HashSet<TERTNBoardMapMOPO>();
    
    public int getPGID() {
        return PGID;
    }
    
    public void setPGID(int PGID) {
        this.PGID = PGID;
    }
    
    public short getprotectType() {
        return protectType;
    }
    
    public void setprotectType(short protectType) {
        this.protectType = protectType;
    }
    
    /**
     * Returns the live set, not a copy, so adding or removing entries changes this group directly.
     */
    public Set<TERTNBoardMapMOPO> getworkBoardMapList() {
        return workBoardMapList;
    }
    
    /**
     * Stores the reference as given, so the caller's set is then shared with this object; a null
     * argument is stored as-is.
     */
    public void setworkBoardMapList(Set<TERTNBoardMapMOPO> workBoardMapList) {
        this.workBoardMapList = workBoardMapList;
    }
    
    public Set<TERTNBoardMapMOPO> getprotectBoardMapList() {
        return protectBoardMapList;
    }
    
    public void setprotectBoardMapList(Set<TERTNBoardMapMOPO> protectBoardMapList) {
        this.protectBoardMapList = protectBoardMapList;
    }
    
    public int getworkMode() {
        return workMode;
    }
    
    public void setworkMode(int workMode) {
        this.workMode = workMode;
    }
    
    public int getrecoverMode() {
        return recoverMode;
    }
    
    public void setrecoverMode(int recoverMode) {
        this.recoverMode = recoverMode;
    }
    
    public int getrecoverTime() {
        return recoverTime;
    }
    
    public void setrecoverTime(int recoverTime) {
        this.recoverTime = recoverTime;
    }
    
    public int getuseFlag() {
        return useFlag;
    }
    
    public void setuseFlag(int useFlag) {
        this.useFlag = useFlag;
    }
    
    public int getalmMon() {
        return almMon;
    }
    
    public void setalmMon(int almMon) {
        this.almMon = almMon;
    }
    
    public int getalmThr() {
        return almThr;
    }
    
    public void setalmThr(int almThr) {
        this.almThr = almThr;
    }
    
    public int getethLosSwitch() {
        return ethLosSwitch;
    }
    
    public void setethLosSwitch(int ethLosSwitch) {
        this.ethLosSwitch = ethLosSwitch;
    }
    
    public int getPSNID() {
        return PSNID;
    }
    
    public void setPSNID(int PSNID) {
        this.PSNID = PSNID;
    }
    
    public int getfiberLength() {
        return fiberLength;
    }
    
    public void setfiberLength(int fiberLength) {
        this.fiberLength = fiberLength;
    }
    
    public int getserviceType() {
        return serviceType;
    }
    
    public void setserviceType(int serviceType) {
        this.serviceType = serviceType;
    }
    
    /**
     * Also the live set; the working and protecting service port sets are kept apart from the
     * board map sets and nothing here checks one against the other.
     */
    public Set<TERTNBoardMapMOPO> getworkServicePortList() {
        return workServicePortList;
    }
    
    public void setworkServicePortList(Set<TERTNBoardMapMOPO> workServicePortList) {
        this.workServicePortList = workServicePortList;
    }
    
    public Set<TERTNBoardMapMOPO> getprotServicePortList() {
        return protServicePortList;
    }
    
    public void setprotServicePortList(Set<TERTNBoardMapMOPO> protServicePortList) {
        this.protServicePortList = protServicePortList;
    }
    
    @Override
    public String toString() {
        // Builds the text from every scalar field and then from each set's own toString, so all
        // four sets must be non-null when this runs; each board entry prints through
        // TERTNBoardMapMOPO.toString, which omits vc4No.
        return "TERTNPGMOPO [PGID=" + PGID + ", protectType=" + protectType + ", workMode=" + workMode
            + ", recoverMode=" + recoverMode + ", recoverTime=" + recoverTime + ", useFlag=" + useFlag + ", almMon="
            + almMon + ", almThr=" + almThr + ", ethLosSwitch=" + ethLosSwitch + ", PSNID=" + PSNID + ", fiberLength="
            + fiberLength + ", serviceType=" + serviceType + ", workBoardMapList=" + workBoardMapList.toString()
            + ", protectBoardMapList=" + protectBoardMapList.toString() + ", workServicePortList="
            + workServicePortList.toString() + ", protServicePortList=" + protServicePortList.toString() + "]";
    }
}
