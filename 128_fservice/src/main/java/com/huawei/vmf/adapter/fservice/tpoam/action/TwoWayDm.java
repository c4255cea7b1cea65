/*
 * Holds the settings for a two-way delay measurement on a MEG: MEG name, packet count, exp,
 * interval, packet size, pad value and timestamp flag. Each setting is a nullable wrapper field
 * with a plain getter and setter. Each public string constant is the property key for the field of
 * the same name. getFeatureName files the object under the MPLSTPOAM feature. Two nested holders
 * list the integer codes accepted for the pad value and the interval.
 */
package com.huawei.vmf.adapter.fservice.tpoam.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 2DM(Two Way Delay Measurement报文)
 * 双向2DM
 *
 */
public class TwoWayDm extends VmfMO{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -7034105170485353544L;
	
	/**
	 * megName
	 */
	public static final String MEG_NAME="megName";
    
    /**
     * twoDmCount 配置发包的数量
     */
    public static final String TWODM_COUNT="twoDmCount";
    
    /**
     * twoDmExp
     */
    public static final String TWODM_EXP="twoDmExp";
    
    /**
     * twoDmInterval 配置发包的间隔
     */
    public static final String TWODM_INTERVAL="twoDmInterval";
    
    /**
     * twoDmPacketSize
     */
    public static final String TWODM_PACKETSIZE="twoDmPacketSize";
    
    /**
     * twoDmPadValue
     */
    public static final String TWODM_PADVALUE="twoDmPadValue";

    /**
     * twoDmTimestamp
     */
    public static final String TWODM_TIMESTAMP="twoDmTimestamp";
    
	/**
	 * Wrapper types let each setting be null, and every getter returns null until its setter is
	 * called.
	 */
	private String megName;
    private Integer twoDmCount;
    private Integer twoDmExp;
    private Integer twoDmInterval;
    private Integer twoDmPacketSize;
    private Integer twoDmPadValue;
    private Boolean twoDmTimestamp;
    
	/** {@inheritDoc} */
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.MPLSTPOAM;
	}
	
	public String getMegName() {
		return megName;
	}
	public Integer getTwoDmCount() {
		return twoDmCount;
	}
	public Integer getTwoDmExp() {
		return twoDmExp;
	}
	public Integer getTwoDmInterval() {
		return twoDmInterval;
	}
	public Integer getTwoDmPacketSize() {
		return twoDmPacketSize;
	}
	public Integer getTwoDmPadValue() {
		return twoDmPadValue;
	}
	public Boolean getTwoDmTimestamp() {
		return twoDmTimestamp;
	}
	public void setMegName(String megName) {
		this.megName = megName;
	}
	public void setTwoDmCount(Integer twoDmCount) {
		this.twoDmCount = twoDmCount;
	}
	public void setTwoDmExp(Integer twoDmExp) {
		this.twoDmExp = twoDmExp;
	}
	/**
	 * Takes a code from TWO_DM_INTERVAL_ENUM, not a time in milliseconds: the 1000 ms entry is
	 * stored as 4.
	 */
	public void setTwoDmInterval(Integer twoDmInterval) {
		this.twoDmInterval = twoDmInterval;
	}
	public void setTwoDmPacketSize(Integer twoDmPacketSize) {
		this.twoDmPacketSize = twoDmPacketSize;
	}
	/**
	 * Stored as given; TWO_DM_PAD_VALUE_ENUM names 0 for all-zero padding and 1 for all-one
	 * padding.
	 */
	public void setTwoDmPadValue(Integer twoDmPadValue) {
		this.twoDmPadValue = twoDmPadValue;
	}
	public void setTwoDmTimestamp(Boolean twoDmTimestamp) {
		this.twoDmTimestamp = twoDmTimestamp;
	}
	
    /**
     * twoDmPadValue enum
     *
     */
	public static final class TWO_DM_PAD_VALUE_ENUM{
		private static final long serialVersionUID = 1L;
		
		/**
		 * PADDINGVALUE0 (0:全0)
		 */
		public static final Integer PADDINGVALUE0 = 0;
		
		/**
		 * PADDINGVALUE1 (1:全1)
		 */
		public static final Integer PADDINGVALUE1 = 1;
	}
	
    /**
     * twoDmInterval enum
     *
     */
	public static final class TWO_DM_INTERVAL_ENUM{
		private static final long serialVersionUID = 1L;
		
		/**
		 * INTERVAL1000MS
		 */
		public static final Integer INTERVAL1000MS = 4;
		
		/**
		 * INTERVAL10000MS
		 */
		public static final Integer INTERVAL10000MS = 5;
		
	}
    
}
