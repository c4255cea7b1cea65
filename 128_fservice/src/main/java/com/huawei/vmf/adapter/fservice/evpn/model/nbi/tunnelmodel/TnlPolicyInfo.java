/*
 * One tunnel policy as listed in GetTnlPolicyRsp. It holds a TnlPolicyKey naming the policy, a
 * policyType, and two TnlPolicyAttr blocks, one under tnlPolicyAttr and one under tnlPolicyAttrV6.
 * Jackson reads and writes each field by its JSON key and ignores unknown keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TnlPolicyInfo extends VmfJsonObject
{
 @JsonProperty("poCompOperMask")
 public Integer poCompOperMask;
 @JsonProperty("tnlPolicyAttr")
 public TnlPolicyAttr tnlPolicyAttr;
 @JsonProperty("tnlPolicyKey")
 public TnlPolicyKey tnlPolicyKey;

  @JsonProperty("policyType")
  public Integer policyType;
	
	/**
	 * Uses the same TnlPolicyAttr type as tnlPolicyAttr, so both blocks share one field layout and
	 * differ only in the JSON key they are bound from.
	 */
	@JsonProperty("tnlPolicyAttrV6")
	public  TnlPolicyAttr tnlPolicyAttrV6;
 
 public TnlPolicyInfo()
 {
	 // Only the mask starts at 0. The key, the type and both attribute blocks stay null until set,
	 // so readers must check them before use.
	 poCompOperMask = 0;
     tnlPolicyAttr = null;
     tnlPolicyKey = null;
     policyType = null;

	tnlPolicyAttrV6 = null;
 }

    @JsonProperty("poCompOperMask")
    public Integer getPoCompOperMask()
    {
        return poCompOperMask;
    }

    @JsonProperty("tnlPolicyAttr")
    public TnlPolicyAttr getTnlPolicyAttr()
    {
        return tnlPolicyAttr;
    }

    @JsonProperty("tnlPolicyKey")
    public TnlPolicyKey getTnlPolicyKey()
    {
        return tnlPolicyKey;
    }

    @JsonProperty("policyType")
	public Integer getPolicyType()
	{
		return policyType;
	}
	

	@JsonProperty("tnlPolicyAttrV6")
	public TnlPolicyAttr getTnlPolicyAttrV6()
    {
        return tnlPolicyAttrV6;
    }

    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer inputValue)
    {
        this.poCompOperMask = inputValue;
    }

    @JsonProperty("tnlPolicyAttr")
    public void setTnlPolicyAttr(TnlPolicyAttr inputValue)
    {
        // Stores the reference itself, so changes made through it later also show in this policy.
        this.tnlPolicyAttr = inputValue;
    }

    @JsonProperty("tnlPolicyKey")
    public void setTnlPolicyKey(TnlPolicyKey inputValue)
    {
        this.tnlPolicyKey = inputValue;
    }

    @JsonProperty("policyType")
	public void setPolicyType(Integer inputValue)
	{
		this.policyType = inputValue;
	}
	
	@JsonProperty("tnlPolicyAttrV6")
	public void setTnlPolicyAttrV6(TnlPolicyAttr inputValue)
	{
		this.tnlPolicyAttrV6 = inputValue;
	}

}
