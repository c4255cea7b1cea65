/*
 * Immutable holder that pairs an event ID with a value already converted to text; both are fixed
 * at construction and only read after that.
 */
package com.huawei.nglct.nemgr.rtn.ethpfm;

/**
 * 一个性能事件的查询结果: 事件ID及其值(已转换的字符串)
 */
public class TEEvent {
	private final int eventID;

	private final String value;

	public TEEvent(int eventID, String value) {
		this.eventID = eventID;
		this.value = value;
	}

	public int getEventID() {
		return eventID;
	}

	public String getValue() {
		return value;
	}
}
