/*
 * Identifies one speed-mode range entry by five int coordinates plus a boolean flag, compared by
 * value, so two separately built keys with the same fields are equal and hash alike. Both
 * constructors set the flag to true, and the no-arg one leaves every id at zero; only
 * setServiceType changes the flag afterwards. Setters change fields in place, so an instance must
 * not be altered while it sits in a hash-based collection.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.cbb.log.TELogFactory;

/** 
 * 支持的业务速率模式的保存对象关键字
 */
public class WDMSpeedModeRangeKey implements Cloneable {
	private int oneID;

	private int neID;

	private int slotid;

	private int portid;

	private int pathid;

	private boolean isSpeedMode;

	public WDMSpeedModeRangeKey() {
		isSpeedMode = true;
	}

	public WDMSpeedModeRangeKey(int oneID, int neid, int slotid, int portid, int pathid) {
		this.oneID = oneID;
		this.neID = neid;
		this.slotid = slotid;
		this.portid = portid;
		this.pathid = pathid;
		this.isSpeedMode = true;
	}

	public boolean isServiceType() {
		return isSpeedMode;
	}

	public void setServiceType(boolean isServiceType) {
		this.isSpeedMode = isServiceType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Mixes the same six fields that equals compares, so the two must change together.
		// Booleans use 1231/1237 and int arithmetic wraps: with all ids zero and the flag true,
		// the steps give 1262, 39122, 1212782, 37596242 and 1165483502, ending at 1770250194.
		result = prime * result + (isSpeedMode ? 1231 : 1237);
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
		if (!(obj instanceof WDMSpeedModeRangeKey)) {
			return false;
		}
		WDMSpeedModeRangeKey other = (WDMSpeedModeRangeKey) obj;
		if (isSpeedMode != other.isSpeedMode) {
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
		WDMSpeedModeRangeKey cloneObj = null;
		try {
			// Object.clone copies every field, which is a full copy here since all are primitive;
			// if the exception is caught, the method logs it and returns null.
			cloneObj = (WDMSpeedModeRangeKey) super.clone();
		} catch (CloneNotSupportedException e) {
			TELogFactory.getNormalLogger().error("clone() failed!", e);
		}
		return cloneObj;
	}

	@Override
	public String toString() {
		return "WDMSrvRangeKey [oneID=" + oneID + ", neID=" + neID + ", slotid=" + slotid
				+ ", portid=" + portid + ", pathid=" + pathid + ", isSpeedMode=" + isSpeedMode + "]";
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

}
