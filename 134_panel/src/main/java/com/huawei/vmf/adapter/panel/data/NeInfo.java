/*
 * Describes one network element by its id, address, device type and version, chassis id,
 * alarm-refresh flag and frame position. Each setter returns this, so calls can be chained, as in
 * new NeInfo().setNeId(3).setDeviceIP(ip).
 */
package com.huawei.vmf.adapter.panel.data;

public class NeInfo {

	/**
	 * Primitive, so it reads 0 until set; needFreshAlarm likewise starts false.
	 */
	private int neId;

	private String deviceIP;

	private String deviceVersion;

	private String deviceType;

	/**
	 * An Integer, so it stays null until set.
	 */
	private Integer chassisID;

	private boolean needFreshAlarm;

	private String framePosition;

	public int getNeId() {
		return neId;
	}

	public String getDeviceIP() {
		return deviceIP;
	}

	public String getDeviceVersion() {
		return deviceVersion;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public Integer getChassisID() {
		return chassisID;
	}

	public boolean isNeedFreshAlarm() {
		return needFreshAlarm;
	}

	public String getFramePosition() {
		return framePosition;
	}

	public NeInfo setNeId(int neId) {
		this.neId = neId;
		return this;
	}

	public NeInfo setDeviceIP(String deviceIP) {
		this.deviceIP = deviceIP;
		return this;
	}

	public NeInfo setDeviceVersion(String devVersion) {
		this.deviceVersion = devVersion;
		return this;
	}

	public NeInfo setDeviceType(String type) {
		this.deviceType = type;
		return this;
	}

	public NeInfo setChassisID(Integer chassisID) {
		this.chassisID = chassisID;
		return this;
	}

	public NeInfo setNeedFreshAlarm(boolean flag) {
		this.needFreshAlarm = flag;
		return this;
	}

	public NeInfo setFramePosition(String framePosition) {
		this.framePosition = framePosition;
		return this;
	}
}
