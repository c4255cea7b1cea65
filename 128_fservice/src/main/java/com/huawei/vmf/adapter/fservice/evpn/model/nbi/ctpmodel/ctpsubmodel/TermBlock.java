/*
 * Holds one block entry of a connection point as a Jackson bean that ignores unknown keys:
 * cVlanID, cToVlanID, sVlanID and poOperMask, all defaulting to 0. TermBlockStation keeps a list
 * of these entries.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * CTP block
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TermBlock extends VmfJsonObject
{
    /**
     * cVlanID
     */
    @JsonProperty("cVlanID")
    public Integer cVlanID = 0;
    
    /**
     * cToVlanID
     */
    @JsonProperty("cToVlanID")
    public Integer cToVlanID = 0;
    
    /**
     * poOperMask
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;
    
    /**
     * sVlanID
     */
    @JsonProperty("sVlanID")
    public Integer sVlanID = 0;

    /**
     * The explicit key keeps the JSON name cVlanID. By default the getter name alone would give a
     * lower-cased form.
     */
    @JsonProperty("cVlanID")
    public Integer getCVlanID() {
        return cVlanID;
    }

    public void setCVlanID(Integer cVlanID) {
        this.cVlanID = cVlanID;
    }

    @JsonProperty("cToVlanID")
    public Integer getCToVlanID() {
        return cToVlanID;
    }

    public void setCToVlanID(Integer cToVlanID) {
        this.cToVlanID = cToVlanID;
    }

    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    @JsonProperty("sVlanID")
    public Integer getSVlanID() {
        return sVlanID;
    }

    public void setSVlanID(Integer sVlanID) {
        // Stores any Integer with no range check, and a null here replaces the default of 0.
        this.sVlanID = sVlanID;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }
    
    
}
