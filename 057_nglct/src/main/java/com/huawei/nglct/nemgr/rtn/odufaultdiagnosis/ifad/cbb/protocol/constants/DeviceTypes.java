/*
 * Defines four device kinds, each with a display string that toString returns and getDeviceType
 * matches.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants;

public enum DeviceTypes {
	HUAWEI("Huawei"),
	CISCO("Cisco"),
	NSM("NSM-Solaris"),
	LINUXORUNIX("Linux/Unix");
	
	private String value;
	
	private DeviceTypes(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return this.value;
	}
	
	/**
	 * Matches the display string ignoring case, so "linux/unix" gives LINUXORUNIX, while null or
	 * "Linux" gives null.
	 */
	public static DeviceTypes getDeviceType(String value) {
		if (value == null) {
			return null;
		}
		for (DeviceTypes type : DeviceTypes.values()) {
			if (type.toString().equalsIgnoreCase(value)) {
				return type;
			}
		}
		return null;
	}
}
