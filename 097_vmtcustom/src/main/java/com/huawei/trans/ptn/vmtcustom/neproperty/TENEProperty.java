/*
 * Holds one network element's properties as mutable fields, each with a plain getter and setter
 * and no checks. It is the element type of the lists passed to TENEPropertyInf.modifyNeId and
 * modifySystemInfo, and the result type of queryNEProperty. ModifyDcnSiteTask fills only neID and
 * extendID for an ID change, and only memo with memoChanged for a system-info change.
 */
package com.huawei.trans.ptn.vmtcustom.neproperty;

import com.huawei.trans.common.devicecache.TEDeviceConstants;

/**
 * 网元属性
 *
 */
public class TENEProperty {
    /**
     * For an ID change, neID holds the base part split from the physical ID, and extendID holds
     * the extend part.
     */
    private int neID;
    
    private int objID;
    
    private int extendID;
    
    private int neTypeId;
    
    private String neType;
    
    private String neName;
    
    private String memo;
    
    private String phyLocation;
    
    private String ipAddress;
    
    private int port;
    
    private int sshPort;
    
    private String subrackType;
    
    private int gateWayType;
    
    private long neBuildTime;
    
    private String productVersion;
    
    /**
     * ModifyDcnSiteTask sets this to true whenever it fills memo from a request; it stays false
     * when the request has no memo.
     */
    private boolean memoChanged;
    
    private boolean phyLocationChanged;
    
    /**
     * Starts at TEDeviceConstants' NORMAL connection mode rather than zero; every other numeric
     * field defaults to 0, each boolean to false and each String to null.
     */
    private int connetMode = TEDeviceConstants.ConnectMode.NORMAL.getConnMode();
    
    public int getNeID() {
        return neID;
    }
    
    public int getObjID() {
        return objID;
    }
    
    public int getExtendID() {
        return extendID;
    }
    
    public int getNeTypeId() {
        return neTypeId;
    }
    
    public String getNeType() {
        return neType;
    }
    
    public String getNeName() {
        return neName;
    }
    
    public String getMemo() {
        return memo;
    }
    
    public String getPhyLocation() {
        return phyLocation;
    }
    
    public String getIpAddress() {
        return ipAddress;
    }
    
    public int getPort() {
        return port;
    }
    
    public int getSshPort() {
        return sshPort;
    }
    
    public String getSubrackType() {
        return subrackType;
    }
    
    public int getGateWayType() {
        return gateWayType;
    }
    
    public long getNeBuildTime() {
        return neBuildTime;
    }
    
    public String getProductVersion() {
        return productVersion;
    }
    
    public boolean isMemoChanged() {
        return memoChanged;
    }
    
    public boolean isPhyLocationChanged() {
        return phyLocationChanged;
    }
    
    public int getConnetMode() {
        return connetMode;
    }
    
    public void setNeID(int neID) {
        this.neID = neID;
    }
    
    public void setObjID(int objID) {
        this.objID = objID;
    }
    
    public void setExtendID(int extendID) {
        this.extendID = extendID;
    }
    
    public void setNeTypeId(int neTypeId) {
        this.neTypeId = neTypeId;
    }
    
    public void setNeType(String neType) {
        this.neType = neType;
    }
    
    public void setNeName(String neName) {
        this.neName = neName;
    }
    
    /**
     * Leaves memoChanged as it is; callers set that flag separately, as ModifyDcnSiteTask does.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }
    
    /**
     * Leaves phyLocationChanged as it is, so callers must set that flag themselves.
     */
    public void setPhyLocation(String phyLocation) {
        this.phyLocation = phyLocation;
    }
    
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
    
    public void setPort(int port) {
        this.port = port;
    }
    
    public void setSshPort(int sshPort) {
        this.sshPort = sshPort;
    }
    
    public void setSubrackType(String subrackType) {
        this.subrackType = subrackType;
    }
    
    public void setGateWayType(int gateWayType) {
        this.gateWayType = gateWayType;
    }
    
    public void setNeBuildTime(long neBuildTime) {
        this.neBuildTime = neBuildTime;
    }
    
    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }
    
    public void setMemoChanged(boolean memoChanged) {
        this.memoChanged = memoChanged;
    }
    
    public void setPhyLocationChanged(boolean phyLocationChanged) {
        this.phyLocationChanged = phyLocationChanged;
    }
    
    /**
     * Accepts any int; nothing checks that it matches a TEDeviceConstants.ConnectMode value.
     */
    public void setConnetMode(int connetMode) {
        this.connetMode = connetMode;
    }
}
