/*
 * Describes the VLAN part of an EthCtp as a Jackson-mapped JSON object: several VLAN ID lists,
 * suppression switches and thresholds, a nested EthPri and extra name/value attributes. Every key
 * is bound through its public field, getter and setter, read through the setter and written
 * through the getter, with no checks or conversions between them. Integer keys start at 0,
 * suppressBroadcast at false, lists empty and poOperPri null, so after reading, an absent key
 * looks the same as an explicit zero or empty value.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * title: the entity model of EthVlan
 * description: EthVlan entity model describing
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class EthVlan extends VmfJsonObject {

	/**
	 * Jackson needs this constructor to create the object before setting keys; the field
	 * initializers run here and supply the defaults.
	 */
	public EthVlan() {
	}

	/**
	 * Keys beginning with "posuppress" use a lowercase s, and Jackson matches keys exactly, so a
	 * JSON key spelled "poSuppress..." is not bound and is dropped silently under ignoreUnknown.
	 */
	@JsonProperty("posuppressUnknownP2PThreshold")
    public Integer posuppressUnknownP2PThreshold = 0;
	
	/**
	 * The VLAN ID lists keep their JSON array order and accept any Integer, including duplicates
	 * or negatives; no range is enforced.
	 */
	@JsonProperty("poReWriteVlanList")
    public List<Integer> poReWriteVlanList = new ArrayList<Integer>();
	
	@JsonProperty("posuppressUnknownP2MThreshold")
    public Integer posuppressUnknownP2MThreshold = 0;
	
	/**
	 * posuppressBroadcast is an Integer and suppressBroadcast is a Boolean; they are separate
	 * keys, and nothing keeps them in agreement.
	 */
	@JsonProperty("posuppressBroadcast")
    public Integer posuppressBroadcast = 0;
	
	/**
	 * poAddVlanIDList, poDelVlanIDList and vlanIDList are independent lists; this class does not
	 * apply the add or delete lists to vlanIDList.
	 */
	@JsonProperty("poDelVlanIDList")
    public List<Integer> poDelVlanIDList = new ArrayList<Integer>();
	
	@JsonProperty("vlanIDList")
    public List<Integer> vlanIDList = new ArrayList<Integer>();
	
	/**
	 * The Boolean defaults to false, but an explicit JSON null sets it to null, so unboxing
	 * getSuppressBroadcast needs a null check.
	 */
	@JsonProperty("suppressBroadcast")
    public Boolean  suppressBroadcast = false;
	
	@JsonProperty("poOperMask")
    public Integer poOperMask = 0;
	
	@JsonProperty("poVlanType")
    public Integer poVlanType = 0;
	
	@JsonProperty("poVlanProperty")
    public Integer poVlanProperty = 0;
	
	@JsonProperty("posuppressBroadcastThreshold")
    public Integer posuppressBroadcastThreshold = 0;
	
	/**
	 * Stays null unless the JSON carries poOperPri; it then holds an EthPri with that class's own
	 * defaults for any keys the nested object lacks.
	 */
	@JsonProperty("poOperPri")
    public EthPri poOperPri = null;
	
	@JsonProperty("poAddVlanIDList")
    public List<Integer> poAddVlanIDList = new ArrayList<Integer>();

	@JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();	
	
	@JsonProperty("poUnknownUnicastSuppression")
    public Integer poUnknownUnicastSuppression = 0;

	@JsonProperty("posuppressUnknownP2PThreshold")
	public Integer getPosuppressUnknownP2PThreshold() {
		return posuppressUnknownP2PThreshold;
	}

	@JsonProperty("poReWriteVlanList")
	public List<Integer> getPoReWriteVlanList() {
		return poReWriteVlanList;
	}

	@JsonProperty("posuppressUnknownP2MThreshold")
	public Integer getPosuppressUnknownP2MThreshold() {
		return posuppressUnknownP2MThreshold;
	}

	@JsonProperty("posuppressBroadcast")
	public Integer getPosuppressBroadcast() {
		return posuppressBroadcast;
	}

	@JsonProperty("poDelVlanIDList")
	public List<Integer> getPoDelVlanIDList() {
		// Returns the live list, so edits made through it change this object.
		return poDelVlanIDList;
	}

	@JsonProperty("vlanIDList")
	public List<Integer> getVlanIDList() {
		return vlanIDList;
	}

	@JsonProperty("suppressBroadcast")
	public Boolean getSuppressBroadcast() {
		return suppressBroadcast;
	}

	@JsonProperty("poOperMask")
	public Integer getPoOperMask() {
		return poOperMask;
	}

	@JsonProperty("poVlanType")
	public Integer getPoVlanType() {
		return poVlanType;
	}

	@JsonProperty("poVlanProperty")
	public Integer getPoVlanProperty() {
		return poVlanProperty;
	}

	@JsonProperty("posuppressBroadcastThreshold")
	public Integer getPosuppressBroadcastThreshold() {
		return posuppressBroadcastThreshold;
	}

	@JsonProperty("poOperPri")
	public EthPri getPoOperPri() {
		return poOperPri;
	}

	@JsonProperty("poAddVlanIDList")
	public List<Integer> getPoAddVlanIDList() {
		return poAddVlanIDList;
	}

	@JsonProperty("poExAttrList")
	public List<NameAndValueString> getPoExAttrList() {
		return poExAttrList;
	}
	
	@JsonProperty("poUnknownUnicastSuppression")
	public Integer getPoUnknownUnicastSuppression() {
		return poUnknownUnicastSuppression;
	}
	
	/**
	 * The setter keys mirror the lowercase-s spelling of the fields, so a rename needs the field,
	 * getter and setter annotations changed together.
	 */
	@JsonProperty("posuppressUnknownP2PThreshold")
	public void setPosuppressUnknownP2PThreshold(Integer posuppressUnknownP2PThreshold) {
		this.posuppressUnknownP2PThreshold = posuppressUnknownP2PThreshold;
	}

	@JsonProperty("poReWriteVlanList")
	public void setPoReWriteVlanList(List<Integer> poReWriteVlanList) {
		this.poReWriteVlanList = poReWriteVlanList;
	}

	@JsonProperty("posuppressUnknownP2MThreshold")
	public void setPosuppressUnknownP2MThreshold(Integer posuppressUnknownP2MThreshold) {
		this.posuppressUnknownP2MThreshold = posuppressUnknownP2MThreshold;
	}

	@JsonProperty("posuppressBroadcast")
	public void setPosuppressBroadcast(Integer posuppressBroadcast) {
		this.posuppressBroadcast = posuppressBroadcast;
	}

	@JsonProperty("poDelVlanIDList")
	public void setPoDelVlanIDList(List<Integer> poDelVlanIDList) {
		this.poDelVlanIDList = poDelVlanIDList;
	}

	@JsonProperty("vlanIDList")
	public void setVlanIDList(List<Integer> vlanIDList) {
		this.vlanIDList = vlanIDList;
	}

	@JsonProperty("suppressBroadcast")
	public void setSuppressBroadcast(Boolean suppressBroadcast) {
		this.suppressBroadcast = suppressBroadcast;
	}

	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	@JsonProperty("poVlanType")
	public void setPoVlanType(Integer poVlanType) {
		this.poVlanType = poVlanType;
	}

	@JsonProperty("poVlanProperty")
	public void setPoVlanProperty(Integer poVlanProperty) {
		this.poVlanProperty = poVlanProperty;
	}

	@JsonProperty("posuppressBroadcastThreshold")
	public void setPosuppressBroadcastThreshold(Integer posuppressBroadcastThreshold) {
		this.posuppressBroadcastThreshold = posuppressBroadcastThreshold;
	}

	@JsonProperty("poOperPri")
	public void setPoOperPri(EthPri poOperPri) {
		this.poOperPri = poOperPri;
	}

	@JsonProperty("poAddVlanIDList")
	public void setPoAddVlanIDList(List<Integer> poAddVlanIDList) {
		// Stores the given reference; passing null replaces the empty default with null.
		this.poAddVlanIDList = poAddVlanIDList;
	}

	@JsonProperty("poExAttrList")
	public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
		this.poExAttrList = poExAttrList;
	}
	
	@JsonProperty("poUnknownUnicastSuppression")
	public void setPoUnknownUnicastSuppression(Integer poUnknownUnicastSuppression) {
		this.poUnknownUnicastSuppression = poUnknownUnicastSuppression;
	}
}
