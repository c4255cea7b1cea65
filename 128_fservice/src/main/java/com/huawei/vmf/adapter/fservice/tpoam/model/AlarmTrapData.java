package com.huawei.vmf.adapter.fservice.tpoam.model;

/**
 * 保存告警trap数据.
 *
 */
public class AlarmTrapData {
    /**
     * This class holds plain trap fields without the VmfMO base, so it has no feature name and no
     * serialization ID. testType and ttl are primitives and default to 0 when not set, so 0 cannot
     * be told apart from a missing value.
     */
    private int testType;
    
    /**
     * MEP and LSR IDs are kept as strings exactly as received; no format is checked here.
     */
    private String srcMepID;
    
    private String destMepID;
    
    private String srcLsrID;
    
    private String destLsrID;
    
    private int ttl;
    
    private String serviceType;
    
    /**
     * ifIndex is a string rather than a number, so callers must convert it themselves if they need
     * arithmetic.
     */
    private String ifIndex;
    
    private String vpnName;
    

    
    /**
     * 获取测试类型.
     * @return testType
     */
    public int getTestType()
    {
        return testType;
    }
    
    /**
     * 获取源MEP ID.
     * @return srcMepID
     */
    public String getSrcMepID()
    {
        return srcMepID;
    }
    
    /**
     * 获取目的MEP ID.
     * @return destMepID
     */
    public String getDestMepID()
    {
        return destMepID;
    }
    
    /**
     * 获取源LSR ID.
     * @return srcLsrID
     */
    public String getSrcLsrID()
    {
        return srcLsrID;
    }
    
    /**
     * 获取目的LSR ID.
     * @return destLsrID
     */
    public String getDestLsrID()
    {
        return destLsrID;
    }
    
    /**
     * 获取TTL值.
     * @return ttl
     */
    public int getTtl()
    {
        return ttl;
    }
    
    /**
     * 获取业务类型.
     * @return serviceType
     */
    public String getServiceType()
    {
        return serviceType;
    }
    
    /**
     * 获取接口索引.
     * @return ifIndex
     */
    public String getIfIndex()
    {
        return ifIndex;
    }
    
    /**
     * 获取VPN名字.
     * @return vpnName
     */
    public String getVpnName()
    {
        return vpnName;
    }
    
    /**
     * 设置测试类型.
     * @param testType testType
     */
    public void setTestType(int testType)
    {
        this.testType = testType;
    }
    
    /**
     * 设置源MEP ID.
     * @param srcMepID srcMepID
     */
    public void setSrcMepID(String srcMepID)
    {
        this.srcMepID = srcMepID;
    }
    
    /**
     * 设置目的MEP ID.
     * @param destMepID destMepID
     */
    public void setDestMepID(String destMepID)
    {
        this.destMepID = destMepID;
    }
    
    /**
     * 设置源LSR ID.
     * @param srcLsrID srcLsrID
     */
    public void setSrcLsrID(String srcLsrID)
    {
        this.srcLsrID = srcLsrID;
    }
    
    /**
     * 设置目的LSR ID.
     * @param destLsrID destLsrID
     */
    public void setDestLsrID(String destLsrID)
    {
        this.destLsrID = destLsrID;
    }
    
    /**
     * 设置TTL值.
     * @param ttl ttl
     */
    public void setTtl(int ttl)
    {
        this.ttl = ttl;
    }
    
    /**
     * 设置业务类型.
     * @param serviceType serviceType
     */
    public void setServiceType(String serviceType)
    {
        this.serviceType = serviceType;
    }
    
    /**
     * 设置接口索引.
     * @param ifIndex ifIndex
     */
    public void setIfIndex(String ifIndex)
    {
        this.ifIndex = ifIndex;
    }
    
    /**
     * 设置VPN名字.
     * @param vpnName vpnName
     */
    public void setVpnName(String vpnName)
    {
        this.vpnName = vpnName;
    }
}
