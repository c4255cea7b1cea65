/*
 * Models a VLAN ID section for JSON binding: a priority object and a group object that start null,
 * an Integer mask that starts at 0, and a list of Integer bounds that starts empty. The accessors
 * only read or assign, so any list passed to or returned from them is shared with the caller.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.EthPri;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VlanIDSection extends VmfJsonObject {

	@JsonProperty("poOperPri")
	public EthPri poOperPri = null;

	@JsonProperty("poOperMask")
	public Integer poOperMask = 0;

	/**
	 * No limit is placed on how many bounds the list holds or on their order, and callers must
	 * decide how to read them.
	 */
	@JsonProperty("vlanBound")
	public List<Integer> vlanBound = new ArrayList<Integer>();

	@JsonProperty("vlanGroup")
	public VlanGroup vlanGroup = null;

	@JsonProperty("poOperPri")
	public EthPri getPoOperPri() {
		return poOperPri;
	}

	@JsonProperty("poOperMask")
	public Integer getPoOperMask() {
		return poOperMask;
	}

	@JsonProperty("vlanBound")
	public List<Integer> getVlanBound() {
		return vlanBound;
	}

	@JsonProperty("vlanGroup")
	public VlanGroup getVlanGroup() {
		return vlanGroup;
	}

	@JsonProperty("poOperPri")
	public void setPoOperPri(EthPri poOperPri) {
		this.poOperPri = poOperPri;
	}

	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	@JsonProperty("vlanBound")
	public void setVlanBound(List<Integer> vlanBound) {
		this.vlanBound = vlanBound;
	}

	@JsonProperty("vlanGroup")
	public void setVlanGroup(VlanGroup vlanGroup) {
		this.vlanGroup = vlanGroup;
	}

}
