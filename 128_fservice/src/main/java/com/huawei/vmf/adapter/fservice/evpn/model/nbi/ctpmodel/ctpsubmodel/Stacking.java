/*
 * Holds a stacking setting of a connection point: a list of VlanIDSection ranges, poCompOperMask
 * defaulting to 0, and a poPriority EthPri object and a poPevid integer that both default to null.
 * Jackson maps each JSON key to the field and accessors of the same name and ignores unknown keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.EthPri;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacking原子模型
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Stacking extends VmfJsonObject
{
    
    /**
     * VLAN ID范围列表
     */
    @JsonProperty("vlanIDList")
    public List<VlanIDSection> vlanIDList = new ArrayList<VlanIDSection>();
    
    /**
     * 操作掩码
     */
    @JsonProperty("poCompOperMask")
    public Integer poCompOperMask = 0;
    
    /**
     * 优先级
     */
    @JsonProperty("poPriority")
    public EthPri poPriority = null;

    /**
     * pe指定的VLAN
     */
    @JsonProperty("poPevid")
    public Integer poPevid = null;

    @JsonProperty("vlanIDList")
    public List<VlanIDSection> getVlanIDList() {
        return vlanIDList;
    }

    @JsonProperty("poCompOperMask")
    public Integer getPoCompOperMask() {
        return poCompOperMask;
    }

    @JsonProperty("poPriority")
    public EthPri getPoPriority() {
        // Null until the JSON supplies poPriority or the setter runs, so check it before reading
        // from the EthPri.
        return poPriority;
    }

    @JsonProperty("poPevid")
    public Integer getPoPevid() {
        // Unlike poCompOperMask, this starts as null rather than 0, so an absent key and an
        // explicit 0 stay distinguishable.
        return poPevid;
    }

    @JsonProperty("vlanIDList")
    public void setVlanIDList(List<VlanIDSection> vlanIDList) {
        this.vlanIDList = vlanIDList;
    }

    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer poCompOperMask) {
        this.poCompOperMask = poCompOperMask;
    }

    @JsonProperty("poPriority")
    public void setPoPriority(EthPri poPriority) {
        this.poPriority = poPriority;
    }

    @JsonProperty("poPevid")
    public void setPoPevid(Integer poPevid) {
        this.poPevid = poPevid;
    }

   
}
