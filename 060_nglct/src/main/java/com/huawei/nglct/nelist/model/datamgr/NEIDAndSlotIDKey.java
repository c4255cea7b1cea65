/*
 * Value key pairing an NE id with a slot id for hash-based maps: equals and hashCode both use
 * exactly these two ints, so keys built from the same pair find the same entry.
 */
package com.huawei.nglct.nelist.model.datamgr;

/**
 * neid与slotid的keyClass
 * 
 */
class NEIDAndSlotIDKey {
	/**
	 * Fields are package-visible and mutable; changing them on a key already stored in a hash map
	 * changes its hash, and the entry can then no longer be found.
	 */
	int neid;

	int slotid;

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + neid;
		result = prime * result + slotid;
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
		NEIDAndSlotIDKey other = (NEIDAndSlotIDKey) obj;
		if (neid != other.neid)
			return false;
		if (slotid != other.slotid)
			return false;
		return true;
	}

	/**
	 * 初始化构造
	 * @param neid neid
	 * @param slotid slotid
	 */
	public NEIDAndSlotIDKey(int neid, int slotid) {
		super();
		this.neid = neid;
		this.slotid = slotid;
	}

}
