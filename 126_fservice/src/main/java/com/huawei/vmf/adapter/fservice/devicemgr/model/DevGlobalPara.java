/*
 * Holds a device's memo, version and real product version strings as a VmfMO tied to
 * FeatureName.DEVM, overriding only getFeatureName and toString and keeping the inherited equality
 * and hash.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Dev Global Para NBI MO.
 * 
 *
 */
public class DevGlobalPara extends VmfMO {
    
    /**
     * serial version id.
     */
    private static final long serialVersionUID = 3092063621913463427L;
    
    /**
     * DevInfo property DevMemo.
     */
    public static final String DEVID_MEMO = "devMemo";
    
    /**
     * DevInfo property DevVersion.
     */
    public static final String DEVID_VERSION = "devVersion";
    
    /** 
     * devRealVersion property.
     */
    public static final String DEVID_REALVERSION = "realProductVer";
    
    private String devMemo;
    
    private String devVersion;
    
    /**
     * Set only through its setter; its property name DEVID_REALVERSION matches this field name.
     */
    private String realProductVer;
        
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }
    
    @Override
    public String toString() {
        // Builds the text by plain concatenation, so null fields print as null; with memo m,
        // device id 5, version v1 and real version r it yields DevGlobalPara
        // [DevMemo=m5=5DevVersion=v1realProductVerr].
        return "DevGlobalPara [DevMemo=" + devMemo + getDevID()
                + "=" + getDevID() + "DevVersion=" + devVersion + "realProductVer" + realProductVer + "]";
    }



    public String getDevMemo() {
        return devMemo;
    }
    
    public String getDevVersion() {
        return devVersion;
    }
    
    public String getRealProductVer() {
        return realProductVer;
    }
    
    public void setDevMemo(String devMemo) {
        this.devMemo = devMemo;
    }
    
    public void setDevVersion(String devVersion) {
        this.devVersion = devVersion;
    }
    
    public void setRealProductVer(String realProductVer) {
        this.realProductVer = realProductVer;
    }

}
