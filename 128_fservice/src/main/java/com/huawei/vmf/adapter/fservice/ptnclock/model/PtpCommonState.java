/*
 * Holds two clock-sync status readings, the maximum and the minimum T2 minus T1, as Strings on a
 * VmfMO, with key constants that equal the field names.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpCommonState extends VmfMO 
{
	private static final long	serialVersionUID	= 1L;

	public static final String	MAX_T2_MINUS_T1			= "maxT2minusT1";

	public static final String	MIN_T2_MINUS_T1			= "minT2minusT1";
	
	public FeatureName getFeatureName() 
	{
		return FeatureName.CLOCKSYNC;
	}
	
	/**
	 * Both readings are stored as text, so any numeric comparison must parse them first.
	 */
	private String maxT2minusT1;
	
	private String minT2minusT1;
	
	public String getMaxT2minusT1() {
		return maxT2minusT1;
	}

	public String getMinT2minusT1() {
		return minT2minusT1;
	}

	public void setMaxT2minusT1(String maxT2minusT1) {
		this.maxT2minusT1 = maxT2minusT1;
	}

	public void setMinT2minusT1(String minT2minusT1) {
		this.minT2minusT1 = minT2minusT1;
	}
}
