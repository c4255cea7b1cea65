/*
 * Carries only an integer and a list of name/value string pairs for Jackson binding, ignoring any
 * other keys in incoming JSON. The integer defaults to zero and the list to an empty ArrayList.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DhcpSnooping extends VmfJsonObject {
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<>();

    public DhcpSnooping(){

    }

    @JsonProperty("poOperMask")
    public Integer getPoOperMask(){return poOperMask;}

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList(){return poExAttrList;}

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask){
        this.poOperMask = poOperMask;
    }

    /**
     * Assigns the argument directly, so passing null makes getPoExAttrList return null instead of
     * the empty default.
     */
    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList){
        this.poExAttrList = poExAttrList;
    }
}
