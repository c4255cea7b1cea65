/*
 * Describes a single IPv6 address entry as a plain Jackson bean: the address string, its prefix
 * length, and six integer codes for scope, address type, anycast, status, operation mask and
 * operation type. Unlike IPAddress, it does not extend VmfJsonObject. Each key is annotated on the
 * field, getter and setter under the same name, so Jackson binds them as one property, and unknown
 * keys are skipped. Instances live in the ipv6AddrestList of IPV6Config.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * IPV6地址
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IPV6Address {

    /**
     * IPV6 地址
     */
    @JsonProperty("address")
    public String address = null;

    /**
     * prefix长度
     */
    @JsonProperty("prefixLength")
    public Integer prefixLength = 0;

    /**
     * IPV6地址 scope类型
     */
    @JsonProperty("scopeType")
    public Integer scopeType = 0;

    /**
     * IPV6地址类型
     */
    @JsonProperty("addressType")
    public Integer addressType = 0;

    /**
     * anycast标志
     */
    @JsonProperty("anycastFlag")
    public Integer anycastFlag = 0;

    /**
     * 地址状态
     */
    @JsonProperty("addressStatus")
    public Integer addressStatus = 0;

    /**
     * 操作标识
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    /**
     * 操作类型
     */
    @JsonProperty("poOperType")
    public Integer poOperType = 0;

    /**
     * IPV6 地址
     */
    @JsonProperty("address")
    public String getAddress() {
        // address starts null, so a JSON document without this key yields null here.
        return address;
    }

    /**
     * prefix长度
     */
    @JsonProperty("prefixLength")
    public Integer getPrefixLength() {
        // Kept exactly as read or set, including null or any other Integer; a missing key leaves
        // 0.
        return prefixLength;
    }

    /**
     * IPV6地址 scope类型
     */
    @JsonProperty("scopeType")
    public Integer getScopeType() {
        return scopeType;
    }

    /**
     * IPV6地址类型
     */
    @JsonProperty("addressType")
    public Integer getAddressType() {
        return addressType;
    }

    /**
     * anycast标志
     */
    @JsonProperty("anycastFlag")
    public Integer getAnycastFlag() {
        // anycastFlag is a numeric code, not a boolean. A missing key reads as 0 and an explicit
        // JSON null reads as null.
        return anycastFlag;
    }

    /**
     * 地址状态
     */
    @JsonProperty("addressStatus")
    public Integer getAddressStatus() {
        return addressStatus;
    }

    /**
     * 操作标识
     */
    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        // poOperMask and poOperType are separate Integers that each default to 0; this class
        // neither derives one from the other nor checks that they agree.
        return poOperMask;
    }

    /**
     * 操作类型
     */
    @JsonProperty("poOperType")
    public Integer getPoOperType() {
        return poOperType;
    }

    /**
     * IPV6 地址
     */
    @JsonProperty("address")
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * prefix长度
     */
    @JsonProperty("prefixLength")
    public void setPrefixLength(Integer prefixLength) {
        this.prefixLength = prefixLength;
    }

    /**
     * IPV6地址 scope类型
     */
    @JsonProperty("scopeType")
    public void setScopeType(Integer scopeType) {
        this.scopeType = scopeType;
    }

    /**
     * IPV6地址类型
     */
    @JsonProperty("addressType")
    public void setAddressType(Integer addressType) {
        this.addressType = addressType;
    }

    /**
     * anycast标志
     */
    @JsonProperty("anycastFlag")
    public void setAnycastFlag(Integer anycastFlag) {
        this.anycastFlag = anycastFlag;
    }

    /**
     * 地址状态
     */
    @JsonProperty("addressStatus")
    public void setAddressStatus(Integer addressStatus) {
        this.addressStatus = addressStatus;
    }

    /**
     * 操作标识
     */
    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    /**
     * 操作类型
     */
    @JsonProperty("poOperType")
    public void setPoOperType(Integer poOperType) {
        this.poOperType = poOperType;
    }
}
