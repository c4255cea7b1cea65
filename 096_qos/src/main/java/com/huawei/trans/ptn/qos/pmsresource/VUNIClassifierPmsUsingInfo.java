package com.huawei.trans.ptn.qos.pmsresource;

/**
 * Holds one ingress classifier together with the VUNI policy fields copied from its SvrQosVuni.
 * The classifier builds resource IDs, names and mib_index from it.
 */
public class VUNIClassifierPmsUsingInfo {
    private int devId;
    private String ifNames;
    /**
     * The Integer fields may be null, since they are copied without checks; classID is printed as
     * "null" in names and IDs if it was never set.
     */
    private Integer serviceTypes;
    private String serviceNames;
    private String policyNames;
    private Integer policyTypes;
    private Integer classID;

    /**
     * @return the ifName
     */
    public String getIfName() {
        return ifNames;
    }

    /**
     * @param ifName
     *        the ifName to set
     */
    public void setIfName(String ifName) {
        this.ifNames = ifName;
    }

    /**
     * @return the serviceType
     */
    public Integer getServiceType() {
        return serviceTypes;
    }

    /**
     * @param serviceType
     *        the serviceType to set
     */
    public void setServiceType(Integer serviceType) {
        this.serviceTypes = serviceType;
    }

    /**
     * @return the serviceName
     */
    public String getServiceName() {
        return serviceNames;
    }

    /**
     * @param serviceName
     *        the serviceName to set
     */
    public void setServiceName(String serviceName) {
        this.serviceNames = serviceName;
    }

    /**
     * @return the policyName
     */
    public String getPolicyName() {
        return policyNames;
    }

    /**
     * @param policyName
     *        the policyName to set
     */
    public void setPolicyName(String policyName) {
        this.policyNames = policyName;
    }

    /**
     * @return the policyType
     */
    public Integer getPolicyType() {
        return policyTypes;
    }

    /**
     * @param policyType
     *        the policyType to set
     */
    public void setPolicyType(Integer policyType) {
        this.policyTypes = policyType;
    }

    /**
     * @return the classId
     */
    public Integer getClassId() {
        return classID;
    }

    /**
     * @param classId
     *        the classId to set
     */
    public void setClassId(Integer classId) {
        this.classID = classId;
    }

    /**
     * @return the devID
     */
    public int getDevID() {
        return devId;
    }

    /**
     * @param devID
     *        the devID to set
     */
    public void setDevID(int devID) {
        this.devId = devID;
    }

}
