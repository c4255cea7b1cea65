/*
 * Holds one QinQ section of the model: an operation mask, a list of Integer bounds, a list of
 * Integer IDs and a VlanGroup. It is bound to JSON through Jackson with unknown keys ignored, and
 * it extends VmfJsonObject.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QinQSection extends VmfJsonObject{
    
    /**
     * Only this mask has a default value, 0. The other three properties start as null.
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;
    
    /**
     * Both lists start as null, not empty, unlike mappingList in MappingTerministation. Code that
     * iterates them must check for null when the key was absent.
     */
    @JsonProperty("cVlanBound")
    public List<Integer> cVlanBound = null;
    
    @JsonProperty("sVlanID")
    public List<Integer> sVlanID = null;
    
    @JsonProperty("vlanGroup")
    public VlanGroup vlanGroup = null;

    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    @JsonProperty("cVlanBound")
    public List<Integer> getCVlanBound() {
        return cVlanBound;
    }
    
    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through this object.
     */
    public void setCVlanBound(List<Integer> cVlanBound) {
        this.cVlanBound = cVlanBound;
    }
    
    @JsonProperty("sVlanID")
    public List<Integer> getSVlanID() {
        return sVlanID;
    }
    
    public void setSVlanID(List<Integer> sVlanID) {
        this.sVlanID = sVlanID;
    }

    @JsonProperty("vlanGroup")
    public VlanGroup getVlanGroup() {
        return vlanGroup;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    /**
     * The group is kept by reference, and a JSON null clears it.
     */
    @JsonProperty("vlanGroup")
    public void setVlanGroup(VlanGroup vlanGroup) {
        this.vlanGroup = vlanGroup;
    }


    
}
