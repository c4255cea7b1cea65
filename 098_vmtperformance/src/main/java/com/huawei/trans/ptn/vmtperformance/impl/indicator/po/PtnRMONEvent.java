/*
 * Holds the descriptive record of one performance indicator: its ID, name, description, unit and
 * unit name, a counted flag, its group, and whether it has a threshold along with that threshold's
 * unit and range. Each field has a getter, a setter and a public constant spelling its name.
 * toString lists nine of the ten fields, and clone returns a field-by-field copy.
 */
package com.huawei.trans.ptn.vmtperformance.impl.indicator.po;

import java.io.Serializable;

/**
 * 性能指标持久对象。
 * 
 *
 */
public class PtnRMONEvent implements Serializable, Cloneable{

	/**
	 * 序列化信息ID。
	 */
	private static final long serialVersionUID = -4052489568349297792L;

	/** 基准指标id。*/
	private int EventID;
	/**
	 * Every constant equals the case-sensitive name of the field just above it. toString uses the
	 * constants as labels, so a rename must change both.
	 */
	public static final String EVENTID = "EventID";

	/**指标名称。*/
	private String EventName;
	public static final String EVENTNAME = "EventName";

	/**指标描述。*/
	private String EventDesc;
	public static final String EVENTDESC = "EventDesc";

	/**指标单位的基数。*/
	private float Unit;
	public static final String UNIT = "Unit";

	/**单位名称。*/
	private String UnitName;
	public static final String UNITNAME = "UnitName";

	/**是否是累加单位。*/
	private int IsCount;
	/**
	 * IsCount and HasThreshold are int flags that start at 0; the class attaches no meaning to
	 * particular values.
	 */
	public static final String ISCOUNT = "IsCount";

	/** 指标所属组类型。*/
	private int GroupID;
	public static final String GROUPID = "GroupID";

	/**是否有阈值设置。*/
	private int HasThreshold;
	public static final String HASTHRESHOLD = "HasThreshold";

	/**阈值单位。*/
	private String ThresholdUnit;
	public static final String THRESHOLDUNIT = "ThresholdUnit";

	/**阈值范围。*/
	private String ThresholdRange;
	public static final String THRESHOLDRANGE = "ThresholdRange";

	/**
	 * 定义基本属性设置方法。
	 * 
	 * @param eventID
	 *            .
	 */

	public final void setEventID(int eventID) {
		this.EventID = eventID;
	}

	public final void setEventName(String eventName) {
		this.EventName = eventName;
	}

	public final void setEventDesc(String eventDesc) {
		this.EventDesc = eventDesc;
	}

	public final void setUnit(float unit) {
		this.Unit = unit;
	}

	public final void setUnitName(String unitName) {
		this.UnitName = unitName;
	}

	public final void setGroupID(int groupID) {
		this.GroupID = groupID;
	}

	public final void setThresholdUnit(String thresholdUnit) {
		this.ThresholdUnit = thresholdUnit;
	}

	public final void setThresholdRange(String thresholdRange) {
		this.ThresholdRange = thresholdRange;
	}

	/**
	 * @return String 展示用的字符串
	 */

	public String toString() {
		// Output has one "Name:value " pair per field in declaration order, leaving out
		// HasThreshold, and ends with a space. A new record starts "EventID:0 EventName:null
		// EventDesc:null Unit:0.0".
		final StringBuilder sb = new StringBuilder();
		sb.append(EVENTID+":").append(EventID).append(" ");
		sb.append(EVENTNAME+":").append(EventName).append(" ");
		sb.append(EVENTDESC+":").append(EventDesc).append(" ");
		sb.append(UNIT+":").append(Unit).append(" ");
		sb.append(UNITNAME+":").append(UnitName).append(" ");
		sb.append(ISCOUNT+":").append(IsCount).append(" ");
		sb.append(GROUPID+":").append(GroupID).append(" ");
		sb.append(THRESHOLDUNIT+":").append(ThresholdUnit).append(" ");
		sb.append(THRESHOLDRANGE+":").append(ThresholdRange).append(" ");
		return sb.toString();
	}

	/**
	 * 克隆对象。
	 * 
	 * @return Object
	 * @throws CloneNotSupportedException
	 *             .
	 */

	public Object clone() throws CloneNotSupportedException {
		PtnRMONEvent eventData = null;
		// Since the class is Cloneable, super.clone copies every field, HasThreshold included. The
		// setter calls after it store the same nine values again.
		eventData = (PtnRMONEvent) super.clone();
		eventData.setEventID(EventID);
		eventData.setEventName(EventName);
		eventData.setEventDesc(EventDesc);
		eventData.setUnit(Unit);
		eventData.setUnitName(UnitName);
		eventData.setIsCount(IsCount);
		eventData.setGroupID(GroupID);
		eventData.setThresholdUnit(ThresholdUnit);
		eventData.setThresholdRange(ThresholdRange);
		return eventData;

	}


	/**
	 * setIsCount sits after clone but is final like the setters before it; only setHasThreshold
	 * can be overridden.
	 */
	public final void setIsCount(int isCount) {
		this.IsCount = isCount;
	}

	public int getEventID() {
		return EventID;
	}

	public String getEventName() {
		return EventName;
	}
	
	public String getEventDesc() {
		return EventDesc;
	}

	public float getUnit() {
		return Unit;
	}

	public String getUnitName() {
		return UnitName;
	}

	public int getIsCount() {
		return IsCount;
	}

	public int getGroupID() {
		return GroupID;
	}

	public int getHasThreshold() {
		return HasThreshold;
	}

	public String getThresholdUnit() {
		return ThresholdUnit;
	}

	public String getThresholdRange() {
		return ThresholdRange;
	}

	/**
	 * @param hasThreshold
	 *            the hasThreshold to set
	 */
	public void setHasThreshold(int hasThreshold) {
		this.HasThreshold = hasThreshold;
	}

}
