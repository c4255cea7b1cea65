/*
 * Groups a line ID, a src side and a sink side, each of type TESLMLineSideStruct, and a remark.
 * Fields are package-private, so code in this package can set them directly as well as through the
 * setters. equals and hashCode use only the two sides, ignoring lineID and remark. Two structs
 * with different line IDs but equal sides are therefore equal.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

public class TESLMLineInfoStruct {
	
	// 线路ID
	int lineID;

	// 线路模块基本信息
	TESLMLineSideStruct srcLineInfo;

	TESLMLineSideStruct sinkLineInfo;

	// 备注
	String remark;

	/**
	 * Starts with two fresh, non-null side structs and an empty remark. The setters can later
	 * store null, which equals and hashCode handle.
	 */
	public TESLMLineInfoStruct() {
	    srcLineInfo = new TESLMLineSideStruct();
	    sinkLineInfo = new TESLMLineSideStruct();
	    remark = "";
	}
	
	public int getLineID() {
		return lineID;
	}

	public void setLineID(int lineID) {
		this.lineID = lineID;
	}
	
	public TESLMLineSideStruct getSrcLineInfo() {
		return srcLineInfo;
	}

	public void setSrcLineInfo(TESLMLineSideStruct srcLineInfo) {
		this.srcLineInfo = srcLineInfo;
	}

	public TESLMLineSideStruct getSinkLineInfo() {
		return sinkLineInfo;
	}

	public void setSinkLineInfo(TESLMLineSideStruct sinkLineInfo) {
		this.sinkLineInfo = sinkLineInfo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Combines the sink hash and then the src hash, counting a null side as 0.
		result = prime * result
				+ ((this.sinkLineInfo == null) ? 0 : this.sinkLineInfo.hashCode());
		result = prime * result
				+ ((this.srcLineInfo == null) ? 0 : this.srcLineInfo.hashCode());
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
		TESLMLineInfoStruct other = (TESLMLineInfoStruct) obj;
		// A side that is null on both objects counts as equal; null on one side only makes the
		// objects unequal.
		if (this.sinkLineInfo == null) {
			if (other.sinkLineInfo != null) {
				return false;
			}
		} else if (!this.sinkLineInfo.equals(other.sinkLineInfo)) {
			return false;
		}
		if (this.srcLineInfo == null) {
			if (other.srcLineInfo != null) {
				return false;
			}
		} else if (!this.srcLineInfo.equals(other.srcLineInfo)) {
			return false;
		}
		return true;
	}

}
