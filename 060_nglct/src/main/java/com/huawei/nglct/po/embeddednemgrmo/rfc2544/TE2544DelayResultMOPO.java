/*
 * Holds one delay result record as twelve int fields reached only through paired getters and
 * setters, with no other logic. Each field starts at -1, so a new instance reads -1 from every
 * getter until the matching setter runs. Setters store any int given, negatives included, with no
 * range check. No field is derived from another, so the setters can be called in any order.
 */
package com.huawei.nglct.po.embeddednemgrmo.rfc2544;

/**
 * Instances are mutable and have no locking, so one that is shared across threads needs
 * synchronisation from outside.
 */
public class TE2544DelayResultMOPO {
    /**
     * 主键
     */
    private int ResID = -1;
    /**
     * 所属测试层次结果索性
     */
    private int TestNo = -1;
    /**
     * 所属帧索引
     */
    private int FrameSize = -1;
    /**
     * 对应帧长时延测试结果中的测试时间点
     */
    private int ScaleOfTMValue = -1;
    /**
     * 当前测试点的时延均值
     */
    private int DelayValue = -1;
    /**
     * 当前测试点的最小往返时延
     */
    private int MinRTT = -1;    
    /**
     * 当前测试点的最大往返时延
     */
    private int MaxRTT = -1;    
    /**
     * 当前测试点的平均往返时延
     */
    private int AvgRTT = -1;    
    /**
     * 当前测试点的最小抖动
     */
    private int MinJitter = -1;
    /**
     * 当前测试点的最大抖动
     */
    private int MaxJitter = -1;
    /**
     * 当前测试点的平均抖动
     */
    private int AvgJitter = -1;
    /**
     * 每帧长的时延测试结果的完成状态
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
        // The parameter name differs from the field only in letter case, so this unqualified
        // assignment writes the field.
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
        // Here the parameter has the field's exact name and shadows it. The this qualifier is what
        // sends the value to the field; without it the parameter would be assigned to itself.
        this.FrameSize = FrameSize;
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
    public void setScaleOfTMValue(int scaleOfTMValue) {
        ScaleOfTMValue = scaleOfTMValue;
    }
    /**
     * 当前测试点的时延均值
     */
    public int getDelayValue() {
        return DelayValue;
    }
    /**
     * 当前测试点的时延均值
     */
    public void setDelayValue(int DelayValue) {
        this.DelayValue = DelayValue;
    }
    /**
     * MinRTT
     */
    public int getMinRTT() {
        // Returned as stored; nothing in this class keeps MinRTT at or below AvgRTT and MaxRTT.
        return MinRTT;
    }
    /**
     * MinRTT
     */
    public void setMinRTT(int MinRTT) {
        this.MinRTT = MinRTT;
    }
    /**
     * MaxRTT
     */
    public int getMaxRTT() {
        return MaxRTT;
    }
    /**
     * MaxRTT
     */
    public void setMaxRTT(int MaxRTT) {
        this.MaxRTT = MaxRTT;
    }
    /**
     * AvgRTT
     */
    public int getAvgRTT() {
        return AvgRTT;
    }
    /**
     * AvgRTT
     */
    public void setAvgRTT(int AvgRTT) {
        this.AvgRTT = AvgRTT;
    }
    /**
     * MinJitter
     */    
    public int getMinJitter() {
        // Like every getter here, returns -1 when setMinJitter has not been called.
        return MinJitter;
    }
    /**
     * MinJitter
     */   
    public void setMinJitter(int MinJitter) {
        this.MinJitter = MinJitter;
    }
    /**
     * MaxJitter
     */   
    public int getMaxJitter() {
        return MaxJitter;
    }
    /**
     * MaxJitter
     */   
    public void setMaxJitter(int MaxJitter) {
        this.MaxJitter = MaxJitter;
    }
    /**
     * AvgJitter
     */  
    public int getAvgJitter() {
        return AvgJitter;
    }
    /**
     * AvgJitter
     */  
    public void setAvgJitter(int AvgJitter) {
        this.AvgJitter = AvgJitter;
    }
    /**
     * CompletionStatus
     */ 
    public int getCompletionStatus() {
        return CompletionStatus;
    }
    /**
     * CompletionStatus
     */ 
    public void setCompletionStatus(int CompletionStatus) {
        this.CompletionStatus = CompletionStatus;
    }
}
