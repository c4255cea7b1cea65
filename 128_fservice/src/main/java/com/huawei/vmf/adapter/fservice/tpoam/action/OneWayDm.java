/*
 * Carries the parameters of a OneWayDm action for the MPLSTPOAM feature: the megName instance plus
 * count, interval, exp, packet size and pad value. Each value is a boxed Integer that stays null
 * until its setter runs. The string keys mirror the field names, and the two nested classes hold
 * the numeric codes expected in oneDmInterval and oneDmPadValue.
 */
package com.huawei.vmf.adapter.fservice.tpoam.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class OneWayDm extends VmfMO {

	private static final long serialVersionUID = 8079137469446742132L;
	public static final String MEG_NAME = "megName";
	public static final String ONEDM_COUNT = "oneDmCount";
	public static final String ONEDM_INTERVAL = "oneDmInterval";
	public static final String ONEDM_EXP = "oneDmExp";
	public static final String ONEDM_PACKETSIZE = "oneDmPacketSize";
	public static final String ONEDM_PADVALUE = "oneDmPadValue";
 
    /**
     * These interval codes belong to this action only: 4 means 1000 ms and 5 means 10000 ms.
     * SingleLm uses 0 and 1 for the same two intervals, so values cannot be copied between the
     * two.
     */
    public final static class ONE_DM_INTERVAL_ENUM
    {
		private static final long serialVersionUID = 1L;
		public static final Integer INTERVAL1000MS = 4;  
		public static final Integer INTERVAL10000MS = 5;  
    }
	
	public final static class ONE_DM_PAD_VALUE_ENUM
	{
		private static final long serialVersionUID = 1L;
		public static final Integer PADDINGVALUE0 = 0;
		public static final Integer PADDINGVALUE1 = 1;
	}

	//VS用于区分实例的属性 范围：取值范围为实际部署网元的名称  默认值：无
	private String megName;
	
	private Integer oneDmCount;
	
	/**
	 * Holds a ONE_DM_INTERVAL_ENUM code, not milliseconds, and the setter does not check the value
	 * against those codes.
	 */
	private Integer oneDmInterval;
	
	private Integer oneDmExp;
	
	private Integer oneDmPacketSize;
	
	/**
	 * Expects a ONE_DM_PAD_VALUE_ENUM code, 0 or 1, and is stored unchecked like the other fields.
	 */
	private Integer oneDmPadValue;
	
	
	//返回此MO描述的特性
	public FeatureName getFeatureName() {
		return FeatureName.MPLSTPOAM;
	}
	public String getMegName() {
		return megName;
	}
	public Integer getOneDmCount() {
		return oneDmCount;
	}
	public Integer getOneDmExp() {
		return oneDmExp;
	}
	public Integer getOneDmInterval() {
		return oneDmInterval;
	}
	public Integer getOneDmPacketSize() {
		return oneDmPacketSize;
	}
	public Integer getOneDmPadValue() {
		return oneDmPadValue;
	}
	public void setMegName(String megName) {
		this.megName = megName;
	}
	public void setOneDmCount(Integer oneDmCount) {
		this.oneDmCount = oneDmCount;
	}
	public void setOneDmExp(Integer oneDmExp) {
		this.oneDmExp = oneDmExp;
	}
	public void setOneDmInterval(Integer oneDmInterval) {
		this.oneDmInterval = oneDmInterval;
	}
	public void setOneDmPacketSize(Integer oneDmPacketSize) {
		this.oneDmPacketSize = oneDmPacketSize;
	}
	public void setOneDmPadValue(Integer oneDmPadValue) {
		this.oneDmPadValue = oneDmPadValue;
	}

}
