/*
 * Mutable, package-private holder of five strings, each read and written through a plain getter
 * and setter with no checks.
 */
package com.huawei.nglct.teneexplorer;

/**
 * OdukToAsonMapInfo Data Model
 *
 */
class OdukToAsonMapInfo {
    /**
     * Fields stay null until set, so getters on a fresh instance return null.
     */
    private String virtualPort;
    private String boundType;
    private String firstNode;
    private String destNode;
    private String businessIndex;

    public String getVirtualPort() {
        return virtualPort;
    }

    public String getBoundType() {
        return boundType;
    }

    public String getFirstNode() {
        return firstNode;
    }

    public String getDestNode() {
        return destNode;
    }

    public String getBusinessIndex() {
        return businessIndex;
    }

    /**
     * Setters store the reference as given, null included; a later call overwrites it.
     */
    public void setVirtualPort(String virtualPort) {
        this.virtualPort = virtualPort;
    }

    public void setBoundType(String boundType) {
        this.boundType = boundType;
    }

    public void setFirstNode(String firstNode) {
        this.firstNode = firstNode;
    }

    public void setDestNode(String destNode) {
        this.destNode = destNode;
    }

    public void setBusinessIndex(String businessIndex) {
        this.businessIndex = businessIndex;
    }
}
