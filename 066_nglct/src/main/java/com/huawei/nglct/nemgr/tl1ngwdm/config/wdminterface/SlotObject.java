/*
 * Identifies a slot on a network element by neid and slotid so it can serve as a hash key.
 * boardmode is only carried along: it defaults to -1 when not given and plays no part in hashing
 * or equality.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

class SlotObject{
	int neid;
	int slotid;
	int boardmode=-1;
	public SlotObject()
	{
		
	}

	public SlotObject(int _neid,int _slotid)
	{
		this.neid = _neid;
		this.slotid = _slotid;
	}
	public SlotObject(int _neid,int _slotid,int boardmode)
	{
		this.neid = _neid;
		this.slotid = _slotid;
		this.boardmode = boardmode;
	}
	@Override
	public int hashCode() {
		final int primeService = 31;
		int result = 1;
		// Example: neid 2 and slotid 5 give 31*(31*1+2)+5 = 1028.
		result = primeService * result + neid;
		result = primeService * result + slotid;
		return result;
	}

	@Override
	public boolean equals(Object objService) {
		if (this == objService)
			return true;
		if (objService == null)
			return false;
		if (getClass() != objService.getClass())
			return false;
		final SlotObject other = (SlotObject) objService;
		if (neid != other.neid)
			return false;
		if (slotid != other.slotid)
			return false;
		return true;
	}
}
