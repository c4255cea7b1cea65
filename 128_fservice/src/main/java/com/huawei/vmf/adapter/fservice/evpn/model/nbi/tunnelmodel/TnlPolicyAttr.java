/*
 * Attribute block of one tunnel policy, used in TnlPolicyInfo both as the plain attribute and as
 * the V6 attribute. Its bindings list holds TnlPolicyBinding entries, and Jackson maps each JSON
 * key through the paired getter and setter while skipping unknown keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TnlPolicyAttr extends VmfJsonObject
{
 @JsonProperty("poCompOperMask")
 public Integer poCompOperMask;
 @JsonProperty("loadbalanceNumber")
 public Integer loadbalanceNumber;
 @JsonProperty("selectSequence")
 public List<Integer> selectSequence;
 @JsonProperty("bindings")
 public List<TnlPolicyBinding> bindings;
 @JsonProperty("unmix")
 public Integer unmix;
 
 public TnlPolicyAttr()
 {
	 // poCompOperMask starts at 0, but loadbalanceNumber and unmix start null, so a new object
	 // reads 0 for the mask and nothing for those two until set.
	 poCompOperMask = 0;
     loadbalanceNumber = null;
     // Both lists start empty so a fresh object can be filled with add calls, and a later setter
     // call replaces the whole list reference.
     selectSequence = new ArrayList<Integer>();
     bindings = new ArrayList<TnlPolicyBinding>();
     unmix = null;
 }

    @JsonProperty("poCompOperMask")
    public Integer getPoCompOperMask()
    {
        return poCompOperMask;
    }

    @JsonProperty("loadbalanceNumber")
    public Integer getLoadbalanceNumber()
    {
        return loadbalanceNumber;
    }

    @JsonProperty("selectSequence")
    public List<Integer> getSelectSequence()
    {
        return selectSequence;
    }

    @JsonProperty("bindings")
    public List<TnlPolicyBinding> getBindings()
    {
        return bindings;
    }

    @JsonProperty("unmix")
    public Integer getUnmix()
    {
        return unmix;
    }

    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer inputValue)
    {
        this.poCompOperMask = inputValue;
    }

    @JsonProperty("loadbalanceNumber")
    public void setLoadbalanceNumber(Integer inputValue)
    {
        this.loadbalanceNumber = inputValue;
    }

    @JsonProperty("selectSequence")
    public void setSelectSequence(List<Integer> inputValue)
    {
        // Keeps the caller's list itself, not a copy, so later changes to that list show here, and
        // null is accepted.
        this.selectSequence = inputValue;
    }

    @JsonProperty("bindings")
    public void setBindings(List<TnlPolicyBinding> inputValue)
    {
        this.bindings = inputValue;
    }

    @JsonProperty("unmix")
    public void setUnmix(Integer inputValue)
    {
        this.unmix = inputValue;
    }

}
