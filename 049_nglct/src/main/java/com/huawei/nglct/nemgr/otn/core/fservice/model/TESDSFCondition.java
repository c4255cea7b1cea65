/*
 * Holds one SD/SF condition entry, keyed by a protection-group index and an event ID, with a
 * condition type and a flag. Equality and hashing combine the base object's own comparison with
 * these four fields, and clone copies them into a new instance.
 */
package com.huawei.nglct.nemgr.otn.core.fservice.model;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.util.errorcode.Result;

/**
 * TESDSFCondition 此类是SD/SF条件设置功能单板需要订阅的告警，前台网管设置后会发给背板
 */
public class TESDSFCondition extends BaseMO implements Cloneable {

	private static final long serialVersionUID = 1262192563018381526L;

	/**
	 * idx (UInt16) [32,1] 保护组编号
	 */
	@VisitAttribute(name = "indexPGID", getMethodName = "getIndexPGID", setMethodName = "setIndexPGID")
	Integer indexPGID;
    public static final String STR_INDEX_PGID = "indexPGID";

	/**
	 * idx (UInt16) [32,1] 事件ID
	 */
	@VisitAttribute(name = "eventID", getMethodName = "getEventID", setMethodName = "setEventID")
	Integer eventID;
	public static final String STR_INDEX_EVENTID = "eventID";

	/**
	 * (UInt16) [,0] 条件类型:1为SF,2为SD
	 */
	@VisitAttribute(name = "conditionType", getMethodName = "getConditionType", setMethodName = "setConditionType")
	Integer conditionType;
	public static final String STR_CONDITIONTYPE = "conditionType";

	/**
	 * (UInt16) [,0] 标志
	 */
	@VisitAttribute(name = "flag", getMethodName = "getFlag", setMethodName = "setFlag")
	Integer flag;
	public static final String STR_FLAG = "flag";

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Starts from the base hash and folds in each of the four fields with multiplier 31, with
		// a null field adding 0. Any field added to equals must also be added here, or equal
		// objects could hash differently.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((indexPGID == null) ? 0 : indexPGID.hashCode());
		result = prime * result + ((eventID == null) ? 0 : eventID.hashCode());
		result = prime * result + ((conditionType == null) ? 0 : conditionType.hashCode());
		result = prime * result + ((flag == null) ? 0 : flag.hashCode());
		return result;
	}

	/**
	 * Returns true when both values are null or when obj1.equals(obj2). For example (null, 5)
	 * gives false, (5, 5) gives true, and (5, null) gives false through Integer.equals.
	 */
	private boolean equalsByObj(Object obj1, Object obj2) {
		if ((obj1 == null && obj2 == null) || (obj1 != null && obj1.equals(obj2))) {
			return true;
		}
		return false;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		// The exact class check comes after super.equals, so an instance of a subclass never
		// equals this one, even when the base fields and all four fields match.
		if (getClass() != obj.getClass()) {
			return false;
		}
		TESDSFCondition other = (TESDSFCondition) obj;

		// All four comparisons run before they are combined, so their order does not change the
		// result.
		boolean indexPGID_Equ = equalsByObj(indexPGID, other.indexPGID);
		boolean eventID_Equ = equalsByObj(eventID, other.eventID);
		boolean conditionType_Equ = equalsByObj(conditionType, other.conditionType);
		boolean flag_Equ = equalsByObj(flag, other.flag);

		if (indexPGID_Equ && eventID_Equ && conditionType_Equ && flag_Equ) {
			return true;
		}

		return false;
	}

	public TESDSFCondition() {
	}

	/**
	 * Instantiates a new t E SDSF condition.
	 *
	 * @param devID
	 *            the dev ID
	 */
	public TESDSFCondition(int devID) {
		super.setDevID(devID);

		// Sets -1 for every field, while the no-argument constructor leaves them null. A null
		// field and a -1 field compare unequal.
		this.indexPGID = -1;
		this.eventID = -1;
		this.conditionType = -1;
		this.flag = -1;
	}

	@Override
	public Object clone() {
		TESDSFCondition sdsfEvent = null;
		try {
			// Integer values are immutable, so sharing the references leaves the clone independent
			// of this object.
			sdsfEvent = (TESDSFCondition) super.clone();
			sdsfEvent.setDevID(this.getDevID());
			sdsfEvent.indexPGID = this.indexPGID;
			sdsfEvent.conditionType = this.conditionType;
			sdsfEvent.flag = this.flag;
			sdsfEvent.eventID = this.eventID;
			return sdsfEvent;
		} catch (CloneNotSupportedException e) {
			// Thrown only if super.clone refuses. That is not expected, because the class
			// implements Cloneable.
			throw new InternalError();
		}
	}

	public Result<?> save() {
		return null;
	}

	public Integer getIndexPGID() {
		return indexPGID;
	}

	public Integer getEventID() {
		return eventID;
	}

	public Integer getConditionType() {
		return conditionType;
	}

	public Integer getFlag() {
		return flag;
	}

	public void setIndexPGID(Integer indexPGID) {
		this.indexPGID = indexPGID;
	}

	public void setEventID(Integer eventID) {
		this.eventID = eventID;
	}

	public void setConditionType(Integer conditionType) {
		this.conditionType = conditionType;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}
}
