/*
 * Carries one clock source, with its priority, FDN and PTP high/low strings, together with a
 * result code and reason. It can also hold a list of further entries of the same type. Instances
 * order by ascending clockPriority.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter.clock;

import java.util.ArrayList;

public class NeClockSouceObj implements Comparable<Object> {
	public int result;
	public String retReason = "";
	/**
	 * Strings start empty and priority starts at -1; clockPriList has no initialiser, so it stays
	 * null until setClockPriList is called.
	 */
	private int clockPriority = -1;
	private String clockSourceFDN = "";
	private String clockSource = "";
	private String ptpClockSourceHigh = "";
	private String ptpClockSourceLow = "";
	private ArrayList<NeClockSouceObj> clockPriList;

	@Override
	public int compareTo(Object o) {
		NeClockSouceObj obj = (NeClockSouceObj) o;
		// Returns the priority difference, so sorting puts lower numbers first: priorities 3 and 1
		// give 2, and the priority-1 entry sorts ahead. Any other argument type makes the cast
		// throw ClassCastException.
		return getClockPriority() - obj.getClockPriority();
	}

	public int getClockPriority() {
		return clockPriority;
	}

	public void setClockPriority(int clockPriority) {
		this.clockPriority = clockPriority;
	}

	public String getClockSourceFDN() {
		return clockSourceFDN;
	}

	public void setClockSourceFDN(String clockSourceFDN) {
		this.clockSourceFDN = clockSourceFDN;
	}

	public String getClockSource() {
		return clockSource;
	}

	public void setClockSource(String clockSource) {
		this.clockSource = clockSource;
	}

	public String getPtpClockSourceHigh() {
		return ptpClockSourceHigh;
	}

	public void setPtpClockSourceHigh(String ptpClockSourceHigh) {
		this.ptpClockSourceHigh = ptpClockSourceHigh;
	}

	public String getPtpClockSourceLow() {
		return ptpClockSourceLow;
	}

	public void setPtpClockSourceLow(String ptpClockSourceLow) {
		this.ptpClockSourceLow = ptpClockSourceLow;
	}
	
	public ArrayList<NeClockSouceObj> getClockPriList() {
		return clockPriList;
	}

	public void setClockPriList(ArrayList<NeClockSouceObj> clockPriList) {
		this.clockPriList = clockPriList;
	}
	
}
