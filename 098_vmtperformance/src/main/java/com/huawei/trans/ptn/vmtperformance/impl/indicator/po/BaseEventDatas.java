/*
 * Holds the base definition shared by indicator records: identifiers, type codes, 15-minute and
 * daily threshold bounds and defaults, the unit and its name, a location and a parameter name.
 * Every field is a primitive or a String with a getter and setter, and each is paired with a
 * public constant spelling its name. clone gives a field-by-field copy, and toString shows only
 * the ID.
 */
package com.huawei.trans.ptn.vmtperformance.impl.indicator.po;

import java.io.Serializable;

/**
 * 基本信息部分，是各种类型的指标信息所需要的基本信息.
 * 
 */
public class BaseEventDatas implements Serializable, Cloneable{
	/**
	 * 序列化信息ID.
	 */
	private static final long serialVersionUID = 1867112641803690811L;
	
	/** 基准指标id.*/
	private int EventID;
	/**
	 * Each such constant in this class equals the exact, case-sensitive name of the field declared
	 * just above it, so a field renamed without its constant leaves the two out of step.
	 */
	public static final String EVENTID = "EventID";

	/**指标名称.*/
	private String EventName;
	public static final String EVENTNAME = "EventName";

	/** 指标所属组类型*/
	private int GroupID;
	public static final String GROUPID = "GroupID";

	/** 指标所属用户类型*/
	private int FbType;
	public static final String FBTYPE = "FbType";

	/** 指标主类型*/
	private int MainType;
	public static final String MAINTYPE = "MainType";

	/** 特殊策略条件参数*/
	private int ExType;
	public static final String EXTYPE = "ExType";

	/** 阈值策略条件参数*/
	private int ThresholdType;
	public static final String THRESHOLDTYPE = "ThresholdType";


	/** 15分钟低阀值的最小值*/
	private float MinThr15mLow;
	/**
	 * The thresholds come in min and max pairs for the low and high 15-minute values and for the
	 * daily value, plus three defaults. The setters store values as given, so min not above max,
	 * and each default lying within its range, hold only if callers keep them.
	 */
	public static final String MINTHR15MLOW = "MinThr15mLow";

	/** 15分钟低阀值的最大值*/
	private float MaxThr15mLow;
	public static final String MAXTHR15MLOW = "MaxThr15mLow";
	/** 15分钟高阀值的最小值*/
	private float MinThr15mHigh;
	public static final String MINTHR15MHIGH = "MinThr15mHigh";
	/** 15分钟高阀值的最大值*/
	private float MaxThr15mHigh;
	public static final String MAXTHR15MHIGH = "MaxThr15mHigh";

	/** 天阀值最小值*/
	private float MinThr24h;
	public static final String MINTHR24H = "MinThr24h";

	/** 天阀值最大值*/
	private float MaxThr24h;
	public static final String MAXTHR24H = "MaxThr24h";

	/** 15分钟默认低阀值*/
	private float DftThr15mLow;
	public static final String DFTTHR15MLOW = "DftThr15mLow";

	/** 15分钟默认高阀值*/
	private float DftThr15mHigh;
	public static final String DFTTHR15MHIGH = "DftThr15mHigh";

	/** 天默认阀值*/
	private float DftThr24h;
	public static final String DFTTHR24H = "DftThr24h";

	/**基准单位.*/
	private float  Unit;
	public static final String UNIT = "Unit";

	/** 单位类型*/
	private String  UnitName;
	public static final String UNITNAME = "UnitName";

	/**指标类型.*/
	private int  FstType;
	public static final String FSTTYPE = "FstType";

	/**指标位置.*/
	private int  PMLocation;
	public static final String PMLOCATION = "PMLocation";

	/**是否是UAT指标.*/
	private int  IsUAT;
	/**
	 * IsUAT is an int rather than a boolean and starts at 0; the class attaches no meaning to any
	 * particular value.
	 */
	public static final String ISUAT = "IsUAT";

	/**性能参数名称.*/
	private String PMParameterName;
	public static final String PMPARAMETERNAME = "PMParameterName";

	/** 定义基本属性设置方法.*/
	public final void setEventID(int eventID) {
		// These setters are final, so a subclass cannot change what clone's setter calls do. Only
		// setPMLocation and setPMParameterName near the end can be overridden.
		this.EventID = eventID;
	}

	public final void setEventName(String eventName) {
		this.EventName = eventName;
	}

	public final void setGroupID(int groupID) {
		this.GroupID = groupID;
	}

	public final void setFbType(int fbType) {
		this.FbType = fbType;
	}

	public final void setMainType(int mainType) {
		this.MainType = mainType;
	}

	public final void setExType(int exType) {
		this.ExType = exType;
	}

	public final void setThresholdType(int thresholdType) {
		this.ThresholdType = thresholdType;
	}


	public final void setMinThr15mLow(float minThr15mLow) {
		this.MinThr15mLow = minThr15mLow;
	}

	public final void setMaxThr15mLow(float maxThr15mLow) {
		this.MaxThr15mLow = maxThr15mLow;
	}

	public final void setMinThr15mHigh(float minThr15mHigh) {
		this.MinThr15mHigh = minThr15mHigh;
	}

	public final void setMaxThr15mHigh(float maxThr15mHigh) {
		this.MaxThr15mHigh = maxThr15mHigh;
	}

	public final void setMinThr24h(float minThr24h) {
		this.MinThr24h = minThr24h;
	}

	public final void setMaxThr24h(float maxThr24h) {
		this.MaxThr24h = maxThr24h;
	}

	public final void setDftThr15mLow(float dftThr15mLow) {
		this.DftThr15mLow = dftThr15mLow;
	}

	public final void setDftThr15mHigh(float dftThr15mHigh) {
		this.DftThr15mHigh = dftThr15mHigh;
	}

	public final void setDftThr24h(float dftThr24h) {
		this.DftThr24h = dftThr24h;
	}

	public final void setUnit(float unit) {
		this.Unit = unit;
	}
	public final void setUnitName(String unitName) {
		this.UnitName = unitName;
	}

	public final void setFstType(int fstType) {
		this.FstType = fstType;
	}

	public final void setIsUAT(int isUAT) {
		this.IsUAT = isUAT;
	}

	/**
	 * @return 返回展示的toString设置.
	 * 
	 */
	public String toString() {
		// Only the ID is printed, for example "EventID:42 " with a trailing space, so two records
		// with the same ID print alike.
		final StringBuilder sb = new StringBuilder();
		sb.append(EVENTID+":").append(EventID).append(" ");
		return sb.toString();
	}

	/**
	 * 克隆对象.
	 * 
	 * @return Object
	 * @throws CloneNotSupportedException .
	 */
	public Object clone() throws CloneNotSupportedException {
		BaseEventDatas eventData = null;
		// Because the class implements Cloneable, super.clone does not throw and already copies
		// every field, with Strings shared by reference. The setter calls below write the same
		// values again. PMLocation and PMParameterName, which they skip, still carry over from
		// this copy.
		eventData = (BaseEventDatas) super.clone();
		eventData.setEventID(EventID);
		eventData.setEventName(EventName);
		eventData.setGroupID(GroupID);
		eventData.setFbType(FbType);
		eventData.setMainType(MainType);
		eventData.setExType(ExType);
		eventData.setThresholdType(ThresholdType);
		eventData.setMinThr15mLow(MinThr15mLow);
		eventData.setMinThr15mHigh(MinThr15mHigh);
		eventData.setMaxThr15mLow(MaxThr15mLow);
		eventData.setMaxThr15mHigh(MaxThr15mHigh);

		eventData.setMinThr24h(MinThr24h);
		eventData.setMaxThr24h(MaxThr24h);

		eventData.setDftThr15mLow(DftThr15mLow);
		eventData.setDftThr15mHigh(DftThr15mHigh);
		eventData.setDftThr24h(DftThr24h);

		eventData.setUnit(Unit);
		eventData.setUnitName(UnitName);
		eventData.setFstType(FstType);
		eventData.setIsUAT(IsUAT);

		return eventData;

	}

	public int getEventID() {
		return EventID;
	}

	public String getEventName() {
		return EventName;
	}

	public int getGroupID() {
		return GroupID;
	}

	public int getFbType() {
		return FbType;
	}

	public int getMainType() {
		return MainType;
	}

	public int getExType() {
		return ExType;
	}
	public int getThresholdType() {
		return ThresholdType;
	}
	public float getMinThr15mLow() {
		return MinThr15mLow;
	}
	public float getMaxThr15mLow() {
		return MaxThr15mLow;
	}
	public float getMinThr15mHigh() {
		return MinThr15mHigh;
	}
	public float getMaxThr15mHigh() {
		return MaxThr15mHigh;
	}
	public float getMinThr24h() {
		return MinThr24h;
	}
	public float getMaxThr24h() {
		return MaxThr24h;
	}
	public float getDftThr15mLow() {
		return DftThr15mLow;
	}
	public float getDftThr15mHigh() {
		return DftThr15mHigh;
	}
	public float getDftThr24h() {
		return DftThr24h;
	}
	/**
	 * The unit is a primitive float, so a record that was never given a unit reads 0.0, never
	 * null.
	 */
	public float getUnit() {
		return Unit;
	}
	public String getUnitName() {
		return UnitName;
	}
	public int getFstType() {
		return FstType;
	}
	public int getPMLocation() {
		return PMLocation;
	}
	public int getIsUAT() {
		return IsUAT;
	}
	public String getPMParameterName() {
		return PMParameterName;
	}

	/**
	 * Unlike the other setters this one is not final, so a subclass may override it; clone does
	 * not call it.
	 */
	public void setPMLocation(int PMLocation) {
		this.PMLocation = PMLocation;
	}

	public void setPMParameterName(String PMParameterName) {
		this.PMParameterName = PMParameterName;
	}

}
