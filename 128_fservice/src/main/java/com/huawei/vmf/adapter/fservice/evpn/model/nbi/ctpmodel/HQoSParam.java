/*
 * Maps a JSON object of policy names, a VLAN ID, VLAN bounds and types through Jackson, pairing
 * each public field with a getter and setter. When a key is absent, the Integer keys default to 0
 * and the two String keys to null. Nothing checks that cVlanLoBound is at most cVlanHiBound, so a
 * pair such as 10 and 5 is stored as given.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * title: the entity model of HQoSParam
 * description: HQoSParam entity model describing
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class HQoSParam extends VmfJsonObject{
	
	/**
	 * Jackson uses this no-argument constructor before applying keys.
	 */
	public HQoSParam(){}
	
	@JsonProperty("cVlanHiBound")
    public Integer cVlanHiBound = 0;
	
	@JsonProperty("iVlanType")
    public Integer iVlanType = 0;
	
	@JsonProperty("poPolicyGroupName")
    public String poPolicyGroupName = null;
	
	@JsonProperty("poCompOperMask")
    public Integer poCompOperMask = 0;
	
	@JsonProperty("poVlanID")
    public Integer poVlanID = 0;
	
	@JsonProperty("poPolicyIdentifier")
    public String poPolicyIdentifier = null;
	
	@JsonProperty("cVlanLoBound")
    public Integer cVlanLoBound = 0;

	@JsonProperty("cVlanHiBound")
	public Integer getCVlanHiBound() {
		return cVlanHiBound;
	}

	public void setCVlanHiBound(Integer cVlanHiBound) {
		this.cVlanHiBound = cVlanHiBound;
	}

	@JsonProperty("iVlanType")
	public Integer getIVlanType() {
		return iVlanType;
	}

	public void setIVlanType(Integer iVlanType) {
		this.iVlanType = iVlanType;
	}

	@JsonProperty("poPolicyGroupName")
	public String getPoPolicyGroupName() {
		return poPolicyGroupName;
	}

	@JsonProperty("poCompOperMask")
	public Integer getPoCompOperMask() {
		return poCompOperMask;
	}

	@JsonProperty("poVlanID")
	public Integer getPoVlanID() {
		return poVlanID;
	}

	@JsonProperty("poPolicyIdentifier")
	public String getPoPolicyIdentifier() {
		return poPolicyIdentifier;
	}

	@JsonProperty("cVlanLoBound")
	public Integer getCVlanLoBound() {
		return cVlanLoBound;
	}

	public void setCVlanLoBound(Integer cVlanLoBound) {
		this.cVlanLoBound = cVlanLoBound;
	}

	@JsonProperty("poPolicyGroupName")
	public void setPoPolicyGroupName(String poPolicyGroupName) {
		this.poPolicyGroupName = poPolicyGroupName;
	}

	@JsonProperty("poCompOperMask")
	public void setPoCompOperMask(Integer poCompOperMask) {
		this.poCompOperMask = poCompOperMask;
	}

	@JsonProperty("poVlanID")
	public void setPoVlanID(Integer poVlanID) {
		this.poVlanID = poVlanID;
	}

	@JsonProperty("poPolicyIdentifier")
	public void setPoPolicyIdentifier(String poPolicyIdentifier) {
		this.poPolicyIdentifier = poPolicyIdentifier;
	}
	
	

}
