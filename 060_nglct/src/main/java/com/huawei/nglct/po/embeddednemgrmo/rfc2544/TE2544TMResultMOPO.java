/*
 * Holds one throughput result record as eight int fields behind plain getters and setters, each
 * field starting at -1. No field is derived from another. TMValue, Precision and LostValue are
 * stored separately, so nothing here keeps them consistent.
 */
package com.huawei.nglct.po.embeddednemgrmo.rfc2544;

/**
 * Mutable; it has no logic beyond reading and writing fields.
 */
public class TE2544TMResultMOPO {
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
     * 当前测试点的序号
     */
    private int Index = -1;
    /**
     * 当前测试点的吞吐率
     */
    private int TMValue = -1;
    /**
     * 当前测试点的吞吐精度
     */
    private int Precision = -1;
    /**
     * 每帧长的吞吐完成状态
     */
    private int CompletionStatus = -1;
    /**
     * 当前测试点的丢帧数
     */
    private int LostValue = -1; 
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
        // The parameter is lower-case, so the bare assignment reaches the field.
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
        // From this setter on, each parameter shadows its field, and the this qualifier resolves
        // that; without it the field would stay unchanged.
        this.FrameSize = FrameSize;
    }
    /**
     * Index
     */
    public int getIndex() {
        return Index;
    }
    /**
     * Index
     */
    public void setIndex(int Index) {
        // Any int is stored; nothing checks the order or uniqueness of Index across records.
        this.Index = Index;
    }
    /**
     * TMValue
     */
    public int getTMValue() {
        return TMValue;
    }
    /**
     * TMValue
     */
    public void setTMValue(int TMValue) {
        this.TMValue = TMValue;
    }
    /**
     * Precision
     */
    public int getPrecision() {
        return Precision;
    }
    /**
     * Precision
     */
    public void setPrecision(int Precision) {
        this.Precision = Precision;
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
        // No allowed status codes are checked before storing.
        this.CompletionStatus = CompletionStatus;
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
        // Set on its own, independently of TMValue.
        this.LostValue = LostValue;
    }
}
