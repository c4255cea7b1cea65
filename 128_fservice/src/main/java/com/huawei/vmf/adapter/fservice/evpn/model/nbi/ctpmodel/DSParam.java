/*
 * Binds three JSON keys through Jackson: two integers and a list of name/value string pairs. Each
 * is declared on both the public field and its accessor pair, so it serializes as one property.
 * Unrecognised keys in incoming JSON are dropped.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DSParam extends VmfJsonObject {
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    /**
     * Defaults to an empty list. getPoExAttrList returns this same instance, so adding to the
     * returned list changes this object.
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<>();

    /**
     * Starts at zero, which is the value kept when the key is missing from the input.
     */
    @JsonProperty("poisTrust8021p")
    public Integer poisTrust8021p = 0;


    public DSParam(){

    }



    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        return poExAttrList;
    }

    @JsonProperty("poisTrust8021p")
    public Integer getPoisTrust8021p(){return poisTrust8021p;}





    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    @JsonProperty("poExAttrList")
    public void setPoExAttrList( List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

    @JsonProperty("poisTrust8021p")
    public void setPoisTrust8021p(Integer poisTrust8021p){
        this.poisTrust8021p = poisTrust8021p;
    }

}
