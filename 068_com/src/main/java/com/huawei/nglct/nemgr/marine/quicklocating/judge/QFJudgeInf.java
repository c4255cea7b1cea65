package com.huawei.nglct.nemgr.marine.quicklocating.judge;

/**
 * Description:  The interface of judge whether task is failed or not<br>
 */
public interface QFJudgeInf {
    /**
     * Sub-judgment task
     */
    int confirmFault();
    
    /**
     * Called when locating ends; it lets a blocked confirmFault wait leave early.
     */
    void locationEnding();
}
