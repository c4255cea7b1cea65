/*
 * Holds one loss result record as ten int fields behind plain getters and setters, each field
 * starting at -1. No field is computed from another. LostValue, SendNum and ReveiveNum are stored
 * separately, so the class does not keep them consistent with one another, and the same holds for
 * SendRate and ReceiveRate.
 */
package com.huawei.nglct.po.embeddednemgrmo.rfc2544;

/**
 * Mutable and unsynchronised; it holds values only and runs no logic of its own.
 */
public class TE2544LossResultMOPO {
    /**
     * 主键
     */
    private int ResID = -1;
    /**
     * 所属测试层次结果索性
     */
    private int TestNo = -1;
    /**
     * 此帧长对应的丢帧结果索性
     */
    private int FrameSize = -1;
    /**
     * 当前测试点的接收帧结果
     */
    private int ReveiveNum = -1;
    /**
     * 当前测试点的被丢帧数
     */
    private int LostValue = -1;
    /**
     * 当前测试点的发送帧数
     */
    private int SendNum = -1;
    /**
     * 对应丢帧率测试结果中的测试时间点
     */
    private int ScaleOfTMValue = -1;
    /**
     * 当前测试点的发送速率
     */
    private int SendRate = -1;
    /**
     * 当前测试点的接收速率
     */
    private int ReceiveRate = -1;
    /**
     * 每帧长的丢帧率完成状态
     */
    private int CompletionStatus = -1;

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
        ResID = resID;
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
    public void setTestNo(int testNo) {
        TestNo = testNo;
    }
    /**
     * FrameSize
     */
    public int getFrameSize() {
        return FrameSize;
    }
    /**
     * FrameSize
     */
    public void setFrameSize(int FrameSize) {
        // From this setter on, each parameter has its field's name, so the this qualifier is
        // required; without it the assignment would leave the field unchanged.
        this.FrameSize = FrameSize;
    }
    /**
     * ReveiveNum
     */
    public int getReveiveNum() {
        // The getter keeps the field's spelling, so callers must call getReveiveNum exactly as
        // written.
        return ReveiveNum;
    }
    /**
     * ReveiveNum
     */
    public void setReveiveNum(int ReveiveNum) {
        this.ReveiveNum = ReveiveNum;
    }
    /**
     * LostValue
     */
    public int getLostValue() {
        return LostValue;
    }
    /**
     * LostValue
     */
    public void setLostValue(int LostValue) {
        // Sets LostValue only; SendNum and ReveiveNum stay as they were.
        this.LostValue = LostValue;
    }
    /**
     * SendNum
     */
    public int getSendNum() {
        return SendNum;
    }
    /**
     * SendNum
     */
    public void setSendNum(int SendNum) {
        this.SendNum = SendNum;
    }
    /**
     * ScaleOfTMValue
     */
    public int getScaleOfTMValue() {
        return ScaleOfTMValue;
    }
    /**
     * ScaleOfTMValue
     */
    public void setScaleOfTMValue(int ScaleOfTMValue) {
        this.ScaleOfTMValue = ScaleOfTMValue;
    }
    /**
     * SendRate
     */
    public int getSendRate() {
        return SendRate;
    }
    /**
     * SendRate
     */
    public void setSendRate(int SendRate) {
        this.SendRate = SendRate;
    }
    /**
     * ReceiveRate
     */
    public int getReceiveRate() {
        return ReceiveRate;
    }
    /**
     * ReceiveRate
     */
    public void setReceiveRate(int ReceiveRate) {
        // Any int is accepted, so a negative rate passes through unchanged.
        this.ReceiveRate = ReceiveRate;
    }
    /**
     * CompletionStatus
     */
    public int getCompletionStatus() {
        // Returns -1 when never set, as every getter here does.
        return CompletionStatus;
    }
    /**
     * CompletionStatus
     */
    public void setCompletionStatus(int CompletionStatus) {
        // No allowed set of status codes is checked before storing.
        this.CompletionStatus = CompletionStatus;
    }
}
