/*
 * Pairs a double total with a list of Integer NE IDs. The list is public, and its setter stores
 * the given reference as is.
 */
package com.huawei.commextend.impl.frameutil;

import java.util.List;

public class EquNEStruct {
	double totalEquNE;

	public List<Integer> neIDLst;

	public double getTotalNEEqul() {
		return totalEquNE;
	}

	public void setTotalNEEqul(double totalNEEqul) {
		this.totalEquNE = totalNEEqul;
	}

	public List<Integer> getNeIDLst() {
		return neIDLst;
	}

	public void setNeIDLst(List<Integer> neIDLst) {
		this.neIDLst = neIDLst;
	}
}
