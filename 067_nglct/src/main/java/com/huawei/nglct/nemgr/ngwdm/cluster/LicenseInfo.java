/*
 * Result of queryAvailableLicenceCount: a return code fixed at construction, plus two counts that
 * are set afterwards.
 */
package com.huawei.nglct.nemgr.ngwdm.cluster;

/**
 * 
 * <集群物理框License环境信息类>
 */
public class LicenseInfo {

    private int returnedCode;
    
    /**
     * -1 marks a count that was never set, which is what a failed query or a response without item
     * 22001 leaves behind.
     */
    private int remainedCount = -1;

    private int resumedCount = -1; 

    public LicenseInfo(int returnedCode) {
        this.returnedCode = returnedCode;
    }

    @Override
    public String toString() {
        return "LicenseInfo [returnedCode=" + returnedCode + ", remainedCount=" + remainedCount + ", resumedCount="
                + resumedCount + "]";
    }
    
    public int getRemainedCount() {
        return remainedCount;
    }
    
    public void setRemainedCount(int remainedCount) {
        this.remainedCount = remainedCount;
    }
    
    public int getResumedCount() {
        return resumedCount;
    }
    
    public void setResumedCount(int resumedCount) {
        this.resumedCount = resumedCount;
    }
    
    public int getReturnedCode() {
        return returnedCode;
    }
    
}
