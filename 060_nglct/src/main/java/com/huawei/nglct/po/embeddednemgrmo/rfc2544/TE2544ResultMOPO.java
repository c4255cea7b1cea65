/*
 * Holds one result record through plain getters and setters: six int fields that start at -1 and
 * three string fields that start null. BeginTime and EndTime are kept as raw strings and never
 * parsed, so nothing orders them or checks their format. The four status ints are independent, and
 * setting one does not touch the others.
 */
package com.huawei.nglct.po.embeddednemgrmo.rfc2544;

public class TE2544ResultMOPO {
    /**
     * 主键
     */
    private int ResID = -1;
    /**
     * 测试编号
     */
    private int TestNo = -1;
    /**
     * 测试项目名称
     */
    private String Name;
    /**
     * 测试任务完成状态
     */
    private int TestStatus = -1;
    /**
     * 吞吐量完成状态
     */
    private int TMStatus = -1;
    /**
     * 丢帧率完成状态
     */
    private int LossStatus = -1;
    /**
     * 时延完成状态
     */
    private int DelayStatus = -1;
    /**
     * 测试任务开始时间
     */
    private String BeginTime;
    /**
     * 测试任务结束时间
     */
    private String EndTime;
    /**
     * ResID
     */
    public int getResID() {
        return ResID;
    }
    /**
     * ResID
     */
    public void setResID(int resID) {
        // The parameter is lower-case, so the bare assignment writes ResID.
        ResID =resID;
    }
    /**
     * TestNo
     */
    public int getTestNo() {
        return TestNo;
    }
    /**
     * TestNo
     */
    public void setTestNo(int TestNo) {
        this.TestNo =TestNo;
    }
    /**
     * Name
     */
    public String getName() {
        return Name;
    }
    /**
     * Name
     */
    public void setName(String Name) {
        this.Name =Name;
    }
    /**
     * TestStatus
     */
    public int getTestStatus() {
        // Returns -1 until set.
        return TestStatus;
    }
    /**
     * TestStatus
     */
    public void setTestStatus(int TestStatus) {
        // Stores the value without deriving it from TMStatus, LossStatus or DelayStatus.
        this.TestStatus =TestStatus;
    }
    /**
     * TMStatus
     */
    public int getTMStatus() {
        return TMStatus;
    }
    /**
     * TMStatus
     */
    public void setTMStatus(int TMStatus) {
        this.TMStatus =TMStatus;
    }
    /**
     * LossStatus
     */
    public int getLossStatus() {
        return LossStatus;
    }
    /**
     * LossStatus
     */
    public void setLossStatus(int LossStatus) {
        this.LossStatus =LossStatus;
    }
    /**
     * DelayStatus
     */
    public int getDelayStatus() {
        return DelayStatus;
    }
    /**
     * DelayStatus
     */
    public void setDelayStatus(int DelayStatus) {
        this.DelayStatus =DelayStatus;
    }
    /**
     * BeginTime
     */
    public String getBeginTime() {
        // Returns the stored string or null; no date conversion happens here.
        return BeginTime;
    }
    /**
     * BeginTime
     */
    public void setBeginTime(String BeginTime) {
        this.BeginTime =BeginTime;
    }
    /**
     * EndTime
     */    
    public String getEndTime() {
        return EndTime;
    }
    /**
     * EndTime
     */   
    public void setEndTime(String EndTime) {
        // Not checked against BeginTime; any string or null is kept.
        this.EndTime =EndTime;
    }
}
