/*
 * Groups TermBlock entries into one station object, with poCompOperMask defaulting to 0 and
 * termBlockList starting empty. Jackson binds both under their field names and skips unknown keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * CTP block station
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TermBlockStation extends VmfJsonObject
{
    /**
     * poCompOperMask
     */
    @JsonProperty("poCompOperMask")
    public Integer poCompOperMask = 0;
    
    /**
     * termBlockList
     */
    @JsonProperty("termBlockList")
    public List<TermBlock> termBlockList = new ArrayList<TermBlock>();

    @JsonProperty("poCompOperMask")
    public Integer getPoCompOperMask() {
        return poCompOperMask;
    }

    @JsonProperty("termBlockList")
    public List<TermBlock> getTermBlockList() {
        // Returns the live list, so TermBlock entries added by a caller go straight into this
        // station.
        return termBlockList;
    }

    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer poCompOperMask) {
        this.poCompOperMask = poCompOperMask;
    }

    @JsonProperty("termBlockList")
    public void setTermBlockList(List<TermBlock> termBlockList) {
        // Null is stored as given and replaces the empty default.
        this.termBlockList = termBlockList;
    }

    
}
