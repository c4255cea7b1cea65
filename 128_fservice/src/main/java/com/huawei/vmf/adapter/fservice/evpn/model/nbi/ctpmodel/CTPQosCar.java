/*
 * Holds one CTPQosCar entry as plain Jackson-bound fields: a color, action and priority Integer
 * for each of green, yellow and red, and the String values cir, pir, cbs and ebs. It also holds a
 * packet color, a forward priority, a list of VlanIDSection, a bandwidthLimit flag, masks and
 * extra name/value attributes. CTPQos keeps one instance for ingress and one for egress. The class
 * only stores values and parses, compares or derives nothing, so any link between fields is left
 * to the code that reads it.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.VlanIDSection;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown keys are skipped rather than failing the read, so this class keeps reading payloads that
 * carry extra keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CTPQosCar extends VmfJsonObject {

	/**
	 * Integer members default to 0, so after a read an absent key and an explicit 0 look the same;
	 * being boxed, they can also hold null from an explicit JSON null, and unboxing that throws a
	 * NullPointerException.
	 */
	@JsonProperty("yellowAction")
    public Integer yellowAction = 0;
    
	@JsonProperty("poQosPHBDisable")
    public Integer poQosPHBDisable = 0;
    
	@JsonProperty("yellowPriority")
    public Integer yellowPriority = 0;
    
	/**
	 * A boxed Boolean defaulting to false; an absent key reads as false, while an explicit null
	 * stores null.
	 */
	@JsonProperty("bandwidthLimit")
    public Boolean bandwidthLimit = false;

    /**
     * greenAction, greenColor and greenPriority are stored as three independent Integers, like the
     * yellow and red trios, and each can be set on its own through its setter.
     */
    @JsonProperty("greenAction")
    public Integer greenAction = 0;

    @JsonProperty("greenColor")
    public Integer greenColor = 0;

    /**
     * cir, cbs, ebs and pir are kept as text and default to null; the class never parses them, so
     * number format or range checks rest with whoever reads them.
     */
    @JsonProperty("cir")
    public String cir = null;

    /**
     * Starts as an empty list, so a payload without vlanIDList yields zero VlanIDSection entries
     * rather than null.
     */
    @JsonProperty("vlanIDList")
    public List<VlanIDSection> vlanIDList = new ArrayList<>();

    @JsonProperty("forwardPriority")
    public Integer forwardPriority = 0;

    @JsonProperty("redAction")
    public Integer redAction = 0;

    @JsonProperty("cbs")
    public String cbs = null;

    @JsonProperty("greenPriority")
    public Integer greenPriority = 0;

    @JsonProperty("redColor")
    public Integer redColor = 0;

    @JsonProperty("ebs")
    public String ebs = null;

    @JsonProperty("yellowColor")
    public Integer yellowColor = 0;

    @JsonProperty("pir")
    public String pir = null;

    /**
     * The same poCompOperMask key and 0 default also appear in CTPQosPolicy.
     */
    @JsonProperty("poCompOperMask")
    public Integer poCompOperMask = 0;

    @JsonProperty("packetColor")
    public Integer packetColor = 0;

    @JsonProperty("poiDiffModeType")
    public Integer poiDiffModeType = 0;

    @JsonProperty("redPriority")
    public Integer redPriority = 0;

    /**
     * Uses the poExAttrList key shared with CTPQos and CTPQosPolicy for NameAndValueString
     * entries, and starts empty.
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<>();

    /**
     * Getters return the field as stored and boxed, so a null stored by a setter comes back as
     * null.
     */
    @JsonProperty("yellowAction")
    public Integer getYellowAction() {
        return yellowAction;
    }

    @JsonProperty("poQosPHBDisable")
    public Integer getPoQosPHBDisable() {
        return poQosPHBDisable;
    }

    @JsonProperty("yellowPriority")
    public Integer getYellowPriority() {
        return yellowPriority;
    }

    @JsonProperty("bandwidthLimit")
    public Boolean getBandwidthLimit() {
        return bandwidthLimit;
    }

    @JsonProperty("greenAction")
    public Integer getGreenAction() {
        return greenAction;
    }

    @JsonProperty("greenColor")
    public Integer getGreenColor() {
        return greenColor;
    }

    @JsonProperty("cir")
    public String getCir() {
        return cir;
    }

    /**
     * Returns the live list, not a copy; adding sections to it changes what this object
     * serializes.
     */
    @JsonProperty("vlanIDList")
    public List<VlanIDSection> getVlanIDList() {
        return vlanIDList;
    }

    @JsonProperty("forwardPriority")
    public Integer getForwardPriority() {
        return forwardPriority;
    }

    @JsonProperty("redAction")
    public Integer getRedAction() {
        return redAction;
    }

    @JsonProperty("cbs")
    public String getCbs() {
        return cbs;
    }

    @JsonProperty("greenPriority")
    public Integer getGreenPriority() {
        return greenPriority;
    }

    @JsonProperty("redColor")
    public Integer getRedColor() {
        return redColor;
    }

    @JsonProperty("ebs")
    public String getEbs() {
        return ebs;
    }

    @JsonProperty("yellowColor")
    public Integer getYellowColor() {
        return yellowColor;
    }

    @JsonProperty("pir")
    public String getPir() {
        return pir;
    }

    @JsonProperty("poCompOperMask")
    public Integer getPoCompOperMask() {
        return poCompOperMask;
    }

    @JsonProperty("packetColor")
    public Integer getPacketColor() {
        return packetColor;
    }

    @JsonProperty("poiDiffModeType")
    public Integer getPoiDiffModeType() {
        return poiDiffModeType;
    }

    @JsonProperty("redPriority")
    public Integer getRedPriority() {
        return redPriority;
    }

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        return poExAttrList;
    }

    /**
     * Setters assign the argument as is, with no range or null check.
     */
    @JsonProperty("yellowAction")
    public void setYellowAction(Integer yellowAction) {
        this.yellowAction = yellowAction;
    }

    @JsonProperty("poQosPHBDisable")
    public void setPoQosPHBDisable(Integer poQosPHBDisable) {
        this.poQosPHBDisable = poQosPHBDisable;
    }

    @JsonProperty("yellowPriority")
    public void setYellowPriority(Integer yellowPriority) {
        this.yellowPriority = yellowPriority;
    }

    @JsonProperty("bandwidthLimit")
    public void setBandwidthLimit(Boolean bandwidthLimit) {
        this.bandwidthLimit = bandwidthLimit;
    }

    @JsonProperty("greenAction")
    public void setGreenAction(Integer greenAction) {
        this.greenAction = greenAction;
    }

    @JsonProperty("greenColor")
    public void setGreenColor(Integer greenColor) {
        this.greenColor = greenColor;
    }

    @JsonProperty("cir")
    public void setCir(String cir) {
        this.cir = cir;
    }

    /**
     * Keeps the caller's list reference, so the caller and this object share one list afterward.
     */
    @JsonProperty("vlanIDList")
    public void setVlanIDList(List<VlanIDSection> vlanIDList) {
        this.vlanIDList = vlanIDList;
    }

    @JsonProperty("forwardPriority")
    public void setForwardPriority(Integer forwardPriority) {
        this.forwardPriority = forwardPriority;
    }

    @JsonProperty("redAction")
    public void setRedAction(Integer redAction) {
        this.redAction = redAction;
    }

    @JsonProperty("cbs")
    public void setCbs(String cbs) {
        this.cbs = cbs;
    }

    @JsonProperty("greenPriority")
    public void setGreenPriority(Integer greenPriority) {
        this.greenPriority = greenPriority;
    }

    @JsonProperty("redColor")
    public void setRedColor(Integer redColor) {
        this.redColor = redColor;
    }

    @JsonProperty("ebs")
    public void setEbs(String ebs) {
        this.ebs = ebs;
    }

    @JsonProperty("yellowColor")
    public void setYellowColor(Integer yellowColor) {
        this.yellowColor = yellowColor;
    }

    @JsonProperty("pir")
    public void setPir(String pir) {
        this.pir = pir;
    }

    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer poCompOperMask) {
        this.poCompOperMask = poCompOperMask;
    }

    @JsonProperty("packetColor")
    public void setPacketColor(Integer packetColor) {
        this.packetColor = packetColor;
    }

    @JsonProperty("poiDiffModeType")
    public void setPoiDiffModeType(Integer poiDiffModeType) {
        this.poiDiffModeType = poiDiffModeType;
    }

    @JsonProperty("redPriority")
    public void setRedPriority(Integer redPriority) {
        this.redPriority = redPriority;
    }

    /**
     * Like setVlanIDList, stores the given list itself; passing null replaces the empty default.
     */
    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

}
