/*
 * Holds one IP address and its subnet mask, with an operation type and a master flag, as a
 * Jackson-bound bean extending VmfJsonObject. Each JSON key is annotated on the public field and
 * on its getter and setter under the same name, so Jackson binds them as one property. Unknown
 * keys are skipped when reading. Absent keys leave the defaults: null for the two strings and 0
 * for the two integers.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * Serves as the unnumberedAddr of IPUnnumbered in this package. isMaster and poOperType are boxed
 * Integers, so an explicit JSON null replaces the default 0 with null instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IPAddress extends VmfJsonObject {
    /**
     * IP地址
     */
    @JsonProperty("address")
    public String address = null;

    /**
     * 操作类型
     */
    @JsonProperty("poOperType")
    public Integer poOperType = 0;

    /**
     * 是否为主要地址
     */
    @JsonProperty("isMaster")
    public Integer isMaster = 0;

    /**
     * IP地址的网络子掩码
     */
    @JsonProperty("mask")
    public String mask = null;

    /**
     * IP地址
     */
    @JsonProperty("address")
    public String getAddress() {
        return address;
    }

    /**
     * 操作类型
     */
    @JsonProperty("poOperType")
    public Integer getPoOperType() {
        return poOperType;
    }

    /**
     * 是否为主要地址
     */
    @JsonProperty("isMaster")
    public Integer getIsMaster() {
        // Callers reading isMaster must allow for null, because the setter stores whatever it is
        // given.
        return isMaster;
    }

    /**
     * IP地址的网络子掩码
     */
    @JsonProperty("mask")
    public String getMask() {
        return mask;
    }

    /**
     * IP地址
     */
    @JsonProperty("address")
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 操作类型
     */
    @JsonProperty("poOperType")
    public void setPoOperType(Integer poOperType) {
        this.poOperType = poOperType;
    }

    /**
     * 是否为主要地址
     */
    @JsonProperty("isMaster")
    public void setIsMaster(Integer isMaster) {
        this.isMaster = isMaster;
    }

    /**
     * IP地址的网络子掩码
     */
    @JsonProperty("mask")
    public void setMask(String mask) {
        this.mask = mask;
    }
}
