/*
 * Jackson data object that identifies a resource by FDN string, MOC string, network element ID and
 * serial number; SvcResInfo uses it as its oSvcResKey. All four are public fields with getters and
 * setters bound to the same JSON keys, and unknown keys are ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UniResID extends VmfJsonObject 
{
	@JsonProperty("strFDN")
	public String strFDN = null;

	@JsonProperty("strMOC")
	public String strMOC = null;

	/**
	 * A boxed Integer defaulting to 0, unlike the primitive neID in NeIDInfo, so null is possible
	 * here after setNeID(null).
	 */
	@JsonProperty("neID")
	public Integer neID = 0;

	@JsonProperty("poSerialNum")
	public String poSerialNum = null;

	@JsonProperty("strFDN")
	public String getStrFDN() {
		return strFDN;
	}

	@JsonProperty("strMOC")
	public String getStrMOC() {
		return strMOC;
	}

	@JsonProperty("neID")
	public Integer getNeID() {
		return neID;
	}

	@JsonProperty("poSerialNum")
	public String getPoSerialNum() {
		return poSerialNum;
	}

	@JsonProperty("strFDN")
	public void setStrFDN(String strFDN) {
		this.strFDN = strFDN;
	}

	@JsonProperty("strMOC")
	public void setStrMOC(String strMOC) {
		this.strMOC = strMOC;
	}

	@JsonProperty("neID")
	public void setNeID(Integer neID) {
		this.neID = neID;
	}

	@JsonProperty("poSerialNum")
	public void setPoSerialNum(String poSerialNum) {
		this.poSerialNum = poSerialNum;
	}

}
