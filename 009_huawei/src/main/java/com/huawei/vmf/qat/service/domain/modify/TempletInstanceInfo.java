/*
 * Mutable holder for a custom template's name, description and creation and modification times,
 * all kept as plain strings with no parsing or validation. The empty constructor leaves every
 * field null for filling through setters. The four-argument constructor sets them in the order
 * name, description, createTime, modifyTime.
 */
package com.huawei.vmf.qat.service.domain.modify;

/**
 * A custom template of a device type: its name, description and times of creation and change.
 */
public class TempletInstanceInfo {
	private String name;

	private String description;

	private String createTime;

	private String modifyTime;

	public TempletInstanceInfo() {
	}

	public TempletInstanceInfo(String name, String description,
			String createTime, String modifyTime) {
		this.name = name;
		this.description = description;
		this.createTime = createTime;
		this.modifyTime = modifyTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}
}
