/*
 * Maps a JSON object with the keys poPriEthType, priIDList, poOperMask and priType, used as both
 * EthCtp.poOperPri and EthVlan.poOperPri. Jackson fills it through the setters; when a key is
 * absent, the three Integer keys default to 0 and priIDList to an empty list, and unknown keys are
 * ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * title: the entity model of EthPri
 * description: EthPri entity model describing
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class EthPri extends VmfJsonObject{
	
	public EthPri(){}
	
	@JsonProperty("poPriEthType")
    public Integer poPriEthType = 0;
	
	/**
	 * The integers keep their JSON array order, and duplicates are kept because the list does no
	 * checks; the getter hands out this same list.
	 */
	@JsonProperty("priIDList")
    public List<Integer> priIDList = new ArrayList<Integer>();
	
	@JsonProperty("poOperMask")
    public Integer poOperMask = 0;
	
	@JsonProperty("priType")
    public Integer priType = 0;

	@JsonProperty("poPriEthType")
	public Integer getPoPriEthType() {
		return poPriEthType;
	}

	@JsonProperty("priIDList")
	public List<Integer> getPriIDList() {
		return priIDList;
	}

	@JsonProperty("poOperMask")
	public Integer getPoOperMask() {
		return poOperMask;
	}

	@JsonProperty("priType")
	public Integer getPriType() {
		return priType;
	}

	@JsonProperty("poPriEthType")
	public void setPoPriEthType(Integer poPriEthType) {
		this.poPriEthType = poPriEthType;
	}

	@JsonProperty("priIDList")
	public void setPriIDList(List<Integer> priIDList) {
		this.priIDList = priIDList;
	}

	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	@JsonProperty("priType")
	public void setPriType(Integer priType) {
		this.priType = priType;
	}
	 
	

}
