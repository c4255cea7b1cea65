/*
 * Holds what one RTRV-GETH reply says about a port: the internal port number, port type, enable
 * state, tag type and payload mode. TEEVPLMgmt.handleMessage builds these into the port-property
 * map. Identity, hashing and ordering use only portId, and the string getters return "-" in place
 * of null or empty values.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.service;

public class TEEVPLPortProperty implements Comparable {
    private int portId = -1;
    private String portType = "";
    private String portEnable = "";
    private String portTag = "";
    private String mod1 = "";

    public TEEVPLPortProperty() {
    }

    /**
     * Copies all five fields of other.
     */
    public TEEVPLPortProperty(TEEVPLPortProperty other) {
        this.portId = other.portId;
        this.portType = other.portType;
        this.portEnable = other.portEnable;
        this.portTag = other.portTag;
        this.mod1 = other.mod1;
    }

    @Override
    public String toString() {
        return "" + this.portId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TEEVPLPortProperty)) {
            return false;
        }
        TEEVPLPortProperty other = (TEEVPLPortProperty) obj;
        return this.portId == other.portId;
    }

    @Override
    public int hashCode() {
        return this.portId;
    }

    /**
     * Orders by port number, e.g. 5 against 32770 gives a negative result. Any other kind of
     * object makes this one sort after it.
     */
    @Override
    public int compareTo(Object obj) {
        if (!(obj instanceof TEEVPLPortProperty)) {
            return 1;
        }
        TEEVPLPortProperty other = (TEEVPLPortProperty) obj;
        return this.portId - other.portId;
    }

    /**
     * A null or empty value reads as "-", the same placeholder TEEVPLMgmt uses for missing values.
     */
    public String getPortEnable() {
        if ((null != this.portEnable) && (!"".equals(this.portEnable))) {
            return this.portEnable;
        }
        return "-";
    }

    public void setPortEnable(String portEnable) {
        this.portEnable = portEnable;
    }

    public int getPortId() {
        return this.portId;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public String getPortTag() {
        if ((null != this.portTag) && (!"".equals(this.portTag))) {
            return this.portTag;
        }
        return "-";
    }

    public void setPortTag(String portTag) {
        this.portTag = portTag;
    }

    public String getPortType() {
        if ((null != this.portType) && (!"".equals(this.portType))) {
            return this.portType;
        }
        return "-";
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public String getMod1() {
        return this.mod1;
    }

    public void setMod1(String mod1) {
        this.mod1 = mod1;
    }
}
