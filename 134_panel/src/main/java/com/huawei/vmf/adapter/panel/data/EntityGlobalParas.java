/*
 * Holds chassis-level counts and a last-change marker for a device; all three fields start null
 * and have plain getters and setters.
 */
package com.huawei.vmf.adapter.panel.data;

public class EntityGlobalParas {
	private Integer maxChassisNum;
	private Integer chassisNum;
	/**
	 * Kept as a string, unlike the int change counter in NeEntity.
	 */
	private String chassisLastChange;

	public Integer getMaxChassisNum() {
		return maxChassisNum;
	}

	public Integer getChassisNum() {
		return chassisNum;
	}

	public String getChassisLastChange() {
		return chassisLastChange;
	}

	public void setMaxChassisNum(Integer maxchNum) {
		this.maxChassisNum = maxchNum;
	}

	public void setChassisNum(Integer chNum) {
		this.chassisNum = chNum;
	}

	public void setChassisLastChange(String changeid) {
		this.chassisLastChange = changeid;
	}

}
