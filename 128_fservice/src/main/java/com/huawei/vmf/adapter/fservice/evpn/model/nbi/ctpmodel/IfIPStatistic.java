/*
 * Holds IP statistics settings for an interface: an enable flag, a statistics mode and a list of
 * extension name/value pairs. Jackson binds it to JSON with unknown keys ignored. It does not
 * extend VmfJsonObject.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the sibling classes, both integer fields default to null rather than 0. An absent key can
 * therefore be told apart from a 0 that was actually sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IfIPStatistic {
    /**
     * 接口统计使能标志
     */
    @JsonProperty("ifIpStatiEnable")
    public Integer ifIpStatiEnable = null;

    /**
     * 点扩展属性列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();

    /**
     * IP统计模式
     */
    @JsonProperty("ifIpStatiMode")
    public Integer ifIpStatiMode = null;

    /**
     * 接口统计使能标志
     */
    @JsonProperty("ifIpStatiEnable")
    public Integer getIfIpStatiEnable() {
        return ifIpStatiEnable;
    }

    /**
     * 接口统计使能标志
     */
    public void setIfIpStatiEnable(Integer ifIpStatiEnable) {
        // The setters carry no @JsonProperty, but Jackson still links them to the annotated
        // getters and fields because the names match.
        this.ifIpStatiEnable = ifIpStatiEnable;
    }

    /**
     * 点扩展属性列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        return poExAttrList;
    }

    /**
     * 点扩展属性列表
     */
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

    /**
     * IP统计模式
     */
    @JsonProperty("ifIpStatiMode")
    public Integer getIfIpStatiMode() {
        return ifIpStatiMode;
    }

    /**
     * IP统计模式
     */
    public void setIfIpStatiMode(Integer ifIpStatiMode) {
        this.ifIpStatiMode = ifIpStatiMode;
    }
}
