/*
 * Groups a list of MappingSection entries together with one operation mask, as a Jackson-bound
 * object that extends VmfJsonObject. Unknown JSON keys are ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MappingTerministation extends VmfJsonObject{
    
        @JsonProperty("poCompOperMask")
        public Integer poCompOperMask = 0;
   	
        /**
         * Starts as an empty list rather than null, so a fresh object or a payload without this
         * key can be iterated at once.
         */
        @JsonProperty("mappingList")
        public List<MappingSection> mappingList = new ArrayList<MappingSection>();

        @JsonProperty("poCompOperMask")
        public Integer getPoCompOperMask() {
    		return poCompOperMask;
    	}

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this object.
         */
        @JsonProperty("mappingList")
    	public List<MappingSection> getMappingList() {
    		return mappingList;
    	}

        @JsonProperty("poCompOperMask")
    	public void setPoCompOperMask(Integer poCompOperMask) {
    		this.poCompOperMask = poCompOperMask;
    	}
    		
        /**
         * Replaces the list reference outright. A JSON null here leaves the field null, which
         * removes the empty-list default.
         */
        @JsonProperty("mappingList")
    	public void setMappingList(List<MappingSection> mappingList) {
    		this.mappingList = mappingList;
    	}

    	
}
