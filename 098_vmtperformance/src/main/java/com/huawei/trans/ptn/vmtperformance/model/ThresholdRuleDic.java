/*
 * Model object for the PM feature that describes one threshold rule: instance type, indicator,
 * period, and maximum and minimum threshold values. Identity uses only the superclass result plus
 * instanceTypeName and indicatorName, so rules that differ only in period or limits are equal.
 * toString likewise prints only those two key fields.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ThresholdRuleDic extends VmfMO {

    /**
     * serial Version UID
     */
    private static final long serialVersionUID = 5487292030861943992L;
    
    private String instanceTypeName;
    private String indicatorName;
    private Integer period;
    /**
     * Limits are stored as text; nothing in this class parses or range-checks them.
     */
    private String thresholdMaxValue;
    private String thresholdMinValue;
    
	/**
	 * Prints only the two key fields; for example "ThresholdRuleDic [instanceTypeName = A,
	 * indicatorName = B]", with a null field shown as "null".
	 */
	@Override
	public String toString() {
		StringBuffer tmpStr = new StringBuffer();
		tmpStr.append("ThresholdRuleDic [");
		tmpStr.append("instanceTypeName = ");
		tmpStr.append(this.instanceTypeName);
		tmpStr.append(", indicatorName = ");
		tmpStr.append(this.indicatorName);
		tmpStr.append("]");
		return tmpStr.toString();
	}

    
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

	/**
	 * Combines super.hashCode() with indicatorName and then instanceTypeName, using 31 * result +
	 * h and h = 0 for null, matching the fields equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((indicatorName == null) ? 0 : indicatorName.hashCode());
		result = prime
				* result
				+ ((instanceTypeName == null) ? 0 : instanceTypeName.hashCode());
		return result;
	}




	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// The superclass check runs before the exact-class check and the field checks.
		if (!super.equals(obj))
			return false;
		// Requires the same runtime class, so subclasses never compare equal.
		if ((null != obj) && (getClass() != obj.getClass()))
			return false;
		ThresholdRuleDic other = (ThresholdRuleDic) obj;
		// Both null counts as a match; otherwise String.equals decides.
		if (indicatorName == null) {
			if (other.indicatorName != null)
				return false;
		} else if (!indicatorName.equals(other.indicatorName))
			return false;
		if (instanceTypeName == null) {
			if (other.instanceTypeName != null)
				return false;
		} else if (!instanceTypeName.equals(other.instanceTypeName))
			return false;
		return true;
	}


	public String getInstanceTypeName() {
		return instanceTypeName;
	}


	public String getIndicatorName() {
		return indicatorName;
	}


	public Integer getPeriod() {
		return period;
	}


	public String getThresholdMaxValue() {
		return thresholdMaxValue;
	}


	public String getThresholdMinValue() {
		return thresholdMinValue;
	}


	public void setInstanceTypeName(String instanceTypeName) {
		this.instanceTypeName = instanceTypeName;
	}


	public void setIndicatorName(String indicatorName) {
		this.indicatorName = indicatorName;
	}


	/**
	 * Period is not part of equals or hashCode.
	 */
	public void setPeriod(Integer period) {
		this.period = period;
	}


	public void setThresholdMaxValue(String thresholdMaxValue) {
		this.thresholdMaxValue = thresholdMaxValue;
	}


	public void setThresholdMinValue(String thresholdMinValue) {
		this.thresholdMinValue = thresholdMinValue;
	}
  
}
