/*
 * Holds one test parameter record as seventeen fields with plain getters and setters. The fourteen
 * int fields start at -1. The three string fields, DataLength, DurationTime and AutoCalTime, start
 * null and are kept as raw text, never split or parsed. No setter checks its value against any
 * other field, so MinRate may exceed MaxRate and Rate may lie outside both. The fields match
 * TE2544TCParaMOPO, except that this class has TestNo where that one has Role.
 */
package com.huawei.nglct.po.embeddednemgrmo.rfc2544;

/**
 * Mutable and unsynchronised; it stores values only.
 */
public class TE2544TCParaHisMOPO {
    /**
     * 主键
     */
    private int ResID = -1;
    /**
     * 测试编号
     */
    private int TestNo = -1;
    /**
     * 测试任务类型
     */
    private int MeasureType = -1;
    /**
     * 帧长列表
     */
    private String DataLength;
    /**
     * 丢帧率测试时长
     */
    private String DurationTime;
    /**
     * 吞吐率测试每次测试时间
     */
    private String AutoCalTime;
    /**
     * 丢帧率测试速率
     */
    private int Rate = -1;
    /**
     * 吞吐率正向测试最低帧率
     */
    private int MinRate = -1;
    /**
     * 吞吐率正向测试最高帧率
     */
    private int MaxRate = -1;
    /**
     * 吞吐率正向测试精度
     */
    private int Precision = -1;
    /**
     * 容忍吞吐率时允许出现的丢包百分比
     */
    private int FailPercent = -1;
    /**
     *测试方向
     */
    private int ShareMode = -1;
    /**
     *采样间隔
     */
    private int Interval = -1;
    /**
     * 老化时间
     */
    private int AgeTime = -1;
    /**
     *丢弃优先级
     */
    private int DiscardPri = -1;
    /**
     *丢帧精度
     */
    private int LossPrec = -1;
    /**
     *二层速率
     */
    private int Layer2Rate = -1;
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
        // Every setter in this class takes a lower-case parameter, so the unqualified assignments
        // reach the fields without this.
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
     * MeasureType
     */
    public int getMeasureType() {
        return MeasureType;
    }
    /**
     * MeasureType
     */
    public void setMeasureType(int measureType) {
        MeasureType = measureType;
    }
    /**
     * DataLength
     */
    public String getDataLength() {
        return DataLength;
    }
    /**
     * DataLength
     */
    public void setDataLength(String dataLength) {
        // The whole value is stored as one string; no splitting or parsing happens here.
        DataLength = dataLength;
    }
    /**
     * DurationTime
     */
    public String getDurationTime() {
        return DurationTime;
    }
    /**
     * DurationTime
     */
    public void setDurationTime(String durationTime) {
        // Kept as text, so no unit or numeric check applies.
        DurationTime = durationTime;
    }
    /**
     * AutoCalTime
     */
    public String getAutoCalTime() {
        return AutoCalTime;
    }
    /**
     * AutoCalTime
     */
    public void setAutoCalTime(String autoCalTime) {
        AutoCalTime = autoCalTime;
    }
    /**
     * Rate
     */
    public int getRate() {
        // Returns -1 until setRate runs.
        return Rate;
    }
    /**
     * Rate
     */
    public void setRate(int rate) {
        Rate = rate;
    }
    /**
     * MinRate
     */
    public int getMinRate() {
        return MinRate;
    }
    /**
     * MinRate
     */
    public void setMinRate(int minRate) {
        // Not compared with MaxRate; the two are set independently.
        MinRate = minRate;
    }
    /**
     * MaxRate
     */
    public int getMaxRate() {
        return MaxRate;
    }
    /**
     * MaxRate
     */
    public void setMaxRate(int maxRate) {
        MaxRate = maxRate;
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
    public void setPrecision(int precision) {
        // Any int, zero or negative included, is stored.
        Precision = precision;
    }
    /**
     * FailPercent
     */
    public int getFailPercent() {
        return FailPercent;
    }
    /**
     * FailPercent
     */
    public void setFailPercent(int failPercent) {
        // No bound keeps this between 0 and 100; the value is stored as given.
        FailPercent = failPercent;
    }
    /**
     * ShareMode
     */
    public int getShareMode() {
        return ShareMode;
    }
    /**
     * ShareMode
     */
    public void setShareMode(int shareMode) {
        ShareMode = shareMode;
    }
    /**
     * Interval
     */
    public int getInterval() {
        return Interval;
    }
    /**
     * Interval
     */
    public void setInterval(int interval) {
        // Zero or negative values are accepted unchanged.
        Interval = interval;
    }
    /**
     * AgeTime
     */
    public int getAgeTime() {
        return AgeTime;
    }
    /**
     * AgeTime
     */
    public void setAgeTime(int ageTime) {
        // Any int is kept, with no unit conversion.
        AgeTime = ageTime;
    }
    /**
     * DiscardPri
     */
    public int getDiscardPri() {
        return DiscardPri;
    }
    /**
     * DiscardPri
     */
    public void setDiscardPri(int discardPri) {
        DiscardPri = discardPri;
    }

    /**
     * Layer2Rate
     */
    public int getLayer2Rate() {
        // Layer2Rate is stored independently of Rate; setting one leaves the other as it was.
        return Layer2Rate;
    }
    /**
     * Layer2Rate
     */
    public void setLayer2Rate(int layer2Rate) {
        Layer2Rate = layer2Rate;
    }
    /**
     * LossPrec
     */
    public int getLossPrec() {
        return LossPrec;
    }
    /**
     * LossPrec
     */
    public void setLossPrec(int lossPrec) {
        // Like the other setters, it overwrites the field and returns nothing.
        LossPrec = lossPrec;
    }
}
