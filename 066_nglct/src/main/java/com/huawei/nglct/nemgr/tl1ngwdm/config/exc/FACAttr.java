/*
 * Holds hold-time and switch-status strings for a work side and a pro side, each "0" by default.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

class FACAttr {
    public String workHoldTime = "0";
    public String proHoldTime = "0";
    public String workSwitchStatus = "0";
    public String proSwitchStatus = "0";
    
    public FACAttr() {
        
    }
    
    /**
     * Arguments come in the order work time, work status, then pro time and pro status.
     */
    public FACAttr(String worktime, String workStatus, String protime, String proStatus) {
        this.workHoldTime = worktime;
        this.workSwitchStatus = workStatus;
        this.proHoldTime = protime;
        this.proSwitchStatus = proStatus;
    }
}
