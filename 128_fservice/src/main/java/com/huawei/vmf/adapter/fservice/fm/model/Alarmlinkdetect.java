/*
 * Carries a single clearAllAlarm string with accessors, and reports LLDP rather than FM as its
 * feature.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class Alarmlinkdetect extends VmfMO{
	private static final long serialVersionUID = -2898210541210834941L;
	
    public static final String CLEARALLALARM = "clearAllAlarm";
    
    private String clearAllAlarm;

	/**
	 * Every instance reports LLDP, unlike the FM models in the same package.
	 */
	public FeatureName getFeatureName() {
		return FeatureName.LLDP;
	}

	public String getClearAllAlarm() {
		return clearAllAlarm;
	}

	public void setClearAllAlarm(String clearAllAlarm) {
		this.clearAllAlarm = clearAllAlarm;
	}

}
