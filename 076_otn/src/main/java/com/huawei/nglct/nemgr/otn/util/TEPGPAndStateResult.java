/*
 * Holds the result of a protection switching state query: SD flag, revert mode, WTR time, three
 * path delays, the active path, the current request and both path statuses. Every field reads -1
 * until set except switchStatus, which starts at 0, meaning no switch per its field comment.
 * equals and hashCode cover all eleven fields, and the three delays are Integer objects rather
 * than int.
 */
package com.huawei.nglct.nemgr.otn.util;

/**
 * 获取保护切换状态结果
 *
 */

public class TEPGPAndStateResult {
    /** SD标志 */
    private int sdFlag = -1;

    /** 恢复模式 */
    private int retMode = -1;

    /** WTR时间 */
    private int wtrTime = -1;

    /** 工作路径延时 */
    private Integer workDelay = -1;

    /** 保护路径延时 */
    private Integer pctDelay = -1;

    /** 控制路径延时 */
    private Integer ctrlDelay = -1;

    /** 激活路径 */
    private int currentWorkingPath = -1;

    /** 当前倒换请求 */
    private int switchingRequest = -1;

    /** 工作路径状态 */
    private int workingPathStatus = -1;

    /** 保护路径状态 */
    private int protectionPathStatus = -1;
    
    /** 倒换状态:0--无倒换，1--倒换*/
    private int switchStatus;

    
    /**
     * Lists all eleven fields alphabetically; a null delay prints as null.
     */
    public String toString() {
        return "TEPGPAndStateResult [ctrlDelay=" + ctrlDelay
                + ", currentWorkingPath=" + currentWorkingPath + ", pctDelay="
                + pctDelay + ", protectionPathStatus=" + protectionPathStatus
                + ", retMode=" + retMode + ", sdFlag=" + sdFlag
                + ", switchStatus=" + switchStatus + ", switchingRequest="
                + switchingRequest + ", workDelay=" + workDelay
                + ", workingPathStatus=" + workingPathStatus + ", wtrTime="
                + wtrTime + "]";
    }

    
    /**
     * Unboxes the three Integer delays, so a null delay throws NullPointerException; keep them
     * non-null. For a fresh object the first steps give 30, 929 and 28798, and later products
     * exceed the int range and wrap.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + pctDelay;
        result = prime * result + retMode;
        result = prime * result + sdFlag;
        result = prime * result + switchStatus;
        result = prime * result + workDelay;
        result = prime * result + ctrlDelay;
        result = prime * result + wtrTime;
        result = prime * result + currentWorkingPath;
        result = prime * result + switchingRequest;
        result = prime * result + workingPathStatus;
        result = prime * result + protectionPathStatus;
        return result;
    }

    
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so subclass instances are never equal.
        if (getClass() != obj.getClass())
            return false;
        TEPGPAndStateResult other = (TEPGPAndStateResult) obj;
        // Integer delays are compared with equals, not !=, because != on Integer compares object
        // identity and can fail for equal values outside the small cached range; this object's
        // delays must be non-null as the receivers.
        if (!pctDelay.equals(other.pctDelay))
            return false;
        if (retMode != other.retMode)
            return false;
        if (sdFlag != other.sdFlag)
            return false;
        if (switchStatus != other.switchStatus)
            return false;
        if (!workDelay.equals(other.workDelay))
            return false;
        if (!ctrlDelay.equals(other.ctrlDelay))
            return false;
        if (wtrTime != other.wtrTime)
            return false;
        if (currentWorkingPath != other.currentWorkingPath)
            return false;
        if (switchingRequest != other.switchingRequest)
            return false;
        if (workingPathStatus != other.workingPathStatus)
            return false;
        if (protectionPathStatus != other.protectionPathStatus)
            return false;
        return true;
    }


    /**
     * 获取sdFlag
     * @return sdFlag
     */
    public int getSdFlag() {
        return sdFlag;
    }

    /**
     * 获取retMode
     * @return retMode
     */
    public int getRetMode() {
        return retMode;
    }

    /**
     * 获取wtrTime
     * @return wtrTime
     */
    public int getWtrTime() {
        return wtrTime;
    }

    /**
     * 获取workDelay
     * @return workDelay
     */
    public Integer getWorkDelay() {
        // Returns the Integer object itself, which is null if it was set that way.
        return workDelay;
    }

    /**
     * 获取pctDelay
     * @return pctDelay
     */
    public Integer getPctDelay() {
        return pctDelay;
    }

    /**
     * 获取ctrlDelay
     * @return ctrlDelay
     */
    public Integer getCtrlDelay() {
        return ctrlDelay;
    }

    /**
     * 获取currentWorkingPath
     * @return currentWorkingPath
     */
    public int getCurrentWorkingPath() {
        return currentWorkingPath;
    }

    /**
     * 获取switchingRequest
     * @return switchingRequest
     */
    public int getSwitchingRequest() {
        return switchingRequest;
    }

    /**
     * 获取workingPathStatus
     * @return workingPathStatus
     */
    public int getWorkingPathStatus() {
        return workingPathStatus;
    }

    /**
     * 获取protectionPathStatus
     * @return protectionPathStatus
     */
    public int getProtectionPathStatus() {
        return protectionPathStatus;
    }

    /**
     * 获取switchStatus
     * @return switchStatus
     */
    public int getSwitchStatus() {
        // A fresh object returns 0 here, not -1 like the other getters.
        return switchStatus;
    }
    
    /**
     * 设置sdFlag
     */
    public void setSdFlag(int sdFlag){
        // Setters store values as given, with no range checks.
        this.sdFlag = sdFlag;
    }
    

    /**
     * 设置retMode
     */
    public void setRetMode(int retMode){
        this.retMode = retMode;
    }
    
    /**
     * 设置wtrTime
     */
    public void setWtrTime(int wtrTime){
        this.wtrTime = wtrTime;
    }
    
    /**
     * 设置workDelay
     */
    public void setWorkDelay(Integer workDelay){
        // Accepts null, though hashCode and equals then throw NullPointerException when they reach
        // this field of this object.
        this.workDelay = workDelay;
    }

    /**
     * 设置pctDelay
     */
    public void setPctDelay(Integer pctDelay){
        this.pctDelay = pctDelay;
    }
    
    /**
     * 设置ctrlDelay
     */
    public void setCtrlDelay(Integer ctrlDelay){
        this.ctrlDelay = ctrlDelay;
    }
    
    /**
     * 设置currentWorkingPath
     */
    public void setCurrentWorkingPath(int currentWorkingPath){
        this.currentWorkingPath = currentWorkingPath;
    }
    
    /**
     * 设置switchingRequest
     */
    public void setSwitchingRequest(int switchingRequest){
        this.switchingRequest = switchingRequest;
    }

    /**
     * 设置workingPathStatus
     */
    public void setWorkingPathStatus(int workingPathStatus){
        this.workingPathStatus = workingPathStatus;
    }
    
    /**
     * 设置protectionPathStatus
     */
    public void setProtectionPathStatus(int protectionPathStatus){
        this.protectionPathStatus = protectionPathStatus;
    }

    /**
     * 设置switchStatus
     */
    public void setSwitchStatus(int switchStatus){
        // Per the field comment, 0 means no switch and 1 means switched; other values are stored
        // unchecked.
        this.switchStatus = switchStatus;
    }
}
