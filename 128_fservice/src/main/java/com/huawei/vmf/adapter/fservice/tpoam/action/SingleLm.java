/*
 * Carries the parameters of a SingleLm action for the MPLSTPOAM feature: the megName instance and
 * the slmCount, slmInterval and slmExp values. All of them stay null until their setters run.
 */
package com.huawei.vmf.adapter.fservice.tpoam.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class SingleLm extends VmfMO {

	private static final long serialVersionUID = 3290037352805979557L;
	public static final String MEG_NAME = "megName";
	public static final String SLM_COUNT = "slmCount";
	public static final String SLM_INTERVAL = "slmInterval";
	public static final String SLM_EXP = "slmExp";
	
	/**
	 * Codes for slmInterval are 0 for 1000 ms and 1 for 10000 ms. OneWayDm numbers the same
	 * intervals 4 and 5, so values cannot be copied between the two.
	 */
	public final static class SLM_INTERVAL_ENUM
	{
		private static final long serialVersionUID = 1L;
	    public static final Integer INTERVAL1000MS = 0;  
	    public static final Integer INTERVAL10000MS = 1;  
	}
	
	//VS用于区分实例的属性 范围：取值范围为实际部署网元的名称  默认值：无
	private String megName;
	
	private Integer slmCount;
	
	/**
	 * Stores an SLM_INTERVAL_ENUM code, not a duration.
	 */
	private Integer slmInterval;
	
	private Integer slmExp;
	
	//返回此MO描述的特性
	public FeatureName getFeatureName() {
		return FeatureName.MPLSTPOAM;
	}
	public String getMegName() {
		return megName;
	}
	public Integer getSlmCount() {
		return slmCount;
	}
	public Integer getSlmInterval() {
		return slmInterval;
	}
	public Integer getSlmExp() {
		return slmExp;
	}
	public void setMegName(String megName) {
		this.megName = megName;
	}
	public void setSlmCount(Integer slmCount) {
		this.slmCount = slmCount;
	}
	public void setSlmInterval(Integer slmInterval) {
		this.slmInterval = slmInterval;
	}
	public void setSlmExp(Integer slmExp) {
		this.slmExp = slmExp;
	}

}
