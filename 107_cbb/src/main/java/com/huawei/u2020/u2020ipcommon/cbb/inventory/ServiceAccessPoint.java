/*
 * Holds a service access point record: the port native id it refers to and its service type. The
 * service type arrives under the dotted key SAP.refServiceType and is bound through explicit
 * Jackson names on the field and the setter.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ServiceAccessPoint extends BaseInvMo {
    private String refPortNativeId;

    @JsonProperty("SAP.refServiceType")
    private String refServiceType;

    public String getRefPortNativeId() {
        return refPortNativeId;
    }

    public String getRefServiceType() {
        return refServiceType;
    }

    public void setRefPortNativeId(String refPortNativeId) {
        this.refPortNativeId = refPortNativeId;
    }

    @JsonProperty("SAP.refServiceType")
    public void setRefServiceType(String refServiceType) {
        this.refServiceType = refServiceType;
    }
}
