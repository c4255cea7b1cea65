/*
 * Holds one threshold-setting row, with every field kept as a string and set through plain
 * setters. Equality, hashing and ordering look only at the indicator name. Two rows for different
 * instances but the same indicator are therefore equal, so a hash set keeps just one of them and a
 * sorted collection orders rows by indicator name.
 */
package com.huawei.trans.ptn.vmtperformance.thresholdset;

class TEThresholdData implements Comparable<TEThresholdData>{
	/**
	 * Every field starts as an empty string rather than null, so getters return a non-null value
	 * until a setter stores null.
	 */
	private String instanceTypeName = "";
	private String instanceName = "";
	private String indicatorName = "";
	private String period = "";
	private String taskName = "";
	private String monitorState = "";
	private String detectMode = "";
	private String highTR = "";
	private String highClear = "";
	private String trMAX  = "";
	private String trMIN = "";
	
	/**
	 * Hashes only indicatorName, matching equals: with seed 1 and prime 31 the result is 31 plus
	 * the name's hash code, or 31 for a null name.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((indicatorName == null) ? 0 : indicatorName.hashCode());
		return result;
	}
	/**
	 * Rows are equal when they have the same runtime class and both indicator names are null or
	 * equal; every other field is ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEThresholdData other = (TEThresholdData) obj;
		if (indicatorName == null) {
			if (other.indicatorName != null)
				return false;
		} else if (!indicatorName.equals(other.indicatorName))
			return false;
		return true;
	}
	/**
	 * Orders by String.compareTo on indicator names, which is lexicographic by UTF-16 code unit,
	 * so upper-case names sort before lower-case ones.
	 */
	@Override
	public int compareTo(TEThresholdData o) {
		return this.indicatorName.compareTo(o.getIndicatorName());
	}
	//------get/set---------------------
	public String getInstanceTypeName() {
		return instanceTypeName;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public String getIndicatorName() {
		return indicatorName;
	}

	public String getPeriod() {
		return period;
	}

	public String getTaskName() {
		return taskName;
	}

	public String getMonitorState() {
		return monitorState;
	}

	public String getDetectMode() {
		return detectMode;
	}

	public String getHighTR() {
		return highTR;
	}

	public String getHighClear() {
		return highClear;
	}
	public String getTrMAX() {
		return trMAX;
	}
	public String getTrMIN() {
		return trMIN;
	}
	
	
	public void setInstanceTypeName(String instanceTypeName) {
		this.instanceTypeName = instanceTypeName;
	}
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
	public void setIndicatorName(String indicatorName) {
		this.indicatorName = indicatorName;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public void setMonitorState(String monitorState) {
		this.monitorState = monitorState;
	}
	public void setDetectMode(String detectMode) {
		this.detectMode = detectMode;
	}
	public void setHighTR(String highTR) {
		this.highTR = highTR;
	}
	public void setHighClear(String highClear) {
		this.highClear = highClear;
	}
	public void setTrMAX(String trMAX) {
		this.trMAX = trMAX;
	}
	public void setTrMIN(String trMIN) {
		this.trMIN = trMIN;
	}
	
	
}
