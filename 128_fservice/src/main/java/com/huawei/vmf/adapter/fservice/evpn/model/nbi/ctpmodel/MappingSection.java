/*
 * Holds one mapping entry as a Jackson-bound data object, with fourteen public properties. Each
 * property is a public field that has a getter and a setter under the same JSON key. Integer
 * properties start at 0, while the object-typed properties (VlanGroup, EthPri, String) start at
 * null. Nothing is checked or derived here, so any value read from JSON or set by a caller is
 * stored as given. The object extends VmfJsonObject, and instances are collected in the
 * mappingList of MappingTerministation.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.VlanGroup;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * Keys in the incoming JSON that match no property are skipped rather than failing the whole
 * parse, so a payload carrying extra fields still binds the known ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MappingSection extends VmfJsonObject{
    
    /**
     * A key that is missing from the JSON leaves this 0 default in place, so a reader cannot tell
     * "absent" from "sent as 0". For example, {"sVlanID":100} gives sVlanID 100 and leaves this
     * flag, poOperMask and the other Integer fields at 0.
     */
    @JsonProperty("poiCeToPeFlag")
    public Integer poiCeToPeFlag = 0;
    
    @JsonProperty("iMapSVlanID")
    public Integer iMapSVlanID = 0;
    
    @JsonProperty("poicVlanID")
    public Integer poicVlanID = 0;
    
    @JsonProperty("poiPEProtocol")
    public Integer poiPEProtocol = 0;
    
    /**
     * Unlike the Integer properties, this nested group starts as null, so callers must null-check
     * it before reading any of its members.
     */
    @JsonProperty("poVlanGroup")
    public VlanGroup poVlanGroup = null;
    
    @JsonProperty("poiModeValue")
    public Integer poiModeValue = 0;
    
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;
    
    @JsonProperty("poiCEProtocol")
    public Integer poiCEProtocol = 0;
    
    /**
     * EthPri is taken from this same package. It stays null unless the JSON or a caller supplies
     * it.
     */
    @JsonProperty("poPriority")
    public EthPri poPriority = null;
    
    /**
     * The CE and PE type values are kept as raw text. Nothing here parses or validates them, and
     * both are null until set.
     */
    @JsonProperty("poStrPEEthType")
    public String poStrPEEthType = null;
    
    @JsonProperty("sVlanID")
    public Integer sVlanID = 0;
    
    @JsonProperty("poiMapCVlanID")
    public Integer poiMapCVlanID = 0;
    
    @JsonProperty("poStrCEEthType")
    public String poStrCEEthType = null;
    
    @JsonProperty("poiHighCVlanID")
    public Integer poiHighCVlanID = 0;

    /**
     * Each getter repeats the field's JSON key, so the field, the getter and the setter all bind
     * to one property instead of splitting into differently named ones.
     */
    @JsonProperty("poiCeToPeFlag")
    public Integer getPoiCeToPeFlag() {
        return poiCeToPeFlag;
    }

    @JsonProperty("iMapSVlanID")
    public Integer getIMapSVlanID() {
        return iMapSVlanID;
    }
    
    public void setIMapSVlanID(Integer iMapSVlanID) {
        this.iMapSVlanID = iMapSVlanID;
    }

    @JsonProperty("poicVlanID")
    public Integer getPoicVlanID() {
        return poicVlanID;
    }

    @JsonProperty("poiPEProtocol")
    public Integer getPoiPEProtocol() {
        return poiPEProtocol;
    }

    @JsonProperty("poVlanGroup")
    public VlanGroup getPoVlanGroup() {
        return poVlanGroup;
    }

    @JsonProperty("poiModeValue")
    public Integer getPoiModeValue() {
        return poiModeValue;
    }

    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }
    
    @JsonProperty("poiCEProtocol")
    public Integer getPoiCEProtocol() {
        return poiCEProtocol;
    }

    @JsonProperty("poPriority")
    public EthPri getPoPriority() {
        return poPriority;
    }
    
    @JsonProperty("poStrPEEthType")
    public String getPoStrPEEthType() {
        return poStrPEEthType;
    }
    
    @JsonProperty("sVlanID")
    public Integer getSVlanID() {
        return sVlanID;
    }
    
    /**
     * Stores the value as given; passing null replaces the 0 default with null, and readers then
     * see null.
     */
    public void setSVlanID(Integer sVlanID) {
        this.sVlanID = sVlanID;
    }

    @JsonProperty("poiMapCVlanID")
    public Integer getPoiMapCVlanID() {
        return poiMapCVlanID;
    }

    @JsonProperty("poStrCEEthType")
	public String getPoStrCEEthType() {
		return poStrCEEthType;
	}

	@JsonProperty("poiHighCVlanID")
	public Integer getPoiHighCVlanID() {
		return poiHighCVlanID;
	}

	/**
	 * An explicit JSON null, such as {"poiCeToPeFlag":null}, reaches this setter and overwrites
	 * the 0 default with null. Only an absent key keeps the 0.
	 */
	@JsonProperty("poiCeToPeFlag")
	public void setPoiCeToPeFlag(Integer poiCeToPeFlag) {
		this.poiCeToPeFlag = poiCeToPeFlag;
	}

	@JsonProperty("poicVlanID")
	public void setPoicVlanID(Integer poicVlanID) {
		this.poicVlanID = poicVlanID;
	}

	@JsonProperty("poiPEProtocol")
	public void setPoiPEProtocol(Integer poiPEProtocol) {
		this.poiPEProtocol = poiPEProtocol;
	}

	@JsonProperty("poVlanGroup")
	public void setPoVlanGroup(VlanGroup poVlanGroup) {
		this.poVlanGroup = poVlanGroup;
	}

	@JsonProperty("poiModeValue")
	public void setPoiModeValue(Integer poiModeValue) {
		this.poiModeValue = poiModeValue;
	}

	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}
	
	@JsonProperty("poiCEProtocol")
	public void setPoiCEProtocol(Integer poiCEProtocol) {
		this.poiCEProtocol = poiCEProtocol;
	}

	@JsonProperty("poPriority")
	public void setPoPriority(EthPri poPriority) {
		this.poPriority = poPriority;
	}
	
	@JsonProperty("poStrPEEthType")
	public void setPoStrPEEthType(String poStrPEEthType) {
		this.poStrPEEthType = poStrPEEthType;
	}

	@JsonProperty("poiMapCVlanID")
	public void setPoiMapCVlanID(Integer poiMapCVlanID) {
		this.poiMapCVlanID = poiMapCVlanID;
	}
	
	@JsonProperty("poStrCEEthType")
	public void setPoStrCEEthType(String poStrCEEthType) {
		this.poStrCEEthType = poStrCEEthType;
	}

	@JsonProperty("poiHighCVlanID")
	public void setPoiHighCVlanID(Integer poiHighCVlanID) {
		this.poiHighCVlanID = poiHighCVlanID;
	}
}
