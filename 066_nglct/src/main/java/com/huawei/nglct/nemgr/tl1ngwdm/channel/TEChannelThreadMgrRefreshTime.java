package com.huawei.nglct.nemgr.tl1ngwdm.channel;

/**
 * Holds the last refresh time, in milliseconds, for one NE slot. calRefreshTime compares it
 * against the 30 s limit.
 */
public class TEChannelThreadMgrRefreshTime {
	/**
	 * 单板刷新实时
	 */
	public TEChannelThreadMgrRefreshTime() {
		
	}
	
	int neID;
	int slotID;
	long refreshTime;

	/**
	 * @return the neID
	 */
	public int getNeID() {
		return neID;
	}
	/**
	 * @return the slotID
	 */
	public int getSlotID() {
		return slotID;
	}
	/**
	 * @return the refreshTime
	 */
	public long getRefreshTime() {
		return refreshTime;
	}
	/**
	 * @param neID the neID to set
	 */
	public void setNeID(int neID) {
		this.neID = neID;
	}
	/**
	 * @param slotID the slotID to set
	 */
	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}
	/**
	 * @param refreshTime the refreshTime to set
	 */
	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	} 

}
