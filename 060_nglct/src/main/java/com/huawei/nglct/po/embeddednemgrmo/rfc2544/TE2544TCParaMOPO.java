/*
 * Holds one test parameter record as seventeen fields with plain getters and setters, with Role
 * where TE2544TCParaHisMOPO has TestNo. All fourteen ints start at -1. The strings DataLength,
 * DurationTime and AutoCalTime start null and are held as raw text. Setters take any value with no
 * cross-checks; for example, MinRate 100 and MaxRate 10 are both stored as given.
 */
package com.huawei.nglct.po.embeddednemgrmo.rfc2544;

/**
 * No equals, hashCode or toString is declared, so comparison uses object identity and printing
 * shows the default Object form.
 */
public class TE2544TCParaMOPO {
    /**
     * Starts at -1 like every int here and is reached only through getResID and setResID.
     */
    private int ResID = -1;
    /**
     * 测试任务类型
     */
    private int MeasureType = -1;
    /**
     * 角色
     */
    private int Role = -1;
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
     *二层速率
     */
    private int Layer2Rate = -1;
    /**
     *丢帧精度
     */
    private int LossPrec = -1;
    
    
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
        // Lower-case parameters throughout this class let each setter assign its field without
        // this.
        ResID = resID;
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
     * Role
     */
    public int getRole() {
        return Role;
    }
    /**
     * Role
     */
    public void setRole(int role) {
        // Any int is stored; no set of role values is enforced.
        Role = role;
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
        // Stored as one string, with no splitting or parsing.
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
        // Text only; no numeric or unit check.
        AutoCalTime = autoCalTime;
    }
    /**
     * Rate
     */
    public int getRate() {
        return Rate;
    }
    /**
     * Rate
     */
    public void setRate(int rate) {
        // Not checked against MinRate or MaxRate.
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
        // Stored even when it is below MinRate.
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
        // Zero and negative values pass through unchanged.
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
        // No range check applies, so values above 100 or below 0 are kept.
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
        // Any int is accepted.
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
        // Kept as given, with no unit conversion.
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
        return Layer2Rate;
    }
    /**
     * Layer2Rate
     */
    public void setLayer2Rate(int layer2Rate) {
        // Independent of Rate; updating one leaves the other unchanged.
        Layer2Rate = layer2Rate;
    }
    /**
     * LossPrec
     */
    public int getLossPrec() {
        // Returns -1 until setLossPrec runs.
        return LossPrec;
    }
    /**
     * LossPrec
     */
    public void setLossPrec(int lossPrec) {
        LossPrec = lossPrec;
    }
}
