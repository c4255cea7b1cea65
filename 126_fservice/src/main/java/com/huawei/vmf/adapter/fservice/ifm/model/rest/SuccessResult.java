/*
 * Records one successful entry of a port operation: the device id, the parent key, and the key and
 * name of the logical port, each stored as given and readable through getters. PortResult and
 * PhyPortResult both hold lists of it.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

public class SuccessResult {
    private Integer devId;
    private String parentKey;
    private String logicPortKey;
    private String logicPortName;

    @Override
    public String toString() {
        // Built from the getters; a null field prints as null.
        return "SuccessResult(devId=" + getDevId() + ", parentKey=" + getParentKey() + ", logicPortKey="
                + getLogicPortKey() + ", logicPortName=" + getLogicPortName() + ")";
    }

    public Integer getDevId() {
        return devId;
    }

    public String getParentKey() {
        return parentKey;
    }

    public String getLogicPortKey() {
        return logicPortKey;
    }

    public String getLogicPortName() {
        return logicPortName;
    }

    public void setDevId(Integer devId) {
        this.devId = devId;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public void setLogicPortKey(String logicPortKey) {
        this.logicPortKey = logicPortKey;
    }

    public void setLogicPortName(String logicPortName) {
        this.logicPortName = logicPortName;
    }

}
