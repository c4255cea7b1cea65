/*
 * Key made of a path type and a port level, with an extra dynamic serial number. equals and
 * hashCode use only pathType and portLevel, so keys that differ only in dynamicSn are equal and
 * map to the same hash entry. All three fields are mutable, so changing pathType or portLevel on a
 * key already stored in a hash map leaves it under a stale hash.
 */
package com.huawei.nglct.nelist.model;

public class TEOtnPathTypeKey {
	/**
	 * All three fields default to 0 when the no-argument constructor is used.
	 */
	private int pathType = 0;
	private int portLevel = 0;
	private int dynamicSn = 0;
	public TEOtnPathTypeKey () {
		super();
	}
	
	public TEOtnPathTypeKey(int pathType, int portLevel) {
		super();
		this.pathType = pathType;
		this.portLevel = portLevel;
		this.dynamicSn = 0;
	}
	
	public TEOtnPathTypeKey(int pathType, int portLevel, int dynamicSn) {
		super();
		this.pathType = pathType;
		this.portLevel = portLevel;
		this.dynamicSn = dynamicSn;
	}

	public int getPathType() {
		return pathType;
	}

	public void setPathType(int pathType) {
		this.pathType = pathType;
	}

	public int getPortLevel() {
		return portLevel;
	}

	public void setPortLevel(int portLevel) {
		this.portLevel = portLevel;
	}

	public int getDynamicSn() {
		return dynamicSn;
	}

	public void setDynamicSn(int dynamicSn) {
		this.dynamicSn = dynamicSn;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For example, pathType 2 and portLevel 3 give 31*(31*1+2)+3 = 1026.
		result = prime * result + pathType;
		result = prime * result + portLevel;
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means an instance of a subclass never equals an instance of this
		// class.
		if (getClass() != obj.getClass())
			return false;
		TEOtnPathTypeKey other = (TEOtnPathTypeKey) obj;
		if (pathType != other.pathType)
			return false;
		if (portLevel != other.portLevel)
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// dynamicSn is printed even though it plays no part in equality.
		return "TEOtnPathTypeKey [dynamicSn=" + dynamicSn + ", pathType="
				+ pathType + ", portLevel=" + portLevel + "]";
	}
	
	
}
