/*
 * Holds one line's state on an NE: NE ID, line ID, direction, an int isDR flag, line status and
 * remark. All fields are public and have plain accessors with no validation. Instances compare by
 * identity, since equals and hashCode are not overridden.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEOCAELineInfoPO {
	public long neID;
	public int lineID;
	public int direction;
	public int isDR;
	public int lineStatus;
	public String remark;
	public long getNeID() {
		return neID;
	}
	public void setNeID(long neID) {
		this.neID = neID;
	}
	public int getLineID() {
		return lineID;
	}
	public void setLineID(int lineID) {
		this.lineID = lineID;
	}
	public int getDirection() {
		return direction;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	public int getIsDR() {
		return isDR;
	}
	public void setIsDR(int isDR) {
		this.isDR = isDR;
	}
	public int getLineStatus() {
		return lineStatus;
	}
	public void setLineStatus(int lineStatus) {
		this.lineStatus = lineStatus;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	
	
	
}
