/*
 * Identifies one tunnel policy by neID and strTnlPolicyName, with a poOperResult slot of type
 * SingleReturn and a mask. It is nested in TnlPolicyInfo and bound to JSON by Jackson, which skips
 * unknown keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TnlPolicyKey extends VmfJsonObject
{
 /**
  * neID is a Long here while GetTnlPolicyReq holds IDs as Strings, so moving a value between the
  * two needs a conversion.
  */
 @JsonProperty("neID")
 public Long neID;
 @JsonProperty("strTnlPolicyName")
 public String strTnlPolicyName;
 @JsonProperty("poOperResult")
 public SingleReturn poOperResult;
 @JsonProperty("poCompOperMask")
 public Integer poCompOperMask;
 
 public TnlPolicyKey()
 {
	 // neID starts at 0L, not null, so a key built without an ID reads 0 from getNeID. The name
	 // and result start null, and the mask starts at 0.
	 neID = 0L;
     strTnlPolicyName = null;
     poOperResult = null;
	 poCompOperMask = 0;
 }

    @JsonProperty("neID")
    public Long getNeID()
    {
        return neID;
    }

    @JsonProperty("strTnlPolicyName")
    public String getStrTnlPolicyName()
    {
        return strTnlPolicyName;
    }

    @JsonProperty("poOperResult")
    public SingleReturn getPoOperResult()
    {
        return poOperResult;
    }
 @JsonProperty("poCompOperMask")
	public Integer getPoCompOperMask()
	{
		return poCompOperMask;
	}
    @JsonProperty("neID")
    public void setNeID(Long inputValue)
    {
        this.neID = inputValue;
    }

    @JsonProperty("strTnlPolicyName")
    public void setStrTnlPolicyName(String inputValue)
    {
        this.strTnlPolicyName = inputValue;
    }

    @JsonProperty("poOperResult")
    public void setPoOperResult(SingleReturn inputValue)
    {
        this.poOperResult = inputValue;
    }
	
	 @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer inputValue)
    {
        this.poCompOperMask = inputValue;
    }

}
