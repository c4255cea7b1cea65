/*
 * Jackson data object for a differentiated-services template. It carries an enable state, an
 * operation mask, split and trust modes, a color, ingress and egress DS domain types, a domain, a
 * PHB and a template type. ignoreUnknown lets payloads with extra keys deserialise without error.
 * Each value is reachable both as a public field and through getter and setter pairs bound to the
 * same JSON key, so either path reads or writes the same state. Every value is a String except
 * poOperMask.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * 差分服务模板数据对象
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DiffServModeInfo extends VmfJsonObject
{
    /**
     * 使能标识
     */
    @JsonProperty("poEnableState")
    public String poEnableState = null;

    /**
     * 修改掩码
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    /**
     * 分拆模式
     */
    @JsonProperty("poSplitMode")
    public String poSplitMode = null;

    /**
     * 信任模式
     */
    @JsonProperty("poTrustType")
    public String poTrustType = null;

    /**
     * Color
     */
    @JsonProperty("color")
    public String color = null;

    /**
     * 出方向DS域的类型
     */
    @JsonProperty("poEgressType")
    public String poEgressType = null;

    /**
     * DS域的类型
     */
    @JsonProperty("domain")
    public String domain = null;

    /**
     * Per-hop-behavior
     */
    @JsonProperty("phb")
    public String phb = null;

    /**
     * 模板类型
     */
    @JsonProperty("type")
    public String type = null;

    /**
     * 入方向DS域的类型
     */
    @JsonProperty("poIngressType")
    public String poIngressType = null;

    @JsonProperty("poEnableState")
    public String getPoEnableState() {
        return poEnableState;
    }

    /**
     * poOperMask starts at 0 rather than null, so an object built or deserialised without that key
     * reports 0; the boxed type still lets setPoOperMask store null.
     */
    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    @JsonProperty("poSplitMode")
    public String getPoSplitMode() {
        return poSplitMode;
    }

    @JsonProperty("poTrustType")
    public String getPoTrustType() {
        return poTrustType;
    }

    /**
     * color is kept as text here, unlike the Long color in EvpnTunnelInfo, so moving a value
     * between the two needs a conversion.
     */
    @JsonProperty("color")
    public String getColor() {
        return color;
    }

    @JsonProperty("poEgressType")
    public String getPoEgressType() {
        return poEgressType;
    }

    @JsonProperty("domain")
    public String getDomain() {
        return domain;
    }

    @JsonProperty("phb")
    public String getPhb() {
        return phb;
    }

    /**
     * type is the template type, separate from the DS domain type in domain and from the
     * direction-specific poIngressType and poEgressType.
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("poIngressType")
    public String getPoIngressType() {
        return poIngressType;
    }

    /**
     * Setters store the argument as given with no check, so null or any string is accepted.
     */
    @JsonProperty("poEnableState")
    public void setPoEnableState(String poEnableState) {
        this.poEnableState = poEnableState;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    @JsonProperty("poSplitMode")
    public void setPoSplitMode(String poSplitMode) {
        this.poSplitMode = poSplitMode;
    }

    @JsonProperty("poTrustType")
    public void setPoTrustType(String poTrustType) {
        this.poTrustType = poTrustType;
    }

    @JsonProperty("color")
    public void setColor(String color) {
        this.color = color;
    }

    @JsonProperty("poEgressType")
    public void setPoEgressType(String poEgressType) {
        this.poEgressType = poEgressType;
    }

    @JsonProperty("domain")
    public void setDomain(String domain) {
        this.domain = domain;
    }

    @JsonProperty("phb")
    public void setPhb(String phb) {
        this.phb = phb;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("poIngressType")
    public void setPoIngressType(String poIngressType) {
        this.poIngressType = poIngressType;
    }
}
