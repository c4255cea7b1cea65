/*
 * Holds one CesCtp JSON object in public Jackson-bound fields: a CesLbl, Integer members for mask,
 * priority, port level, type, srcOntID and srcGemIndex, and a list of NameAndValueString. Its
 * extra-attribute list uses the key poAttrNVSList, not poExAttrList as in CTPQos, CTPQosCar and
 * CTPQosPolicy. Because unknown keys are ignored, an input that sends poExAttrList here leaves the
 * list empty.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CesCtp extends VmfJsonObject {

	/**
	 * The only object member; it starts null, so a payload without cesLbl leaves it null.
	 */
	@JsonProperty("cesLbl")
    public CesLbl cesLbl = null;
    
	@JsonProperty("poOperMask")
    public Integer poOperMask = 0;
    
	@JsonProperty("poPriority")
    public Integer poPriority = 0;
    
	/**
	 * srcOntID and srcGemIndex default to 0, so after a read an absent key cannot be told apart
	 * from an explicit 0.
	 */
	@JsonProperty("srcOntID")
    public Integer srcOntID = 0;

    @JsonProperty("poPortLevel")
    public Integer poPortLevel = 0;

    @JsonProperty("tdmVclType")
    public Integer tdmVclType = 0;

    @JsonProperty("poAttrNVSList")
    public List<NameAndValueString> poAttrNVSList = new ArrayList<>();;

    @JsonProperty("srcGemIndex")
    public Integer srcGemIndex = 0;

    @JsonProperty("cesLbl")
    public CesLbl getCesLbl() {
        return cesLbl;
    }

    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    @JsonProperty("poPriority")
    public Integer getPoPriority() {
        return poPriority;
    }

    @JsonProperty("srcOntID")
    public Integer getSrcOntID() {
        return srcOntID;
    }

    @JsonProperty("poPortLevel")
    public Integer getPoPortLevel() {
        return poPortLevel;
    }

    @JsonProperty("tdmVclType")
    public Integer getTdmVclType() {
        return tdmVclType;
    }

    /**
     * Returns the live list, not a copy, so callers that add entries change this object.
     */
    @JsonProperty("poAttrNVSList")
    public List<NameAndValueString> getPoAttrNVSList() {
        return poAttrNVSList;
    }

    @JsonProperty("srcGemIndex")
    public Integer getSrcGemIndex() {
        return srcGemIndex;
    }

    @JsonProperty("cesLbl")
    public void setCesLbl(CesLbl cesLbl) {
        this.cesLbl = cesLbl;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    @JsonProperty("poPriority")
    public void setPoPriority(Integer poPriority) {
        this.poPriority = poPriority;
    }

    @JsonProperty("srcOntID")
    public void setSrcOntID(Integer srcOntID) {
        this.srcOntID = srcOntID;
    }

    @JsonProperty("poPortLevel")
    public void setPoPortLevel(Integer poPortLevel) {
        this.poPortLevel = poPortLevel;
    }

    @JsonProperty("tdmVclType")
    public void setTdmVclType(Integer tdmVclType) {
        this.tdmVclType = tdmVclType;
    }

    /**
     * Keeps the caller's list reference; null replaces the empty default.
     */
    @JsonProperty("poAttrNVSList")
    public void setPoAttrNVSList(List<NameAndValueString> poAttrNVSList) {
        this.poAttrNVSList = poAttrNVSList;
    }

    /**
     * Assigns the value as given; a null Integer is stored as null.
     */
    @JsonProperty("srcGemIndex")
    public void setSrcGemIndex(Integer srcGemIndex) {
        this.srcGemIndex = srcGemIndex;
    }

}
