/*
 * Holds one termination record for JSON binding. Its Integer settings start at 0, its nested
 * termination, block and stacking objects start as null, and its list of name/value extra
 * attributes starts empty. Jackson fills the object through the annotated setters and writes it
 * back through the annotated getters, so each JSON key is named on the field, the getter and the
 * setter. Every method only reads or assigns one field, so call order does not matter and no value
 * is checked.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.Dot1qTermination;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.MappingTerministation;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown keys in incoming JSON are skipped rather than failing the read, so payloads that carry
 * extra members still parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Termination extends VmfJsonObject {

	/**
	 * Starts at 0, so a payload that omits the key still gives a non-null value. An explicit JSON
	 * null replaces it through the setter.
	 */
	@JsonProperty("controlVlanID")
	public Integer controlVlanID = 0;

	/**
	 * Each nested object stays null until the payload carries its key, so callers must null-check
	 * before reading inside it.
	 */
	@JsonProperty("poQinQStacking")
	public Stacking poQinQStacking = null;

	@JsonProperty("poArpBroadcastState")
	public Integer poArpBroadcastState = 0;

	@JsonProperty("poiVlanswap")
	public Integer poiVlanswap = 0;

	@JsonProperty("type")
	public Integer type = 0;

	@JsonProperty("poTermBlock")
	public TermBlockStation poTermBlock = null;

	@JsonProperty("poQinQTermination")
	public QinQTermination poQinQTermination = null;

	@JsonProperty("poOperMask")
	public Integer poOperMask = 0;

	@JsonProperty("poDot1qTermination")
	public Dot1qTermination poDot1qTermination = null;

	/**
	 * Starts as an empty list rather than null, so a payload without this key still gives callers
	 * a list they can iterate at once.
	 */
	@JsonProperty("poExAttrList")
	public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();

	@JsonProperty("poMappingTermination")
	public MappingTerministation poMappingTermination = null;

	@JsonProperty("poiUserTeminationMode")
	public Integer poiUserTeminationMode = 0;

	/**
	 * Getters return the field itself. For the list this is the live list, so changes made through
	 * it alter this object.
	 */
	@JsonProperty("controlVlanID")
	public Integer getControlVlanID() {
		return controlVlanID;
	}

	@JsonProperty("poQinQStacking")
	public Stacking getPoQinQStacking() {
		return poQinQStacking;
	}

	@JsonProperty("poArpBroadcastState")
	public Integer getPoArpBroadcastState() {
		return poArpBroadcastState;
	}

	@JsonProperty("poiVlanswap")
	public Integer getPoiVlanswap() {
		return poiVlanswap;
	}

	@JsonProperty("type")
	public Integer getType() {
		return type;
	}

	@JsonProperty("poTermBlock")
	public TermBlockStation getPoTermBlock() {
		return poTermBlock;
	}

	@JsonProperty("poQinQTermination")
	public QinQTermination getPoQinQTermination() {
		return poQinQTermination;
	}

	@JsonProperty("poOperMask")
	public Integer getPoOperMask() {
		return poOperMask;
	}

	@JsonProperty("poDot1qTermination")
	public Dot1qTermination getPoDot1qTermination() {
		return poDot1qTermination;
	}

	@JsonProperty("poExAttrList")
	public List<NameAndValueString> getPoExAttrList() {
		return poExAttrList;
	}

	@JsonProperty("poMappingTermination")
	public MappingTerministation getPoMappingTermination() {
		return poMappingTermination;
	}

	@JsonProperty("poiUserTeminationMode")
	public Integer getPoiUserTeminationMode() {
		return poiUserTeminationMode;
	}

	/**
	 * Setters assign without any check, so null, negative or out-of-range numbers are stored as
	 * given.
	 */
	@JsonProperty("controlVlanID")
	public void setControlVlanID(Integer controlVlanID) {
		this.controlVlanID = controlVlanID;
	}

	@JsonProperty("poQinQStacking")
	public void setPoQinQStacking(Stacking poQinQStacking) {
		this.poQinQStacking = poQinQStacking;
	}

	@JsonProperty("poArpBroadcastState")
	public void setPoArpBroadcastState(Integer poArpBroadcastState) {
		this.poArpBroadcastState = poArpBroadcastState;
	}

	@JsonProperty("poiVlanswap")
	public void setPoiVlanswap(Integer poiVlanswap) {
		this.poiVlanswap = poiVlanswap;
	}

	@JsonProperty("type")
	public void setType(Integer type) {
		this.type = type;
	}

	@JsonProperty("poTermBlock")
	public void setPoTermBlock(TermBlockStation poTermBlock) {
		this.poTermBlock = poTermBlock;
	}

	@JsonProperty("poQinQTermination")
	public void setPoQinQTermination(QinQTermination poQinQTermination) {
		this.poQinQTermination = poQinQTermination;
	}

	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	@JsonProperty("poDot1qTermination")
	public void setPoDot1qTermination(Dot1qTermination poDot1qTermination) {
		this.poDot1qTermination = poDot1qTermination;
	}

	/**
	 * Stores the caller's list reference, not a copy, so both sides share one list afterwards.
	 * Passing null here replaces the empty default.
	 */
	@JsonProperty("poExAttrList")
	public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
		this.poExAttrList = poExAttrList;
	}

	@JsonProperty("poMappingTermination")
	public void setPoMappingTermination(MappingTerministation poMappingTermination) {
		this.poMappingTermination = poMappingTermination;
	}

	@JsonProperty("poiUserTeminationMode")
	public void setPoiUserTeminationMode(Integer poiUserTeminationMode) {
		this.poiUserTeminationMode = poiUserTeminationMode;
	}

}
