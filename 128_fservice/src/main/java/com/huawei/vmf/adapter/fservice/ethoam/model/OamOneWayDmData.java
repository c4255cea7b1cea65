/*
 * Carries one record of three String values, index, oneDelay and oneDelayVar, through plain
 * getters and setters. It reports FeatureName.FLEXETHCROSS, unlike the Y1731 value returned by Ma,
 * Md and Mep.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 
 * 1731性能数据
 */
public class OamOneWayDmData extends VmfMO
{
    
    
	private static final long serialVersionUID = -7668891999495964462L;

	public FeatureName getFeatureName()
	{
		return FeatureName.FLEXETHCROSS;
	}

    /**
     * All three values, delay figures included, are kept as Strings with no parsing here. The
     * class defines no equals or hashCode of its own.
     */
    private String index;
    
    private String  oneDelay;
    
    private String oneDelayVar;

	public String getIndex() {
		return index;
	}

	public String getOneDelay() {
		return oneDelay;
	}

	public String getOneDelayVar() {
		return oneDelayVar;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public void setOneDelay(String oneDelay) {
		this.oneDelay = oneDelay;
	}

	public void setOneDelayVar(String oneDelayVar) {
		this.oneDelayVar = oneDelayVar;
	}
}
