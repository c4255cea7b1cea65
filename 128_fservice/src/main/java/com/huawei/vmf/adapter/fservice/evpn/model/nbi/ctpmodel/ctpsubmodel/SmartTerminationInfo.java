/*
 * Carries the smart-termination settings of a connection point: poOperMask defaulting to 0, a list
 * of VLANMapping entries, a list of NameAndValueString extra attributes, and a matchType string
 * defaulting to null. Jackson binds each key to the field and accessors of the same name and skips
 * unknown keys. Both lists are therefore empty rather than null when the JSON leaves them out.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * CTP 简单模型
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SmartTerminationInfo extends VmfJsonObject
{
    /**
     * poOperMask
     */
    @JsonProperty("poOperMask")
    public Integer                 poOperMask = 0;
    
    /**
     * VlanMapping
     */
    @JsonProperty("vlanMappingList")
    public List<VLANMapping> vlanMappingList = new ArrayList<VLANMapping>();
    
    /**
     * 拓展列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();
    
    /**
     * 匹配类型
     */
    @JsonProperty("matchType")
    public String matchType = null;

	@JsonProperty("poOperMask")
    public Integer getPoOperMask()
    {
        return poOperMask;
    }
    
	@JsonProperty("vlanMappingList")
    public List<VLANMapping> getVlanMappingList()
    {
        // Hands out the stored list itself, so edits by the caller change this object's serialized
        // mappings.
        return vlanMappingList;
    }
    
	@JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList()
    {
        return poExAttrList;
    }
    
	@JsonProperty("matchType")
    public String getMatchType()
    {
        // Null unless the JSON supplies matchType or the setter runs.
        return matchType;
    }
    
	@JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask)
    {
        this.poOperMask = poOperMask;
    }
    
	@JsonProperty("vlanMappingList")
    public void setVlanMappingList(List<VLANMapping> vlanMappingList)
    {
        // A null argument replaces the empty default list, so later getVlanMappingList callers get
        // null.
        this.vlanMappingList = vlanMappingList;
    }
    
	@JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList)
    {
        this.poExAttrList = poExAttrList;
    }
    
	@JsonProperty("matchType")
    public void setMatchType(String matchType)
    {
        this.matchType = matchType;
    }
    
    
}
