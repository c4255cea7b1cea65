/*
 * Maps a JSON object with poOperMask, type and a list of DLCI entries through Jackson, using each
 * public field together with its getter and setter. Both Integer keys default to 0 and dlciList to
 * an empty list, and unknown keys are skipped.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * title: the entity model of FRCtp
 * description: FRCtp entity model describing
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class FRCtp extends VmfJsonObject{
	
	public FRCtp(){}
	
	@JsonProperty("poOperMask")
    public Integer poOperMask = 0;
	
	@JsonProperty("type")
    public Integer type = 0;
	
	@JsonProperty("dlciList")
    public List<DLCI> dlciList = new ArrayList<DLCI>();

	@JsonProperty("poOperMask")
	public Integer getPoOperMask() {
		return poOperMask;
	}

	@JsonProperty("type")
	public Integer getType() {
		return type;
	}

	/**
	 * Returns the stored list, not a copy, so callers who add DLCI entries change what this object
	 * serializes.
	 */
	@JsonProperty("dlciList")
	public List<DLCI> getDlciList() {
		return dlciList;
	}

	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	@JsonProperty("type")
	public void setType(Integer type) {
		this.type = type;
	}

	@JsonProperty("dlciList")
	public void setDlciList(List<DLCI> dlciList) {
		this.dlciList = dlciList;
	}
	
	

}
