package com.huawei.nglct.nemgr.ip.ptn.ethservice.serviceview;

/**
 * E-LINE和E-LAN业务的基本数据
 */
class TEEthServiceData {
    /** 索引 */
    String serviceIndex;
    /** 业务名称 */
    String serviceName;
    /** 业务ID */
    String serviceID;
    /** 业务类型 */
    int serviceType;
    
    /**
     * serviceType is ELINE (1) or ELAN (2) from TEGetEthServiceInfoBean; no value is checked.
     */
    public TEEthServiceData(String serviceIndex, String serviceName,
            String serviceID, int serviceType) {
        this.serviceIndex = serviceIndex;
        this.serviceName = serviceName;
        this.serviceID = serviceID;
        this.serviceType = serviceType;
    }
    
    /**
     * @return the serviceIndex
     */
    public String getServiceIndex() {
        return serviceIndex;
    }
    
    /**
     * @return the serviceName
     */
    public String getServiceName() {
        return serviceName;
    }
    
    /**
     * @return the serviceID
     */
    public String getServiceID() {
        return serviceID;
    }
    
    /**
     * @return the serviceType
     */
    public int getServiceType() {
        return serviceType;
    }
    
    /**
     * @param serviceIndex
     *            the serviceIndex to set
     */
    public void setServiceIndex(String serviceIndex) {
        this.serviceIndex = serviceIndex;
    }
    
    /**
     * @param serviceName
     *            the serviceName to set
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
    
    /**
     * @param serviceID
     *            the serviceID to set
     */
    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }
    
    /**
     * @param serviceType
     *            the serviceType to set
     */
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
    
}
