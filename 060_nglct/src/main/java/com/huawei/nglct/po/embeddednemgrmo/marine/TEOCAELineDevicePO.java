/*
 * Holds a line device's ID, type, name, remark and an int FPName. The fields are public and also
 * reachable through accessors. There is no equals or hashCode, so instances compare by identity.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEOCAELineDevicePO {
	public int DeviceID;
	public int DeviceType;
	public String DeviceName;
	public int FPName;
	public String Remark;
	public int getDeviceID() {
		return DeviceID;
	}
	public void setDeviceID(int deviceID) {
		DeviceID = deviceID;
	}
	public int getDeviceType() {
		return DeviceType;
	}
	public void setDeviceType(int deviceType) {
		DeviceType = deviceType;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public int getFPName() {
		return FPName;
	}
	public void setFPName(int fPName) {
		FPName = fPName;
	}
	public String getDeviceName() {
		return DeviceName;
	}
	public void setDeviceName(String deviceName) {
		DeviceName = deviceName;
	}
	
}
