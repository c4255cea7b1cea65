/*
 * Pairs a title ID with a Swing bean name; equality and hashing use the title ID only, so two
 * entries with the same title but different bean names are equal and collapse into one in a set.
 */
package com.huawei.vmf.qat.common.domain.tab;

public class VmtToSwingInfo {
	private String titleId;
	private String swingBeanName;
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null titleId hashes to 31; otherwise the result is 31 plus the string's hash,
		// consistent with equals.
		result = prime * result + ((titleId == null) ? 0 : titleId.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		
		if (obj == null) {
			return false;
		}
		
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		VmtToSwingInfo other = (VmtToSwingInfo)obj;
		if (titleId == null) {
			return other.titleId == null;
		}
		return this.titleId.equals(other.titleId);
	}

	public String getTitleId() {
		return titleId;
	}
	public String getSwingBeanName() {
		return swingBeanName;
	}
	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}
	public void setSwingBeanName(String swingBeanName) {
		this.swingBeanName = swingBeanName;
	}
	
	
}
