/*
 * Groups the multicast settings of a connection point: a list of SAPMulticastGroup entries,
 * integer fields for static router port, pim, IGMP state and IGMP version, and a list of
 * NameAndValueString extra attributes. Jackson binds each JSON key to the public field of the same
 * name and skips unknown keys. All integers default to 0 and both lists start empty, so JSON that
 * leaves fields out still yields non-null values for them.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * CTP 组播信息
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SAPMulticastInfo extends VmfJsonObject
{
    /**
     * 组播组的列表
     */
    @JsonProperty("multiCastGroupList")
    public List<SAPMulticastGroup> multiCastGroupList = new ArrayList<SAPMulticastGroup>();
    
    /**
     * poOperMask
     */
    @JsonProperty("poOperMask")
    public Integer                 poOperMask = 0;
    
    /**
     * 是否为固定的路由端口
     */
    @JsonProperty("bStaticRouterPort")
    public Integer                 bStaticRouterPort = 0;
    
    /**
     * 是否支持组播路由
     */
    @JsonProperty("pim")
    public Integer                 pim = 0;
    
    /**
     * igmp状态
     */
    @JsonProperty("igmpState")
    public Integer                 igmpState = 0;
    
    /**
     * Igmp版本
     */
    @JsonProperty("igmpVersion")
    public Integer                 igmpVersion = 0;
    
    /**
     * 拓展列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();

    @JsonProperty("multiCastGroupList")
    public List<SAPMulticastGroup> getMultiCastGroupList() {
        // Returns the stored list itself, so adding a SAPMulticastGroup here changes what this
        // object writes out.
        return multiCastGroupList;
    }

    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    /**
     * The explicit key keeps bStaticRouterPort as the JSON name. By default the getter name alone
     * would give a lower-cased form.
     */
    @JsonProperty("bStaticRouterPort")
    public Integer getBStaticRouterPort() {
        return bStaticRouterPort;
    }

    public void setBStaticRouterPort(Integer bStaticRouterPort) {
        this.bStaticRouterPort = bStaticRouterPort;
    }

    @JsonProperty("pim")
    public Integer getPim() {
        return pim;
    }

    @JsonProperty("igmpState")
    public Integer getIgmpState() {
        return igmpState;
    }

    @JsonProperty("igmpVersion")
    public Integer getIgmpVersion() {
        // Any Integer, null included, is kept unchanged, and this class enforces no range on it.
        return igmpVersion;
    }

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        return poExAttrList;
    }

    @JsonProperty("multiCastGroupList")
    public void setMultiCastGroupList(List<SAPMulticastGroup> multiCastGroupList) {
        // Null is stored as given and replaces the empty default, after which
        // getMultiCastGroupList returns null.
        this.multiCastGroupList = multiCastGroupList;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    @JsonProperty("pim")
    public void setPim(Integer pim) {
        this.pim = pim;
    }

    @JsonProperty("igmpState")
    public void setIgmpState(Integer igmpState) {
        this.igmpState = igmpState;
    }

    @JsonProperty("igmpVersion")
    public void setIgmpVersion(Integer igmpVersion) {
        this.igmpVersion = igmpVersion;
    }

    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }
    
   
}
