/*
 * Holds a smart termination rule as a Jackson bean that ignores unknown JSON keys: an actionType
 * string, a matchType string and a matchVlan list of integers. The two strings default to null and
 * matchVlan to an empty list, so only the strings can be absent after reading partial JSON.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * SmartTermination原子模型
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SmartTermination extends VmfJsonObject
{
    /**
     * 操作类型
     */
    @JsonProperty("actionType")
    public String actionType = null;
    
    /**
     * 匹配vlan
     */
    @JsonProperty("matchVlan")
    public List<Integer> matchVlan = new ArrayList<Integer>();    
    
    /**
     * 匹配类型
     */
    @JsonProperty("matchType")
    public String matchType = null;

    @JsonProperty("actionType")
    public String getActionType() {
        return actionType;
    }

    @JsonProperty("matchVlan")
    public List<Integer> getMatchVlan() {
        // Returns the live list, so VLAN IDs added by a caller go straight into this object.
        return matchVlan;
    }

    @JsonProperty("matchType")
    public String getMatchType() {
        return matchType;
    }

    @JsonProperty("actionType")
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    @JsonProperty("matchVlan")
    public void setMatchVlan(List<Integer> matchVlan) {
        // Stores the reference as given, and null replaces the empty default list.
        this.matchVlan = matchVlan;
    }

    @JsonProperty("matchType")
    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }
    
    

   
    
   
    
}
