/*
 * Wraps one interface under the JSON key "interface", which cannot be a Java field name, so the
 * field, getter and setter all carry the explicit key.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 接口创建报文: the interface under the "interface" key.
 */
public class InterfaceModel {
    @JsonProperty("interface")
    private InterfaceInfo interfaceInfo;

    @JsonProperty("interface")
    public InterfaceInfo getInterface() {
        return interfaceInfo;
    }

    @JsonProperty("interface")
    public void setInterface(InterfaceInfo interfaceInfo) {
        this.interfaceInfo = interfaceInfo;
    }
}
