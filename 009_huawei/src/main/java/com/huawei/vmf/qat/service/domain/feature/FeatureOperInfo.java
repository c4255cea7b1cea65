/*
 * Bundles eight operation values fixed by the constructor with one optional batch operation type,
 * which is the only field that can change later. No value is checked or converted, so nulls pass
 * straight through to the getters.
 */
package com.huawei.vmf.qat.service.domain.feature;

/**
 * Feature操作基本信息
 */
public class FeatureOperInfo {
    private String batchOperType = null; // 批量操作类型
    private String deviceIP = null;
    /**
     * A boxed Integer, so a null passed in is kept and getDevId can return null; unboxing it at a
     * call site would then throw.
     */
    private Integer devId = null;
    private String featureName = null;
    /**
     * Stored as a String, so callers must compare by string equality, for example
     * "true".equals(getIsWorkspace()).
     */
    private String isWorkspace = null; // "true"/"false"
    private String neName = null;
    private String sessionId = null;
    private String vrId = null;
    private String xpath = null; // 绝对路径

    /**
     * The argument order differs from the field order, with sessionId first and xpath last; since
     * every parameter but devId is a String, swapped arguments still compile.
     */
    public FeatureOperInfo(String sessionId, String deviceIP, Integer devId,
            String neName, String vrId, String isWorkspace, String featureName,
            String xpath) {
        this.sessionId = sessionId;
        this.deviceIP = deviceIP;
        this.devId = devId;
        this.neName = neName;
        this.vrId = vrId;
        this.isWorkspace = isWorkspace;
        this.featureName = featureName;
        this.xpath = xpath;
    }

    public String getBatchOperType() {
        return batchOperType;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public Integer getDevId() {
        return devId;
    }

    public String getFeatureName() {
        return featureName;
    }

    public String getIsWorkspace() {
        return isWorkspace;
    }

    public String getNeName() {
        return neName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVrId() {
        return vrId;
    }

    public String getXpath() {
        return xpath;
    }

    /**
     * The only mutator; batchOperType stays null until this is called, because the constructor
     * does not take it.
     */
    public void setBatchOperType(String batchOperType) {
        this.batchOperType = batchOperType;
    }
}
