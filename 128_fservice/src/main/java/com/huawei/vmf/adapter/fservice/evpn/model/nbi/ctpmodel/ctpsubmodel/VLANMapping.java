/*
 * Describes one VLAN mapping entry for JSON binding: a String action type, an Integer mask
 * starting at 0, two QinQSection values for the match side and the rewrite side, and a list of
 * extra name/value attributes. Jackson uses the annotated accessors, and each accessor only reads
 * or assigns its field.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VLANMapping extends VmfJsonObject {

	@JsonProperty("actionType")
	public String actionType = null;

	@JsonProperty("poOperMask")
	public Integer poOperMask = 0;

	@JsonProperty("matchVlan")
	public QinQSection matchVlan = null;

	/**
	 * The JSON key is spelled porewriteVlan with a lowercase r. Renaming it changes the name that
	 * is read and written.
	 */
	@JsonProperty("porewriteVlan")
	public QinQSection porewriteVlan = null;

	/**
	 * Starts empty, and becomes null only if a setter call or an explicit JSON null assigns null.
	 */
	@JsonProperty("poExAttrList")
	public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();

	@JsonProperty("actionType")
	public String getActionType() {
		return actionType;
	}

	@JsonProperty("poOperMask")
	public Integer getPoOperMask() {
		return poOperMask;
	}

	@JsonProperty("matchVlan")
	public QinQSection getMatchVlan() {
		return matchVlan;
	}

	@JsonProperty("porewriteVlan")
	public QinQSection getPorewriteVlan() {
		return porewriteVlan;
	}

	@JsonProperty("poExAttrList")
	public List<NameAndValueString> getPoExAttrList() {
		return poExAttrList;
	}

	@JsonProperty("actionType")
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	@JsonProperty("matchVlan")
	public void setMatchVlan(QinQSection matchVlan) {
		this.matchVlan = matchVlan;
	}

	@JsonProperty("porewriteVlan")
	public void setPorewriteVlan(QinQSection porewriteVlan) {
		this.porewriteVlan = porewriteVlan;
	}

	@JsonProperty("poExAttrList")
	public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
		this.poExAttrList = poExAttrList;
	}

}
