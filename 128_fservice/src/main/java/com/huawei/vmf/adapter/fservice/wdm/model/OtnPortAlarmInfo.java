/*
 * Model object for the WDM feature carrying one port's pre-FEC alarm settings, keyed by the port
 * name. There is a short-term group and a long-term group, each with a threshold coefficient, a
 * power of ten and a detection interval. Every Long setter folds null and the 32-bit all-ones
 * value 0xffffffff into -1, so a field read back after its setter ran is never null, and
 * 4294967295 reads back as -1. equals and hashCode combine the base VmfMO comparison with ifName
 * only.
 */
package com.huawei.vmf.adapter.fservice.wdm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * OTN端口告警配置信息
 *
 */
public class OtnPortAlarmInfo extends VmfMO {
	/**
	 * 一些字段为4字节无符号长整形，无符号和有符号之间有相应的转换规则
	 */
	private static final long INVALID_LONG = 0xffffffffL;
    /**
	 * 端口名字字段
	 */
    public static final String IF_NAME = "ifName";
    /**
     * 短期误码比特个数门限系数字段
     */
    public static final String PRE_FEC_ALM_THR_COEFFICIENT = "preFecAlmThrCoefficient";
    /**
     * 短期误码比特个数门限10的幂值字段
     */
    public static final String PRE_FEC_ALM_THR_POWER = "preFecAlmThrPower";
    /**
     * 短期误码比特个数新的检测间隔字段
     */
    public static final String PRE_FEC_ALM_INTERVAL = "preFecAlmInterval";
    /**
     * 长期误码比特个数门限系数字段
     */
    public static final String PRE_FEC_RSUM_THR_COEFFICIENT = "preFecRsumThrCoefficient";
    /**
     * 长期误码比特个数门限10的幂值字段
     */
    public static final String PRE_FEC_RSUM_THR_POWER = "preFecRsumThrPower";
    /**
     * 长期误码比特个数新的检测间隔字段
     */
    public static final String PRE_FEC_RSUM_INTERVAL = "preFecRsumInterval";

    /**
     * 序列化id
     */
    private static final long serialVersionUID = -7500490941616705356L;

    /**
     * The six Long fields start as null and become -1 or a real value only once their setter runs;
     * only ifName takes part in equality.
     */
    private String ifName;
    private Long preFecAlmThrCoefficient;
    private Long preFecAlmThrPower;
    private Long preFecAlmInterval;
    private Long preFecRsumThrCoefficient;
    private Long preFecRsumThrPower;
    private Long preFecRsumInterval;

    /**
     * 短期误码比特个数门限系数
     * @param preFecAlmThrCoefficient 短期误码比特个数门限系数
     */
    public void setPreFecAlmThrCoefficient (Long preFecAlmThrCoefficient) {
    	// The null test must come first, because comparing with INVALID_LONG unboxes the Long and
    	// would throw NullPointerException on null. For example, 4294967295L and null both store
    	// -1L, while 4294967294L is kept as is.
    	if (preFecAlmThrCoefficient == null || INVALID_LONG == preFecAlmThrCoefficient) {
    		this.preFecAlmThrCoefficient = -1L;
    		return;
    	}
        this.preFecAlmThrCoefficient = preFecAlmThrCoefficient;
    }

    /**
     * 短期误码比特个数门限10的幂值
     * @param preFecAlmThrPower 短期误码比特个数门限10的幂值
     */
    public void setPreFecAlmThrPower (Long preFecAlmThrPower) {
    	// Same rule as the coefficient setter: null or 0xffffffff becomes -1, and any other value,
    	// including a negative one, is stored unchanged.
    	if (preFecAlmThrPower == null || INVALID_LONG == preFecAlmThrPower) {
    		this.preFecAlmThrPower = -1L;
    		return;
    	}
        this.preFecAlmThrPower = preFecAlmThrPower;
    }

    /**
     * 短期误码比特个数新的检测间隔
     * @param preFecAlmInterval 短期误码比特个数新的检测间隔
     */
    public void setPreFecAlmInterval(Long preFecAlmInterval) {
    	if (preFecAlmInterval == null || INVALID_LONG == preFecAlmInterval) {
    		this.preFecAlmInterval = -1L;
    		return;
    	}
        this.preFecAlmInterval = preFecAlmInterval;
    }
    
    /**
     * 长期误码比特个数门限系数
     * @param preFecRsumThrCoefficient 长期误码比特个数门限系数
     */
    public void setPreFecRsumThrCoefficient(Long preFecRsumThrCoefficient) {
    	if (preFecRsumThrCoefficient == null || INVALID_LONG == preFecRsumThrCoefficient) {
    		this.preFecRsumThrCoefficient = -1L;
    		return;
    	}
        this.preFecRsumThrCoefficient = preFecRsumThrCoefficient;
    }
    
    /**
     * 长期误码比特个数门限10的幂值
     * @param preFecRsumThrPower 长期误码比特个数门限10的幂值
     */
    public void setPreFecRsumThrPower(Long preFecRsumThrPower) {
    	if (preFecRsumThrPower == null || INVALID_LONG == preFecRsumThrPower) {
    		this.preFecRsumThrPower = -1L;
    		return;
    	}
        this.preFecRsumThrPower = preFecRsumThrPower;
    }
    
    /**
     * 长期误码比特个数新的检测间隔
     * @param preFecRsumInterval 长期误码比特个数新的检测间隔
     */
    public void setPreFecRsumInterval(Long preFecRsumInterval) {
    	// A caller passing -1 directly gets the same stored value as one passing 0xffffffff, so
    	// the two cannot be told apart afterwards.
    	if (preFecRsumInterval == null || INVALID_LONG == preFecRsumInterval){
    		this.preFecRsumInterval = -1L;
    		return;
    	}
        this.preFecRsumInterval = preFecRsumInterval;
    }

    /**
     * 重写mo的特征标识，用于找到对应的feature
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.WDM;
    }
    
    /**
     * 重写hashCode
     */
    @Override
    public int hashCode() {
        // Only ifName is hashed on top of the base hash, consistent with equals below.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }
    
    /**
     * 重写equals
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        OtnPortAlarmInfo other = (OtnPortAlarmInfo)obj;
        // Two alarm records for the same port name are equal even if every threshold differs.
        return Objects.equals(ifName, other.ifName);
    }

	public String getIfName() {
		return ifName;
	}

	public Long getPreFecAlmThrCoefficient() {
		return preFecAlmThrCoefficient;
	}

	public Long getPreFecAlmThrPower() {
		return preFecAlmThrPower;
	}

	public Long getPreFecAlmInterval() {
		return preFecAlmInterval;
	}

	public Long getPreFecRsumThrCoefficient() {
		return preFecRsumThrCoefficient;
	}

	public Long getPreFecRsumThrPower() {
		return preFecRsumThrPower;
	}

	public Long getPreFecRsumInterval() {
		return preFecRsumInterval;
	}
	
	/**
	 * Unlike the Long setters, this stores ifName with no mapping, so null stays null and hashes
	 * as 0.
	 */
	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

}
