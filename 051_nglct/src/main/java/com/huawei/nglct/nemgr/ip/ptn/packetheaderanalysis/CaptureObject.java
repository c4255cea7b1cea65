/*
 * Identifies one capture point by network element id, slot, subslot, port and direction, and
 * serves as the value key of the capture-file map, so two instances holding the same five numbers
 * find the same entry.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetheaderanalysis;

class CaptureObject {
	int neid;
	int slotid;
	int subslotid;
	int portid;
	int direction;

	public CaptureObject(int neid,int slotid,int subslotid,int portid, int direction) {
		super();
		this.neid = neid;
		this.slotid = slotid;
		this.subslotid = subslotid;
		this.portid = portid;
		this.direction = direction;
	}
	public int getNeid() {
		return neid;
	}
	public void setNeid(int neid) {
		this.neid = neid;
	}
	
	public int getSlotid() {
		return slotid;
	}
	public void setSlotid(int slotid) {
		this.slotid = slotid;
	}
	public int getSubslotid() {
		return subslotid;
	}
	public void setSubslotid(int subslotid) {
		this.subslotid = subslotid;
	}
	public int getPortid() {
		return portid;
	}
	public void setPortid(int portid) {
		this.portid = portid;
	}
	public int getDirection() {
		return direction;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	/**
	 * Mixes all five fields with the multiplier 31, over the same fields that equals compares, so
	 * equal keys always hash alike; changing a field through a setter while the object is a map
	 * key leaves it stored under its old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + direction;
		result = prime * result + neid;
		result = prime * result + portid;
		result = prime * result + slotid;
		result = prime * result + subslotid;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CaptureObject other = (CaptureObject) obj;
		if (direction != other.direction)
			return false;
		if (neid != other.neid)
			return false;
		if (portid != other.portid)
			return false;
		if (slotid != other.slotid)
			return false;
		if (subslotid != other.subslotid)
			return false;
		return true;
	}

}
