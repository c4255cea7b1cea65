/*
 * Value key that identifies a buffered port by NE id, slot id, port id and domain type. equals and
 * hashCode both read all four fields.
 */
package com.huawei.nglct.nelist.model;

public class TEPortBufferKey {

	private int neid;
	private int slotid;
	private int portid;
	private int domainType;
	
	/**
	 * domainType stays 0 here, so this key equals a four-argument key only when that key was given
	 * domain type 0.
	 */
	public TEPortBufferKey(int neid, int slotid, int portid) {
		this.neid = neid;
		this.slotid = slotid;
		this.portid = portid;
	}
	
	public TEPortBufferKey(int neid, int slotid, int portid, int domainType) {
		this.neid = neid;
		this.slotid = slotid;
		this.portid = portid;
		this.domainType = domainType;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 31-based hash over the four fields. For example neid 1, slotid 2, portid 3, domainType 0
		// gives 32, then 994, then 30817, then 955327.
		result = prime * result + neid;
		result = prime * result + slotid;
		result = prime * result + portid;
		result = prime * result + domainType;
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match is required, so an instance of a subclass never equals a
		// TEPortBufferKey.
		if (getClass() != obj.getClass())
			return false;
		TEPortBufferKey other = (TEPortBufferKey) obj;
		if (neid != other.neid)
			return false;
		if (slotid != other.slotid)
			return false;
		if (portid != other.portid)
			return false;
		if (domainType != other.domainType)
			return false;
		return true;
	}

	public int getNeid() {
		return neid;
	}

	/**
	 * Every setter changes a hashed field. A key changed while stored in a hash map keeps its old
	 * bucket and no longer matches lookups.
	 */
	public void setNeid(int neid) {
		this.neid = neid;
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

	public int getDomainType() {
		return domainType;
	}

	public void setDomainType(int domainType) {
		this.domainType = domainType;
	}
	
}
