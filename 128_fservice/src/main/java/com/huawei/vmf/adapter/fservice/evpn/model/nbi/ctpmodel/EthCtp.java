/*
 * Carries one EthCtp record as a Jackson-mapped JSON object: scalar settings as Integer or String
 * values, nested EthVlan, Termination, EthPri, LocalCeConf, SmartTerminationInfo and UniResID
 * objects, and lists of EthCtpTransport and NameAndValueString entries. Each JSON key is declared
 * three times, on the public field, its getter and its setter, and Jackson groups the three into
 * one property. It reads the property through the setter and writes it through the getter. Nothing
 * is validated, no call order is required, and every setter stores its value exactly as given.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SmartTerminationInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.Termination;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * title: the entity model of EthCtp
 * description: EthCtp entity model describing
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class EthCtp extends VmfJsonObject{
	
	/**
	 * Jackson builds the object through this no-argument constructor before applying any keys, so
	 * every field starts at its initializer value; adding another constructor while removing this
	 * one would stop deserialization.
	 */
	public EthCtp(){}
	
	/**
	 * This value is a String rather than a number, so it passes through as text; a missing key
	 * leaves it null, unlike the Integer fields, which start at 0.
	 */
	@JsonProperty("poBgpCost")
    public String poBgpCost = null;
	
	@JsonProperty("poDRTrackPwCostDeg")
    public String poDRTrackPwCostDeg = null;
	
	/**
	 * Defaults to 0, so reading {"ethCtpType":1} still yields poTrackL2Enable = 0; only an
	 * explicit JSON null makes it null.
	 */
	@JsonProperty("poTrackL2Enable")
    public Integer poTrackL2Enable = 0;
	
	@JsonProperty("poDRCostDeg")
    public String poDRCostDeg = null;
	
	@JsonProperty("poDirectRouteTrackPw")
    public Integer poDirectRouteTrackPw = 0;
	
	/**
	 * This object stays null when its key is absent, as do poTerm, poOperPri, poLocalCe,
	 * poSmartTermination and the two UniResID fields, so readers must check for null before
	 * descending into any of them.
	 */
	@JsonProperty("poEthVlan")
    public EthVlan poEthVlan = null;
	
	@JsonProperty("poTerm")
    public Termination poTerm = null;
	
	@JsonProperty("poOperMask")
    public Integer poOperMask = 0;
	
	/**
	 * Starts as an empty list, so an absent key gives zero entries rather than null; an explicit
	 * JSON null replaces it with null through setPoTransport.
	 */
	@JsonProperty("poTransport")
    public List<EthCtpTransport> poTransport = new ArrayList<EthCtpTransport>();
	
	@JsonProperty("poTrackL2VpnFDN")
    public UniResID poTrackL2VpnFDN = null;
	
	@JsonProperty("poTrackL2UniFDN")
    public UniResID poTrackL2UniFDN = null;
	
	@JsonProperty("poOperPri")
    public EthPri poOperPri = null;
	
	@JsonProperty("poLocalCe")
    public LocalCeConf poLocalCe = null;
	
	@JsonProperty("poSmartTermination")
    public SmartTerminationInfo poSmartTermination = null;
	
	@JsonProperty("ethCtpType")
    public Integer ethCtpType = 0;
	
	/**
	 * Has the same empty-list default as poTransport; NameAndValueString entries keep the order
	 * they had in the JSON array.
	 */
	@JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();
	
	@JsonProperty("poDRCostDly")
    public Integer poDRCostDly = 0;
	
	@JsonProperty("po8021pPri")
    public Integer po8021pPri = 0;
	
	@JsonProperty("poTrackPw")
    public Integer poTrackPw = 0;

	/**
	 * Each getter and setter repeats the key of its field; a rename must change all three
	 * annotations together, or Jackson may see two differing names for one property.
	 */
	@JsonProperty("poBgpCost")
    public String getPoBgpCost() {
        return poBgpCost;
    }

	@JsonProperty("poDRTrackPwCostDeg")
	public String getPoDRTrackPwCostDeg() {
		return poDRTrackPwCostDeg;
	}

	@JsonProperty("poTrackL2Enable")
	public Integer getPoTrackL2Enable() {
		return poTrackL2Enable;
	}

	@JsonProperty("poDRCostDeg")
	public String getPoDRCostDeg() {
		return poDRCostDeg;
	}

	@JsonProperty("poDirectRouteTrackPw")
	public Integer getPoDirectRouteTrackPw() {
		return poDirectRouteTrackPw;
	}

	@JsonProperty("poEthVlan")
	public EthVlan getPoEthVlan() {
		return poEthVlan;
	}

	@JsonProperty("poTerm")
	public Termination getPoTerm() {
		return poTerm;
	}

	@JsonProperty("poOperMask")
	public Integer getPoOperMask() {
		return poOperMask;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to it changes this object and what it
	 * later serializes to.
	 */
	@JsonProperty("poTransport")
	public List<EthCtpTransport> getPoTransport() {
		return poTransport;
	}

	@JsonProperty("poTrackL2VpnFDN")
	public UniResID getPoTrackL2VpnFDN() {
		return poTrackL2VpnFDN;
	}

	@JsonProperty("poTrackL2UniFDN")
	public UniResID getPoTrackL2UniFDN() {
		return poTrackL2UniFDN;
	}

	@JsonProperty("poOperPri")
	public EthPri getPoOperPri() {
		return poOperPri;
	}

	@JsonProperty("poLocalCe")
	public LocalCeConf getPoLocalCe() {
		return poLocalCe;
	}

	@JsonProperty("poSmartTermination")
	public SmartTerminationInfo getPoSmartTermination() {
		return poSmartTermination;
	}

	@JsonProperty("ethCtpType")
	public Integer getEthCtpType() {
		return ethCtpType;
	}

	@JsonProperty("poExAttrList")
	public List<NameAndValueString> getPoExAttrList() {
		return poExAttrList;
	}

	@JsonProperty("poDRCostDly")
	public Integer getPoDRCostDly() {
		return poDRCostDly;
	}

	@JsonProperty("po8021pPri")
	public Integer getPo8021pPri() {
		return po8021pPri;
	}

	@JsonProperty("poTrackPw")
	public Integer getPoTrackPw() {
		return poTrackPw;
	}

	@JsonProperty("poBgpCost")
	public void setPoBgpCost(String poBgpCost) {
		this.poBgpCost = poBgpCost;
	}

	@JsonProperty("poDRTrackPwCostDeg")
	public void setPoDRTrackPwCostDeg(String poDRTrackPwCostDeg) {
		this.poDRTrackPwCostDeg = poDRTrackPwCostDeg;
	}

	/**
	 * Accepts null; callers that unbox getPoTrackL2Enable to an int would then fail with a
	 * NullPointerException.
	 */
	@JsonProperty("poTrackL2Enable")
	public void setPoTrackL2Enable(Integer poTrackL2Enable) {
		this.poTrackL2Enable = poTrackL2Enable;
	}

	@JsonProperty("poDRCostDeg")
	public void setPoDRCostDeg(String poDRCostDeg) {
		this.poDRCostDeg = poDRCostDeg;
	}

	@JsonProperty("poDirectRouteTrackPw")
	public void setPoDirectRouteTrackPw(Integer poDirectRouteTrackPw) {
		this.poDirectRouteTrackPw = poDirectRouteTrackPw;
	}

	@JsonProperty("poEthVlan")
	public void setPoEthVlan(EthVlan poEthVlan) {
		this.poEthVlan = poEthVlan;
	}

	@JsonProperty("poTerm")
	public void setPoTerm(Termination poTerm) {
		this.poTerm = poTerm;
	}

	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here too.
	 */
	@JsonProperty("poTransport")
	public void setPoTransport(List<EthCtpTransport> poTransport) {
		this.poTransport = poTransport;
	}

	@JsonProperty("poTrackL2VpnFDN")
	public void setPoTrackL2VpnFDN(UniResID poTrackL2VpnFDN) {
		this.poTrackL2VpnFDN = poTrackL2VpnFDN;
	}

	@JsonProperty("poTrackL2UniFDN")
	public void setPoTrackL2UniFDN(UniResID poTrackL2UniFDN) {
		this.poTrackL2UniFDN = poTrackL2UniFDN;
	}

	@JsonProperty("poOperPri")
	public void setPoOperPri(EthPri poOperPri) {
		this.poOperPri = poOperPri;
	}

	@JsonProperty("poLocalCe")
	public void setPoLocalCe(LocalCeConf poLocalCe) {
		this.poLocalCe = poLocalCe;
	}

	@JsonProperty("poSmartTermination")
	public void setPoSmartTermination(SmartTerminationInfo poSmartTermination) {
		this.poSmartTermination = poSmartTermination;
	}

	@JsonProperty("ethCtpType")
	public void setEthCtpType(Integer ethCtpType) {
		this.ethCtpType = ethCtpType;
	}

	@JsonProperty("poExAttrList")
	public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
		this.poExAttrList = poExAttrList;
	}

	@JsonProperty("poDRCostDly")
	public void setPoDRCostDly(Integer poDRCostDly) {
		this.poDRCostDly = poDRCostDly;
	}

	@JsonProperty("po8021pPri")
	public void setPo8021pPri(Integer po8021pPri) {
		this.po8021pPri = po8021pPri;
	}

	@JsonProperty("poTrackPw")
	public void setPoTrackPw(Integer poTrackPw) {
		this.poTrackPw = poTrackPw;
	}
    

}
