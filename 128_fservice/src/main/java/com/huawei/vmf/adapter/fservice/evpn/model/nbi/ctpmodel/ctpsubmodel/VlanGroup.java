/*
 * Carries three Integer values of a VLAN group, each defaulting to 0, so an omitted JSON key reads
 * back as 0 rather than null. Jackson maps the values by their annotated names and ignores unknown
 * keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VlanGroup extends VmfJsonObject {

	@JsonProperty("poOperMask")
	public Integer poOperMask = 0;

	@JsonProperty("statistic")
	public Integer statistic = 0;

	/**
	 * Zero is both the default and a value a payload could send, so a 0 alone does not show
	 * whether the key was present.
	 */
	@JsonProperty("vlanGrpID")
	public Integer vlanGrpID = 0;

	@JsonProperty("poOperMask")
	public Integer getPoOperMask() {
		return poOperMask;
	}

	@JsonProperty("statistic")
	public Integer getStatistic() {
		return statistic;
	}

	@JsonProperty("vlanGrpID")
	public Integer getVlanGrpID() {
		return vlanGrpID;
	}

	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	@JsonProperty("statistic")
	public void setStatistic(Integer statistic) {
		this.statistic = statistic;
	}

	@JsonProperty("vlanGrpID")
	public void setVlanGrpID(Integer vlanGrpID) {
		this.vlanGrpID = vlanGrpID;
	}

}
