/*
 * Key for a supported-service-type range entry: five int coordinates, a boolean flag and
 * allPortMode, all compared by value in equals and hashCode. Both constructors set the flag to
 * true and allPortMode to -1, so keys built the same way match unless setServiceType or
 * setAllPortMode is called on one of them. Because all seven fields take part in equality, two
 * keys that differ only in allPortMode are different keys. Fields are mutable through setters, so
 * an instance must not be changed while it sits in a hash-based collection.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.cbb.log.TELogFactory;

/** 
 * 支持的业务类型的保存对象关键字
 */
public class WDMSrvRangeKey implements Cloneable {
	private int oneID;

	private int neID;

	private int slotid;

	private int portid;

	private int pathid;

	private boolean isServiceType;

	private int allPortMode;

	public WDMSrvRangeKey() {
		isServiceType = true;
		// -1 is the starting value, and setAllPortMode is the only way to change it.
		allPortMode = -1;
	}

	public WDMSrvRangeKey(int oneID, int neid, int slotid, int portid, int pathid) {
		this.oneID = oneID;
		this.neID = neid;
		this.slotid = slotid;
		this.portid = portid;
		this.pathid = pathid;
		this.isServiceType = true;
		this.allPortMode = -1;
	}

	public boolean isServiceType() {
		return isServiceType;
	}

	public void setServiceType(boolean isServiceType) {
		this.isServiceType = isServiceType;
	}

	public int allPortMode() {
		return allPortMode;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same field set as equals; adding a field to one method without the other breaks
		// the rule that equal keys hash alike.
		result = prime * result + (isServiceType ? 1231 : 1237);
		result = prime * result + allPortMode;
		result = prime * result + neID;
		result = prime * result + oneID;
		result = prime * result + pathid;
		result = prime * result + portid;
		result = prime * result + slotid;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof WDMSrvRangeKey)) {
			return false;
		}
		WDMSrvRangeKey other = (WDMSrvRangeKey) obj;
		if (isServiceType != other.isServiceType) {
			return false;
		}
		if (allPortMode != other.allPortMode) {
			return false;
		}
		if (neID != other.neID) {
			return false;
		}
		if (oneID != other.oneID) {
			return false;
		}
		if (pathid != other.pathid) {
			return false;
		}
		if (portid != other.portid) {
			return false;
		}
		if (slotid != other.slotid) {
			return false;
		}
		return true;
	}

	@Override
	public Object clone() {
		WDMSrvRangeKey cloneObj = null;
		try {
			// A shallow copy is enough because all fields are primitive; if the exception is
			// caught, the method logs it and returns null instead of throwing.
			cloneObj = (WDMSrvRangeKey) super.clone();
		} catch (CloneNotSupportedException e) {
			TELogFactory.getNormalLogger().error("clone() failed!", e);
		}
		return cloneObj;
	}

	@Override
	public String toString() {
		return "WDMSrvRangeKey(oneID=" + getOneID() + ", neID=" + getNeID() + ", slotid=" + getSlotid() + ", portid=" + getPortid() + ", pathid=" + getPathid()
				+ ", isServiceType=" + isServiceType() + ", allPortMode=" + allPortMode + ")";
	}

	public int getOneID() {
		return oneID;
	}

	public void setOneID(int oneID) {
		this.oneID = oneID;
	}

	public int getNeID() {
		return neID;
	}

	public void setNeID(int neID) {
		this.neID = neID;
	}

	public int getSlotid() {
		return slotid;
	}

	public void setSlotid(int slotid) {
		this.slotid = slotid;
	}

	public int getPortid() {
		return portid;
	}

	public void setPortid(int portid) {
		this.portid = portid;
	}

	public int getPathid() {
		return pathid;
	}

	public void setPathid(int pathid) {
		this.pathid = pathid;
	}

	public void setAllPortMode(int allPortMode) {
		this.allPortMode = allPortMode;
	}
}
