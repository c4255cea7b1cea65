/*
 * Binds a JSON object holding a list of VlanIDSection entries, a nested EthPri object and an
 * integer. Jackson skips any key not declared here.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.VlanIDSection;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Dot1qTermination extends VmfJsonObject {
    /**
     * Starts empty so entries can be appended right away. getVlanIDList returns this instance, not
     * a copy.
     */
    @JsonProperty("vlanIDList")
    public List<VlanIDSection> vlanIDList = new ArrayList<>();

    /**
     * Unlike the list, this nested object defaults to null and stays null unless the input or
     * setPoOperPri supplies one.
     */
    @JsonProperty("poOperPri")
    public EthPri poOperPri = null;

    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    public Dot1qTermination(){

    }

    @JsonProperty("vlanIDList")
    public List<VlanIDSection> getVlanIDList() {
        return vlanIDList;
    }

    @JsonProperty("poOperPri")
    public EthPri getPoOperPri() {
        return poOperPri;
    }

    @JsonProperty("poOperMask")
    public Integer getPoOperMask(){return poOperMask;}

    @JsonProperty("vlanIDList")
    public void setVlanIDList(List<VlanIDSection> vlanIDList) {
        this.vlanIDList = vlanIDList;
    }

    @JsonProperty("poOperPri")
    public void setPoOperPri(EthPri poOperPri) {
        this.poOperPri = poOperPri;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask){
        this.poOperMask = poOperMask;
    }

}
