package com.huawei.nglct.nemgr.ip.ptn.apsmgr;

/**
 * One PW read from the NE: its index, its ID and its service type, as the NE gives them.
 */
public class TEPWInfo {
	private String index;
	private String id;
	private String type;

	/**
	 * The three strings are stored as given, with no checks.
	 */
	public TEPWInfo(String index, String id, String type) {
		this.index = index;
		this.id = id;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}
}
