/*
 * Carries an interface's IPv6 settings for JSON exchange: an enable flag, a running status, an
 * operation mask and mode, a list of extension name/value pairs and a list of IPV6Address entries.
 * Both lists start as empty ArrayLists, so a fresh or partly filled object can be iterated without
 * a null check. A JSON null or a setter call with null replaces a list with null. Unknown keys are
 * ignored on read.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * IPV6配置参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IPV6Config extends VmfJsonObject {

    /**
     * 点操作
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    /**
     * 接口IPV6状态
     */
    @JsonProperty("ipv6RunningStatus")
    public Integer ipv6RunningStatus = 0;

    /**
     * 操作类型
     */
    @JsonProperty("poOperMode")
    public Integer poOperMode = 0;

    /**
     * 点扩展属性列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();

    /**
     * IPV6地址列表
     */
    @JsonProperty("ipv6AddrestList")
    public List<IPV6Address> ipv6AddrestList = new ArrayList<IPV6Address>();

    /**
     * IPV6使能标志
     */
    @JsonProperty("ipv6Enable")
    public Integer ipv6Enable = 0;

    /**
     * 点操作
     */
    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    /**
     * 接口IPV6状态
     */
    @JsonProperty("ipv6RunningStatus")
    public Integer getIpv6RunningStatus() {
        return ipv6RunningStatus;
    }

    /**
     * 操作类型
     */
    @JsonProperty("poOperMode")
    public Integer getPoOperMode() {
        return poOperMode;
    }

    /**
     * 点扩展属性列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        // Returns the live list, so adding to it changes this object's state directly.
        return poExAttrList;
    }

    /**
     * IPV6地址列表
     */
    @JsonProperty("ipv6AddrestList")
    public List<IPV6Address> getIpv6AddrestList() {
        // Both the JSON key and the field are spelled ipv6AddrestList. Jackson matches on the
        // annotated string, so renaming either side changes the wire format.
        return ipv6AddrestList;
    }

    /**
     * IPV6使能标志
     */
    @JsonProperty("ipv6Enable")
    public Integer getIpv6Enable() {
        return ipv6Enable;
    }

    /**
     * 点操作
     */
    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    /**
     * 接口IPV6状态
     */
    @JsonProperty("ipv6RunningStatus")
    public void setIpv6RunningStatus(Integer ipv6RunningStatus) {
        this.ipv6RunningStatus = ipv6RunningStatus;
    }

    /**
     * 操作类型
     */
    @JsonProperty("poOperMode")
    public void setPoOperMode(Integer poOperMode) {
        this.poOperMode = poOperMode;
    }

    /**
     * 点扩展属性列表
     */
    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

    /**
     * IPV6地址列表
     */
    @JsonProperty("ipv6AddrestList")
    public void setIpv6AddrestList(List<IPV6Address> ipv6AddrestList) {
        // Stores the given list reference as it is, so later changes the caller makes to that list
        // show up here.
        this.ipv6AddrestList = ipv6AddrestList;
    }

    /**
     * IPV6使能标志
     */
    @JsonProperty("ipv6Enable")
    public void setIpv6Enable(Integer ipv6Enable) {
        this.ipv6Enable = ipv6Enable;
    }
}
