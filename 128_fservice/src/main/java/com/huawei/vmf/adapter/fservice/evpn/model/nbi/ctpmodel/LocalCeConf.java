/*
 * Holds the local CE settings sent over JSON: the CE's IP and MAC addresses as strings, plus a MAC
 * broadcast setting and an operation mask as integers. Unknown keys are ignored on read. The
 * addresses default to null and the integers to 0. It does not extend VmfJsonObject.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 本地CE配置参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocalCeConf {

    /**
     * CE广播mac功能
     */
    @JsonProperty("poMacBroadcast")
    public Integer poMacBroadcast = 0;

    /**
     * CE的IP地址
     */
    @JsonProperty("poCeIPAddress")
    public String poCeIPAddress = null;

    /**
     * CE的Mac地址
     */
    @JsonProperty("poCeMacAddress")
    public String poCeMacAddress = null;

    /**
     * 点操作
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    /**
     * CE广播mac功能
     */
    @JsonProperty("poMacBroadcast")
    public Integer getPoMacBroadcast() {
        // poMacBroadcast is an Integer code rather than a boolean; 0 is both the default and what
        // an absent key yields.
        return poMacBroadcast;
    }

    /**
     * CE的IP地址
     */
    @JsonProperty("poCeIPAddress")
    public String getPoCeIPAddress() {
        // The address strings are stored exactly as given, with no format check or normalisation
        // in this class, so readers see the sender's original spelling.
        return poCeIPAddress;
    }

    /**
     * CE的Mac地址
     */
    @JsonProperty("poCeMacAddress")
    public String getPoCeMacAddress() {
        return poCeMacAddress;
    }

    /**
     * 点操作
     */
    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    /**
     * CE广播mac功能
     */
    @JsonProperty("poMacBroadcast")
    public void setPoMacBroadcast(Integer poMacBroadcast) {
        this.poMacBroadcast = poMacBroadcast;
    }

    /**
     * CE的IP地址
     */
    @JsonProperty("poCeIPAddress")
    public void setPoCeIPAddress(String poCeIPAddress) {
        this.poCeIPAddress = poCeIPAddress;
    }

    /**
     * CE的Mac地址
     */
    @JsonProperty("poCeMacAddress")
    public void setPoCeMacAddress(String poCeMacAddress) {
        this.poCeMacAddress = poCeMacAddress;
    }

    /**
     * 点操作
     */
    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }
}
