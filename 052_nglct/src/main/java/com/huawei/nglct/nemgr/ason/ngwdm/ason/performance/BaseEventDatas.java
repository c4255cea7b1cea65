/*
 * Holds the attributes of one performance event. These are its ID, name, group, direction flags,
 * main and ex object types, threshold type, unit, monitoring location, UAT flag and parameter
 * name. It also holds the minimum and maximum of the 15-minute low, 15-minute high and 24-hour
 * thresholds, with a default for each. Each private field is paired with a public String constant
 * whose value is exactly the field's name. Values are stored as given, with no checks between
 * minimum, maximum and default thresholds. clone returns a copy that matches this object field for
 * field, and toString shows only the event ID.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance;

import java.io.Serializable;

/**
 * 性能事件
 *
 */
public class BaseEventDatas implements Serializable, Cloneable {
    /**
     * An explicit version ID means Java serialization does not compute one from the class shape.
     * Adding fields therefore keeps earlier streams readable, with the missing fields taking their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * EventID
     */
    private int EventID;

    /**
     * 事件ID
     */
    public static final String EVENTID = "EventID";

    /**
     * EventName
     */
    private String EventName;

    /**
     * 事件名称
     */
    public static final String EVENTNAME = "EventName";

    /**
     * GroupID
     */
    private int GroupID;

    /**
     * 性能事件分组ID
     */
    public static final String GROUPID = "GroupID";

    /**
     * FbType
     */
    private int FbType;

    /**
     * 反向标志位信息
     */
    public static final String FBTYPE = "FbType";

    /**
     * MainType
     */
    private int MainType;

    /**
     * 设备对象大类型
     */
    public static final String MAINTYPE = "MainType";

    /**
     * ExType
     */
    private int ExType;

    /**
     * 设备对象小类型
     */
    public static final String EXTYPE = "ExType";

    /**
     * ThresholdType
     */
    private int ThresholdType;

    /**
     * 事件阀值类型
     */
    public static final String THRESHOLDTYPE = "ThresholdType";

    /**
     * MinThr15mLow
     */
    private float MinThr15mLow;

    /**
     * 15分钟粒度性能任务阀值下限的最小取值
     */
    public static final String MINTHR15MLOW = "MinThr15mLow";

    /**
     * MaxThr15mLow
     */
    private float MaxThr15mLow;

    /**
     * 15分钟粒度性能任务阀值下限的最大取值
     */
    public static final String MAXTHR15MLOW = "MaxThr15mLow";

    /**
     * MinThr15mHigh
     */
    private float MinThr15mHigh;

    /**
     * 15分钟粒度性能任务阀值上限的最小取值
     */
    public static final String MINTHR15MHIGH = "MinThr15mHigh";

    /**
     * MaxThr15mHigh
     */
    private float MaxThr15mHigh;

    /**
     * 15分钟粒度性能任务阀值上限的最大取值
     */
    public static final String MAXTHR15MHIGH = "MaxThr15mHigh";

    /**
     * MinThr24h
     */
    private float MinThr24h;

    /**
     * 24小时性能阀值的最小取值
     */
    public static final String MINTHR24H = "MinThr24h";

    /**
     * MaxThr24h
     */
    private float MaxThr24h;

    /**
     * 24小时性能阀值的最大取值
     */
    public static final String MAXTHR24H = "MaxThr24h";

    /**
     * DftThr15mLow
     */
    private float DftThr15mLow;

    /**
     * 15分钟粒度性能任务阀值下限的缺省值
     */
    public static final String DFTTHR15MLOW = "DftThr15mLow";

    /**
     * DftThr15mHigh
     */
    private float DftThr15mHigh;

    /**
     * 15分钟粒度性能任务阀值上限的缺省值
     */
    public static final String DFTTHR15MHIGH = "DftThr15mHigh";

    /**
     * DftThr24h
     */
    private float DftThr24h;

    /**
     * 24小时性能任务上报阀值的缺省值
     */
    public static final String DFTTHR24H = "DftThr24h";

    /**
     * Unit
     */
    private float Unit;

    /**
     * 性能事件单位信息
     */
    public static final String UNIT = "Unit";

    /**
     * UnitName
     */
    private String UnitName;

    /**
     * 性能事件单位信息
     */
    public static final String UNITNAME = "UnitName";

    /**
     * FstType
     */
    private int FstType;

    /**
     * 正向标志位信息
     */
    public static final String FSTTYPE = "FstType";

    /**
     * PMLocation
     */
    private int PMLocation;

    /**
     * 性能监测位置
     */
    public static final String PMLOCATION = "PMLocation";

    /**
     * IsUAT
     */
    private int IsUAT;

    /**
     * 标识是否UAT事件
     */
    public static final String ISUAT = "IsUAT";

    /**
     * PMParameterName
     */
    private String PMParameterName;

    /**
     * 性能监测参数名
     */
    public static final String PMPARAMETERNAME = "PMParameterName";

    /**
     * setEventID
     *
     * @param eventID
     *            eventID
     */
    public final void setEventID(int eventID) {
        // Most setters are final, so a subclass cannot redirect the setter calls made in clone.
        // The PMLocation and PMParameterName setters are not final.
        this.EventID = eventID;
    }

    /**
     * getEventID
     *
     * @return int
     */
    public int getEventID() {
        return EventID;
    }

    /**
     * setEventName
     *
     * @param eventName
     *            eventName
     */
    public final void setEventName(String eventName) {
        this.EventName = eventName;
    }

    /**
     * getEventName
     *
     * @return String
     */
    public String getEventName() {
        return EventName;
    }

    /**
     * setGroupID
     *
     * @param groupID
     *            groupID
     */
    public final void setGroupID(int groupID) {
        this.GroupID = groupID;
    }

    /**
     * getGroupID
     *
     * @return int
     */
    public int getGroupID() {
        return GroupID;
    }

    /**
     * setFbType
     *
     * @param fbType
     *            fbType
     */
    public final void setFbType(int fbType) {
        this.FbType = fbType;
    }

    /**
     * getFbType
     *
     * @return int
     */
    public int getFbType() {
        return FbType;
    }

    /**
     * setMainType
     *
     * @param mainType
     *            mainType
     */
    public final void setMainType(int mainType) {
        this.MainType = mainType;
    }

    /**
     * getMainType
     *
     * @return int
     */
    public int getMainType() {
        return MainType;
    }

    /**
     * setExType
     *
     * @param exType
     *            exType
     */
    public final void setExType(int exType) {
        this.ExType = exType;
    }

    /**
     * getExType
     *
     * @return int
     */
    public int getExType() {
        return ExType;
    }

    /**
     * setThresholdType
     *
     * @param thresholdType
     *            thresholdType
     */
    public final void setThresholdType(int thresholdType) {
        this.ThresholdType = thresholdType;
    }

    /**
     * getThresholdType
     *
     * @return int
     */
    public int getThresholdType() {
        return ThresholdType;
    }

    /**
     * setMinThr15mLow
     *
     * @param minThr15mLow
     *            minThr15mLow
     */
    public final void setMinThr15mLow(float minThr15mLow) {
        // The thresholds are plain floats. Nothing here checks that a minimum stays below its
        // maximum or that a default lies between them.
        this.MinThr15mLow = minThr15mLow;
    }

    /**
     * getMinThr15mLow
     *
     * @return float
     */
    public float getMinThr15mLow() {
        return MinThr15mLow;
    }

    /**
     * setMaxThr15mLow
     *
     * @param maxThr15mLow
     *            maxThr15mLow
     */
    public final void setMaxThr15mLow(float maxThr15mLow) {
        // Each bound of a threshold range is an independent float, so setting one bound never
        // adjusts the other.
        this.MaxThr15mLow = maxThr15mLow;
    }

    /**
     * getMaxThr15mLow
     *
     * @return float
     */
    public float getMaxThr15mLow() {
        return MaxThr15mLow;
    }

    /**
     * setMinThr15mHigh
     *
     * @param minThr15mHigh
     *            minThr15mHigh
     */
    public final void setMinThr15mHigh(float minThr15mHigh) {
        this.MinThr15mHigh = minThr15mHigh;
    }

    /**
     * getMinThr15mHigh
     *
     * @return float
     */
    public float getMinThr15mHigh() {
        return MinThr15mHigh;
    }

    /**
     * setMaxThr15mHigh
     *
     * @param maxThr15mHigh
     *            maxThr15mHigh
     */
    public final void setMaxThr15mHigh(float maxThr15mHigh) {
        this.MaxThr15mHigh = maxThr15mHigh;
    }

    /**
     * getMaxThr15mHigh
     *
     * @return float
     */
    public float getMaxThr15mHigh() {
        return MaxThr15mHigh;
    }

    /**
     * setMinThr24h
     *
     * @param minThr24h
     *            minThr24h
     */
    public final void setMinThr24h(float minThr24h) {
        this.MinThr24h = minThr24h;
    }

    /**
     * getMinThr24h
     *
     * @return float
     */
    public float getMinThr24h() {
        return MinThr24h;
    }

    /**
     * setMaxThr24h
     *
     * @param maxThr24h
     *            maxThr24h
     */
    public final void setMaxThr24h(float maxThr24h) {
        this.MaxThr24h = maxThr24h;
    }

    /**
     * getMaxThr24h
     *
     * @return float
     */
    public float getMaxThr24h() {
        return MaxThr24h;
    }

    /**
     * setDftThr15mLow
     *
     * @param dftThr15mLow
     *            dftThr15mLow
     */
    public final void setDftThr15mLow(float dftThr15mLow) {
        this.DftThr15mLow = dftThr15mLow;
    }

    /**
     * getDftThr15mLow
     *
     * @return float
     */
    public float getDftThr15mLow() {
        return DftThr15mLow;
    }

    /**
     * setDftThr15mHigh
     *
     * @param dftThr15mHigh
     *            dftThr15mHigh
     */
    public final void setDftThr15mHigh(float dftThr15mHigh) {
        this.DftThr15mHigh = dftThr15mHigh;
    }

    /**
     * getDftThr15mHigh
     *
     * @return float
     */
    public float getDftThr15mHigh() {
        return DftThr15mHigh;
    }

    /**
     * setUnit
     *
     * @param unit
     *            unit
     */
    public final void setUnit(float unit) {
        // Unit is held as a float, separate from its text form in UnitName; the two are not kept
        // in step here.
        this.Unit = unit;
    }

    /**
     * getUnit
     *
     * @return float
     */
    public float getUnit() {
        return Unit;
    }

    /**
     * setUnitName
     *
     * @param unitName
     *            unitName
     */
    public final void setUnitName(String unitName) {
        this.UnitName = unitName;
    }

    /**
     * getUnitName
     *
     * @return String
     */
    public String getUnitName() {
        return UnitName;
    }

    /**
     * setFstType
     *
     * @param fstType
     *            fstType
     */
    public final void setFstType(int fstType) {
        this.FstType = fstType;
    }

    /**
     * getFstType
     *
     * @return int
     */
    public int getFstType() {
        return FstType;
    }

    /**
     * setIsUAT
     *
     * @param isUAT
     *            isUAT
     */
    public final void setIsUAT(int isUAT) {
        // IsUAT is an int flag, not a boolean, so any int value is stored unchanged.
        this.IsUAT = isUAT;
    }

    /**
     * getIsUAT
     *
     * @return int
     */
    public int getIsUAT() {
        return IsUAT;
    }

    @Override
    public String toString() {
        // Only the event ID is printed, with a trailing space: event 14913 renders as
        // "EventID:14913 ". Two events with the same ID but different names therefore print alike.
        StringBuilder sb = new StringBuilder();
        sb.append(EVENTID).append(":").append(EventID).append(" ");
        return sb.toString();
    }

    /**
     * clone
     *
     * @return Object
     * @throws CloneNotSupportedException
     *             CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone() already copies every field: primitives by value and String references
        // shared. Strings are immutable, so a later setter call on either object does not change
        // the other.
        BaseEventDatas eventData = (BaseEventDatas) super.clone();
        // These setter calls assign the same values again. PMLocation and PMParameterName reach
        // the copy through super.clone() alone.
        eventData.setEventID(this.EventID);
        eventData.setEventName(this.EventName);
        eventData.setGroupID(this.GroupID);
        eventData.setFbType(this.FbType);
        eventData.setMainType(this.MainType);
        eventData.setExType(this.ExType);
        eventData.setThresholdType(this.ThresholdType);
        eventData.setMinThr15mLow(this.MinThr15mLow);
        eventData.setMinThr15mHigh(this.MinThr15mHigh);
        eventData.setMaxThr15mLow(this.MaxThr15mLow);
        eventData.setMaxThr15mHigh(this.MaxThr15mHigh);
        eventData.setMinThr24h(this.MinThr24h);
        eventData.setMaxThr24h(this.MaxThr24h);
        eventData.setDftThr15mLow(this.DftThr15mLow);
        eventData.setDftThr15mHigh(this.DftThr15mHigh);
        eventData.setDftThr24h(this.DftThr24h);
        eventData.setUnit(this.Unit);
        eventData.setUnitName(this.UnitName);
        eventData.setFstType(this.FstType);
        eventData.setIsUAT(this.IsUAT);
        return eventData;
    }

    /**
     * setDftThr24h
     *
     * @param dftThr24h
     *            dftThr24h
     */
    public final void setDftThr24h(float dftThr24h) {
        // The 24-hour threshold has a single default, unlike the 15-minute thresholds, which have
        // separate low and high defaults.
        this.DftThr24h = dftThr24h;
    }

    /**
     * getDftThr24h
     *
     * @return float
     */
    public float getDftThr24h() {
        return DftThr24h;
    }

    /**
     * setPMLocation
     *
     * @param pMLocation
     *            pMLocation
     */
    public void setPMLocation(int pMLocation) {
        // Unlike most setters, this one is not final, so a subclass may override it.
        PMLocation = pMLocation;
    }

    /**
     * getPMLocation
     *
     * @return int
     */
    public int getPMLocation() {
        return PMLocation;
    }

    /**
     * setPMParameterName
     *
     * @param pMParameterName
     *            pMParameterName
     */
    public void setPMParameterName(String pMParameterName) {
        PMParameterName = pMParameterName;
    }

    /**
     * getPMParameterName
     *
     * @return String
     */
    public String getPMParameterName() {
        return PMParameterName;
    }


}
