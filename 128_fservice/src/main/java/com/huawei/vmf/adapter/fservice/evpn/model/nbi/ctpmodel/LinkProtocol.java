/*
 * Groups a connection point's protocol data for JSON exchange: optional FRCtp, AtmCtp, EthCtp and
 * CesCtp objects, a list of APInfo entries, a list of extension name/value pairs, an integer
 * protocol type and an operation mask. The four CTP objects start null and the two lists start
 * empty, so a document that sends only one block leaves the others at those defaults. Nothing here
 * ties the type value to which CTP block is filled, so any combination, including none or several,
 * is kept as read. Unknown keys are ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 点协议数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkProtocol extends VmfJsonObject {
    /**
     * FRCTP配置数据
     */
    @JsonProperty("poFRCtp")
    public FRCtp poFRCtp = null;

    /**
     * Protocol列表
     */
    @JsonProperty("poAPList")
    public List<APInfo> poAPList = new ArrayList<APInfo>();

    /**
     * ATMCTP结构
     */
    @JsonProperty("poAtmCtp")
    public AtmCtp poAtmCtp = null;

    /**
     * 点协议数据属性
     */
    @JsonProperty("poCompOperMask")
    public Integer poCompOperMask = 0;

    /**
     * 协议类型
     */
    @JsonProperty("type")
    public Integer type = 0;

    /**
     * 点扩展属性列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();

    /**
     * 以太网CTP配置数据
     */
    @JsonProperty("poEthCtp")
    public EthCtp poEthCtp = null;

    /**
     * POCESCTP
     */
    @JsonProperty("poCesCtp")
    public CesCtp poCesCtp = null;

    /**
     * FRCTP配置数据
     */
    @JsonProperty("poFRCtp")
    public FRCtp getPoFRCtp() {
        return poFRCtp;
    }

    /**
     * Protocol列表
     */
    @JsonProperty("poAPList")
    public List<APInfo> getPoAPList() {
        // Returns the live APInfo list. A JSON null for poAPList leaves this null instead of
        // empty.
        return poAPList;
    }

    /**
     * ATMCTP结构
     */
    @JsonProperty("poAtmCtp")
    public AtmCtp getPoAtmCtp() {
        return poAtmCtp;
    }

    /**
     * 点协议数据属性
     */
    @JsonProperty("poCompOperMask")
    public Integer getPoCompOperMask() {
        // poCompOperMask is its own JSON key, distinct from the poOperMask used by sibling classes
        // such as IPV6Config and Mac.
        return poCompOperMask;
    }

    /**
     * 协议类型
     */
    @JsonProperty("type")
    public Integer getType() {
        // type defaults to 0 when absent. Read it together with the CTP getters, because either
        // can be set without the other.
        return type;
    }

    /**
     * 点扩展属性列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        return poExAttrList;
    }

    /**
     * 以太网CTP配置数据
     */
    @JsonProperty("poEthCtp")
    public EthCtp getPoEthCtp() {
        return poEthCtp;
    }

    /**
     * POCESCTP
     */
    @JsonProperty("poCesCtp")
    public CesCtp getPoCesCtp() {
        return poCesCtp;
    }

    /**
     * FRCTP配置数据
     */
    @JsonProperty("poFRCtp")
    public void setPoFRCtp(FRCtp poFRCtp) {
        this.poFRCtp = poFRCtp;
    }

    /**
     * Protocol列表
     */
    @JsonProperty("poAPList")
    public void setPoAPList(List<APInfo> poAPList) {
        this.poAPList = poAPList;
    }

    /**
     * ATMCTP结构
     */
    @JsonProperty("poAtmCtp")
    public void setPoAtmCtp(AtmCtp poAtmCtp) {
        this.poAtmCtp = poAtmCtp;
    }

    /**
     * 点协议数据属性
     */
    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer poCompOperMask) {
        this.poCompOperMask = poCompOperMask;
    }

    /**
     * 协议类型
     */
    @JsonProperty("type")
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * 点扩展属性列表
     */
    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

    /**
     * 以太网CTP配置数据
     */
    @JsonProperty("poEthCtp")
    public void setPoEthCtp(EthCtp poEthCtp) {
        this.poEthCtp = poEthCtp;
    }

    /**
     * POCESCTP
     */
    @JsonProperty("poCesCtp")
    public void setPoCesCtp(CesCtp poCesCtp) {
        // Replaces the CES block only; passing null clears it, and no other block is touched.
        this.poCesCtp = poCesCtp;
    }
}
