/*
 * Holds the base IGMP snooping settings of one E-Tree service with a long ServiceID. The settings
 * cover ageing and query timers, router-port reporting, robustness, SSM-Mapping options and a
 * version. Every member is a plain field accessor with no checks or conversion, and the empty
 * constructor leaves every field at 0. Lacking equals and hashCode, two instances in a HashSet
 * such as TEEthPtnSrvContainer's are distinct unless they are the same object.
 */
package com.huawei.nglct.po.embeddednemgrmo.ptn;

public class TEPtnEtreeIGMPSnpBaseMOPO
{
    /**
     * Declared long while every other field is an int, so IDs above 2147483647 fit.
     */
    private long ServiceID;
    /**
     *  report报文老化超时间隔，单位分钟
     */
    private int MaxGroupAllowTime;
    /**
     *  总组老化间隔时间，单位分钟
     */
    private int MaxMembAllowTime;
    /**
     *  查询应答间隔时间，单位分钟
     */
    private int QueryInterval;
    /**
     *  查询应答时间，单位秒
     */
    private int QueryRspInterval;
    /**
     *  是否向router-port发送队列组所有的report报文
     */
    private int RouterPortEn=0;
    /**
     *  是否有丢包可能
     */
    private int RobustVariable;
    /**
     * SSM-Mapping源地址映射使能
     */
    private int SSMMappingEn;
    /**
     * SSM-Mapping老化时间
     */
    private int AgingTime;
    /**
     * SSM-Mapping最大丢包时间
     */
    private int MaxNotRspTime;
    /**
     * SSM-Mapping功能使能
     */
    private int EnableStatus;
    private int Version;
    public int getVersion(){
    	return Version;
    }
    public void setVersion(int version) {
    	this.Version = version;
    }
    public long getServiceID()
    {
        return ServiceID;
    }
    public void setServiceID(long serviceID)
    {
        ServiceID = serviceID;
    }
    /**
     * Timer units differ and no setter converts them: 10 means 10 minutes for the group, member
     * and query intervals, but 10 seconds in setQueryRspInterval.
     */
    public int getMaxGroupAllowTime()
    {
        return MaxGroupAllowTime;
    }
    public void setMaxGroupAllowTime(int maxGroupAllowTime)
    {
        MaxGroupAllowTime = maxGroupAllowTime;
    }
    public int getMaxMembAllowTime()
    {
        return MaxMembAllowTime;
    }
    public void setMaxMembAllowTime(int maxMembAllowTime)
    {
        MaxMembAllowTime = maxMembAllowTime;
    }
    public int getQueryInterval()
    {
        return QueryInterval;
    }
    public void setQueryInterval(int queryInterval)
    {
        QueryInterval = queryInterval;
    }
    public int getQueryRspInterval()
    {
        return QueryRspInterval;
    }
    public void setQueryRspInterval(int queryRspInterval)
    {
        QueryRspInterval = queryRspInterval;
    }
    public int getRouterPortEn()
    {
        return RouterPortEn;
    }
    /**
     * The explicit 0 initialiser on RouterPortEn matches Java's default, so the field reads 0
     * until it is set.
     */
    public void setRouterPortEn(int routerPortEn)
    {
        RouterPortEn = routerPortEn;
    }
    public int getRobustVariable()
    {
        return RobustVariable;
    }
    public void setRobustVariable(int robustVariable)
    {
        RobustVariable = robustVariable;
    }
    
    
    public TEPtnEtreeIGMPSnpBaseMOPO()
    {
        
    }

	public int getAgingTime() {
		return AgingTime;
	}

	public void setAgingTime(int agingTime) {
		AgingTime = agingTime;
	}

	public int getMaxNotRspTime() {
		return MaxNotRspTime;
	}

	public void setMaxNotRspTime(int maxNotRspTime) {
		MaxNotRspTime = maxNotRspTime;
	}

	public int getEnableStatus() {
		return EnableStatus;
	}

	public void setEnableStatus(int enableStatus) {
		EnableStatus = enableStatus;
	}

	public int getSSMMappingEn() {
		return SSMMappingEn;
	}

	/**
	 * The parameter name keeps a lowercase s prefix, but it writes only SSMMappingEn, which is
	 * separate from EnableStatus.
	 */
	public void setSSMMappingEn(int sSMMappingEn) {
		SSMMappingEn = sSMMappingEn;
	}


}
