/*
 * Holds one network element ID, slot ID and millisecond timestamp;
 * TEChannelThreadMgr.calRefreshTime reads these values to cancel that slot's state query timer
 * once the timestamp is more than 35 seconds old.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

/**
 * 端口状态查询所需要的刷新时间
 * 
 */
class RefreshTime {
	/**
	 * 网元标识
	 */
	int neID;

	/**
	 * 槽位id
	 */
	int slotID;

	/**
	 * 刷新时间
	 */
	long refreshTime;

	public int getNeID() {
		return neID;
	}

	public void setNeID(int neID) {
		this.neID = neID;
	}

	public int getSlotID() {
		return slotID;
	}

	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}

	public long getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	}
}
