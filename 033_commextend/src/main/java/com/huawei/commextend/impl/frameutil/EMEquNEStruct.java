/*
 * Holds an int NE count and a double total, with plain accessors. The accessors for totalEquNE are
 * named getTotalEqulNE and setTotalEqulNE.
 */
package com.huawei.commextend.impl.frameutil;

public class EMEquNEStruct {
	int totalNENum;

	double totalEquNE;

	public double getTotalEqulNE() {
		return totalEquNE;
	}

	public void setTotalEqulNE(double totalEqulNE) {
		this.totalEquNE = totalEqulNE;
	}
	

	public int getTotalNENum() {
		return totalNENum;
	}

	public void setTotalNENum(int totalNENum) {
		this.totalNENum = totalNENum;
	}
}
