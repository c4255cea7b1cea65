/*
 * Jackson data object wrapping a single network element ID under the JSON key neID, ignoring any
 * other keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NeIDInfo extends VmfJsonObject 
{
	/**
	 * A primitive int, so it cannot be null and reads 0 until set.
	 */
	@JsonProperty("neID")	  
	public int neID ;
	
	@JsonProperty("neID")
    public int getNeID() {
	    return neID;
	}

	@JsonProperty("neID")
	public void setNeID(int neID) {
	    this.neID = neID;
	}
}
