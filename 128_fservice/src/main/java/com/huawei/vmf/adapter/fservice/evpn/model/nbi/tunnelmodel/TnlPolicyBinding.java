/*
 * One entry of a TnlPolicyAttr bindings list. It pairs destinationIP with a tunnel reference,
 * given as poTunnelKey and tunnelIFName, plus per-binding flag values. Each field has a JSON key
 * of the same name, and unknown keys in input are skipped.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TnlPolicyBinding extends VmfJsonObject
{
	@JsonProperty("destinationIP")
	public String destinationIP;
	@JsonProperty("poTunnelKey")
	public UniResID poTunnelKey;
    @JsonProperty("tunnelIFName")
    public String tunnelIFName;
	@JsonProperty("poCompOperMask")
	public Integer poCompOperMask;
	/**
	 * poIgnoreDstCheck is held as a String while poDownSwitch is an Integer. Both pass through
	 * unchanged, with no parsing or range check here.
	 */
	@JsonProperty("poIgnoreDstCheck")
	public String poIgnoreDstCheck;
	@JsonProperty("poDownSwitch")
	public Integer poDownSwitch;
	
	public TnlPolicyBinding()
    {
		// All fields start null except poCompOperMask, which starts at 0, the same mask default
		// used in TnlPolicyAttr, TnlPolicyInfo and TnlPolicyKey.
		destinationIP = null;
	      poTunnelKey = null;
	         tunnelIFName = null;
	      poCompOperMask = 0;
	      poIgnoreDstCheck = null;
	      poDownSwitch = null;
    }

    @JsonProperty("destinationIP")
    public String getDestinationIP()
    {
        return destinationIP;
    }

    @JsonProperty("poTunnelKey")
    public UniResID getPoTunnelKey()
    {
        return poTunnelKey;
    }

    @JsonProperty("tunnelIFName")
    public String getTunnelIFName()
    {
        return tunnelIFName;
    }

    @JsonProperty("poCompOperMask")
    public Integer getPoCompOperMask()
    {
        return poCompOperMask;
    }

    	@JsonProperty("poIgnoreDstCheck")
	public String getPoIgnoreDstCheck()
	{
		return poIgnoreDstCheck;
	}
	
	@JsonProperty("poDownSwitch")
	public Integer getPoDownSwitch()
	{
		return poDownSwitch;
	}

    @JsonProperty("destinationIP")
    public void setDestinationIP(String inputValue)
    {
        this.destinationIP = inputValue;
    }

    @JsonProperty("poTunnelKey")
    public void setPoTunnelKey(UniResID inputValue)
    {
        // Stores the given UniResID reference as is; passing null leaves the binding without a
        // tunnel key.
        this.poTunnelKey = inputValue;
    }

    @JsonProperty("tunnelIFName")
    public void setTunnelIFName(String inputValue)
    {
        this.tunnelIFName = inputValue;
    }
    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer inputValue)
    {
        // Overwrites the 0 default, and passing null replaces it with null.
        this.poCompOperMask = inputValue;
    }

    	@JsonProperty("poIgnoreDstCheck")
	public void setPoIgnoreDstCheck(String inputValue)
	{
		this.poIgnoreDstCheck = inputValue;
	}
	
	@JsonProperty("poDownSwitch")
	public void setPoDownSwitch(Integer inputValue)
	{
		this.poDownSwitch = inputValue;
	}


}
