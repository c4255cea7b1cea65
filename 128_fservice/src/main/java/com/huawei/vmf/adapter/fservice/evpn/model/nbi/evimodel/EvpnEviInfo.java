/*
 * Describes one entry as a flat set of JSON-bound values: strings, numbers and flags, nested
 * objects such as DiffServModeInfo, TnlPolicyInfo, UniResID and EvpnVplsLocator, and two lists.
 * The request and response bodies in this package hold lists of it. Every value lives in a public
 * field keyed by @JsonProperty, and the getters and setters only read or assign it, with no
 * validation and no links between values. A key absent from the input leaves its default in place.
 * That default is null for most fields, -1 for iOperType and an empty list for lstEvpnRT and
 * polstSap.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.DiffServModeInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel.EvpnVplsLocator;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel.TnlPolicyInfo;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown keys are skipped, so input with extra keys still binds the ones named here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvpnEviInfo extends VmfJsonObject {
	/**
	 * This is the only scalar with a non-null default. A missing key yields -1 instead of null, so
	 * unboxing the value on a fresh object does not throw.
	 */
	@JsonProperty("iOperType")
	public Integer iOperType = -1;

	/**
	 * This nested object is null unless the input supplies it, and its own binding rules come from
	 * DiffServModeInfo.
	 */
	@JsonProperty("poDiffServMode")
	public DiffServModeInfo poDiffServMode = null;

	@JsonProperty("poTnlPolicyAttr")
	public TnlPolicyInfo poTnlPolicyAttr = null;

	@JsonProperty("poImPolicyName")
	public String poImPolicyName = null;

	/**
	 * This is kept as a String rather than a Boolean, so the text is stored unchanged with no
	 * check of its value.
	 */
	@JsonProperty("poremoteFrrEnable")
	public String poremoteFrrEnable = null;

	@JsonProperty("polocalRemoteFrrEnable")
	public String polocalRemoteFrrEnable = null;

	@JsonProperty("strEvpnRD")
	public String strEvpnRD = null;

	@JsonProperty("strEviName")
	public String strEviName = null;

	@JsonProperty("poImportAclNameOrId")
	public String poImportAclNameOrId = null;

	/**
	 * The list is empty by default. getLstEvpnRT returns this same list, so adding to the result
	 * changes this object.
	 */
	@JsonProperty("lstEvpnRT")
	public List<VpnTargetInfo> lstEvpnRT = new ArrayList<VpnTargetInfo>();

	@JsonProperty("poEvpnDesc")
	public String poEvpnDesc = null;

	/**
	 * Holds a SingleReturn object, which is null unless the key is present in the input.
	 */
	@JsonProperty("poResult")
	public SingleReturn poResult = null;

	/**
	 * This is null by default, so any lookup that uses this key must check for null first.
	 */
	@JsonProperty("oEviKey")
	public UniResID oEviKey = null;

	@JsonProperty("poExPolicyName")
	public String poExPolicyName = null;

	@JsonProperty("poExportAclNameOrId")
	public String poExportAclNameOrId = null;

	/**
	 * Follows the same rules as lstEvpnRT: it starts as an empty list that the getter hands out
	 * directly.
	 */
	@JsonProperty("polstSap")
	public List<CTPInfo> polstSap = new ArrayList<CTPInfo>();

	@JsonProperty("iEviType")
	public String iEviType = null;

	@JsonProperty("poIsolateSpoken")
	public String poIsolateSpoken = null;

	@JsonProperty("posrIpv6PlyMode")
	public String posrIpv6PlyMode = null;

	@JsonProperty("poEvpnVplsLocator")
	public EvpnVplsLocator poEvpnVplsLocator = null;

	@JsonProperty("poDownSwitch")
	public String poDownSwitch = null;

	/**
	 * This is a Boolean object, not a boolean, so it has three states: true, false, and null for
	 * not given.
	 */
	@JsonProperty("poEtreeEnable")
	public Boolean poEtreeEnable = null;

	/**
	 * These three Integer values and the two Boolean values after them are independent. Nothing
	 * here checks that they are set together or fall within any range.
	 */
	@JsonProperty("poMacDupTimes")
	public Integer poMacDupTimes = null;
	
	@JsonProperty("poMacDupCycle")
	public Integer poMacDupCycle = null;
	
	@JsonProperty("poMacDupRecycle")
	public Integer poMacDupRecycle = null;
	
	@JsonProperty("poMacDupBlackHole")
	public Boolean poMacDupBlackHole = null;
	
	@JsonProperty("poMacDupSrcBlock")
	public Boolean poMacDupSrcBlock = null;

	/**
	 * This is a Long, so values beyond the int range bind without overflow. It is null when the
	 * key is absent.
	 */
	@JsonProperty("poDefaultColor")
	public Long poDefaultColor = null;
	
	/**
	 * On a new object this returns -1, never null, until a null is set through setIOperType.
	 */
	@JsonProperty("iOperType")
	public Integer getIOperType() {
		return iOperType;
	}

	/**
	 * This is a plain assignment. Passing null drops the -1 default, after which unboxing the
	 * getter's result throws a NullPointerException.
	 */
	public void setIOperType(Integer iOperType) {
		this.iOperType = iOperType;
	}

	@JsonProperty("poDiffServMode")
	public DiffServModeInfo getPoDiffServMode() {
		return poDiffServMode;
	}

	@JsonProperty("poEtreeEnable")
	public Boolean getPoEtreeEnable() {
		return poEtreeEnable;
	}
	
	@JsonProperty("poDefaultColor")
	public Long getPoDefaultColor() {
		return poDefaultColor;
	}

	@JsonProperty("poTnlPolicyAttr")
	public TnlPolicyInfo getPoTnlPolicyAttr() {
		return poTnlPolicyAttr;
	}

	@JsonProperty("poImPolicyName")
	public String getPoImPolicyName() {
		return poImPolicyName;
	}

	@JsonProperty("poremoteFrrEnable")
	public String getPoremoteFrrEnable() {
		return poremoteFrrEnable;
	}

	@JsonProperty("polocalRemoteFrrEnable")
	public String getPolocalRemoteFrrEnable() {
		return polocalRemoteFrrEnable;
	}

	@JsonProperty("strEvpnRD")
	public String getStrEvpnRD() {
		return strEvpnRD;
	}

	@JsonProperty("strEviName")
	public String getStrEviName() {
		return strEviName;
	}

	@JsonProperty("poImportAclNameOrId")
	public String getPoImportAclNameOrId() {
		return poImportAclNameOrId;
	}

	/**
	 * Returns the live list rather than a copy, so callers that modify it change this object.
	 */
	@JsonProperty("lstEvpnRT")
	public List<VpnTargetInfo> getLstEvpnRT() {
		return lstEvpnRT;
	}

	@JsonProperty("poEvpnDesc")
	public String getPoEvpnDesc() {
		return poEvpnDesc;
	}

	@JsonProperty("poResult")
	public SingleReturn getPoResult() {
		return poResult;
	}

	/**
	 * Returns the UniResID object held here, so changes made through it reach this object.
	 */
	@JsonProperty("oEviKey")
	public UniResID getOEviKey() {
		return this.oEviKey;
	}

	/**
	 * Stores the reference as given, including null.
	 */
	public void setOEviKey(UniResID oEviKey) {
		this.oEviKey = oEviKey;
	}

	@JsonProperty("poExPolicyName")
	public String getPoExPolicyName() {
		return poExPolicyName;
	}

	@JsonProperty("poExportAclNameOrId")
	public String getPoExportAclNameOrId() {
		return poExportAclNameOrId;
	}

	@JsonProperty("polstSap")
	public List<CTPInfo> getPolstSap() {
		return polstSap;
	}

	@JsonProperty("iEviType")
	public String getIEviType() {
		return iEviType;
	}

	/**
	 * Accepts any string, including null, with no check against known types.
	 */
	public void setIEviType(String iEviType) {
		this.iEviType = iEviType;
	}

	@JsonProperty("poIsolateSpoken")
	public String getPoIsolateSpoken() {
		return poIsolateSpoken;
	}

	@JsonProperty("posrIpv6PlyMode")
	public String getPosrIpv6PlyMode() {
		return posrIpv6PlyMode;
	}

	@JsonProperty("poEvpnVplsLocator")
	public EvpnVplsLocator getPoEvpnVplsLocator() {
		return poEvpnVplsLocator;
	}

	@JsonProperty("poDownSwitch")
	public String getPoDownSwitch() {
		return poDownSwitch;
	}

	@JsonProperty("poMacDupTimes")
	public Integer getPoMacDupTimes() {
		return poMacDupTimes;
	}
	
	@JsonProperty("poMacDupCycle")
	public Integer getPoMacDupCycle() {
		return poMacDupCycle;
	}
	
	@JsonProperty("poMacDupRecycle")
	public Integer getPoMacDupRecycle() {
		return poMacDupRecycle;
	}

	@JsonProperty("poMacDupBlackHole")
	public Boolean getPoMacDupBlackHole() {
		return poMacDupBlackHole;
	}
	
	@JsonProperty("poMacDupSrcBlock")
	public Boolean getPoMacDupSrcBlock() {
		return poMacDupSrcBlock;
	}
	
	/**
	 * From here on, each setter assigns one field, and Jackson calls these annotated setters for
	 * their keys when reading. None of them validates or copies its argument.
	 */
	@JsonProperty("poDiffServMode")
	public void setPoDiffServMode(DiffServModeInfo poDiffServMode) {
		this.poDiffServMode = poDiffServMode;
	}

	@JsonProperty("poTnlPolicyAttr")
	public void setPoTnlPolicyAttr(TnlPolicyInfo poTnlPolicyAttr) {
		this.poTnlPolicyAttr = poTnlPolicyAttr;
	}

	@JsonProperty("poImPolicyName")
	public void setPoImPolicyName(String poImPolicyName) {
		this.poImPolicyName = poImPolicyName;
	}

	@JsonProperty("poremoteFrrEnable")
	public void setPoremoteFrrEnable(String poremoteFrrEnable) {
		this.poremoteFrrEnable = poremoteFrrEnable;
	}

	@JsonProperty("polocalRemoteFrrEnable")
	public void setPolocalRemoteFrrEnable(String polocalRemoteFrrEnable) {
		this.polocalRemoteFrrEnable = polocalRemoteFrrEnable;
	}

	@JsonProperty("strEvpnRD")
	public void setStrEvpnRD(String strEvpnRD) {
		this.strEvpnRD = strEvpnRD;
	}

	@JsonProperty("strEviName")
	public void setStrEviName(String strEviName) {
		this.strEviName = strEviName;
	}

	@JsonProperty("poImportAclNameOrId")
	public void setPoImportAclNameOrId(String poImportAclNameOrId) {
		this.poImportAclNameOrId = poImportAclNameOrId;
	}

	/**
	 * Stores the caller's list itself. A null argument replaces the empty default with null, so
	 * later calls to getLstEvpnRT may return null.
	 */
	@JsonProperty("lstEvpnRT")
	public void setLstEvpnRT(List<VpnTargetInfo> lstEvpnRT) {
		this.lstEvpnRT = lstEvpnRT;
	}

	@JsonProperty("poEvpnDesc")
	public void setPoEvpnDesc(String poEvpnDesc) {
		this.poEvpnDesc = poEvpnDesc;
	}

	@JsonProperty("poResult")
	public void setPoResult(SingleReturn poResult) {
		this.poResult = poResult;
	}

	@JsonProperty("poExPolicyName")
	public void setPoExPolicyName(String poExPolicyName) {
		this.poExPolicyName = poExPolicyName;
	}

	@JsonProperty("poExportAclNameOrId")
	public void setPoExportAclNameOrId(String poExportAclNameOrId) {
		this.poExportAclNameOrId = poExportAclNameOrId;
	}

	/**
	 * Behaves like setLstEvpnRT: the reference is kept as given and null is allowed.
	 */
	@JsonProperty("polstSap")
	public void setPolstSap(List<CTPInfo> polstSap) {
		this.polstSap = polstSap;
	}

	@JsonProperty("poIsolateSpoken")
	public void setPoIsolateSpoken(String poIsolateSpoken) {
		this.poIsolateSpoken = poIsolateSpoken;
	}

	@JsonProperty("posrIpv6PlyMode")
	public void setPosrIpv6PlyMode(String posrIpv6PlyMode) {
		this.posrIpv6PlyMode = posrIpv6PlyMode;
	}

	@JsonProperty("poEvpnVplsLocator")
	public void setPoEvpnVplsLocator(EvpnVplsLocator poEvpnVplsLocator) {
		this.poEvpnVplsLocator = poEvpnVplsLocator;
	}

	@JsonProperty("poDownSwitch")
	public void setPoDownSwitch(String poDownSwitch) {
		this.poDownSwitch = poDownSwitch;
	}

	@JsonProperty("poEtreeEnable")
	public void setPoEtreeEnable(Boolean poEtreeEnable) {
		this.poEtreeEnable = poEtreeEnable;
	}

	@JsonProperty("poMacDupTimes")
	public void setPoMacDupTimes(Integer poMacDupTimes) {
		this.poMacDupTimes = poMacDupTimes;
	}
	
	@JsonProperty("poMacDupCycle")
	public void setPoMacDupCycle(Integer poMacDupCycle) {
		this.poMacDupCycle = poMacDupCycle;
	}
	
	@JsonProperty("poMacDupRecycle")
	public void setPoMacDupRecycle(Integer poMacDupRecycle) {
		this.poMacDupRecycle = poMacDupRecycle;
	}

	@JsonProperty("poMacDupBlackHole")	
	public void setPoMacDupBlackHole(Boolean poMacDupBlackHole) {
		this.poMacDupBlackHole = poMacDupBlackHole;
	}
	
	@JsonProperty("poMacDupSrcBlock")
	public void setPoMacDupSrcBlock(Boolean poMacDupSrcBlock) {
		this.poMacDupSrcBlock = poMacDupSrcBlock;
	}

	/**
	 * Takes a Long, so a caller passing an int literal must widen it, for example 5L, because Java
	 * will not box an int to a Long.
	 */
	@JsonProperty("poDefaultColor")
	public void setPoDefaultColor(Long poDefaultColor) {
		this.poDefaultColor = poDefaultColor;
	}
}
