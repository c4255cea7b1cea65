/*
 * Holds the settings of one port queue as a Jackson-bound object that extends VmfJsonObject. It
 * carries resource and device identifiers, an interface name, weight and rate values, queue index,
 * length and type, and direction fields. Every property starts at null, so an absent JSON key
 * stays null instead of becoming a default number, and readers must null-check each value. Values
 * pass through unchanged; no method checks ranges or links one property to another.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * Extra keys in the payload are dropped rather than failing the parse, so only the listed
 * properties are kept.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PortQueueInfo extends VmfJsonObject{
    
    /**
     * Unlike the sibling models, which default Integer properties to 0, every field here starts at
     * null. Unboxing one of them into an int before it is set throws a NullPointerException.
     */
    @JsonProperty("iResID")
    public Integer iResID = null;
    
    @JsonProperty("iDevID")
    public Integer iDevID = null;

    /**
     * The interface name is stored as given, with no trimming or format check.
     */
    @JsonProperty("strIFName")
    public String strIFName = null;

    @JsonProperty("poiWeight")
    public Integer poiWeight = null;
    
    /**
     * These rate and size values are strings, not numbers. Any numeric meaning or check is left to
     * the code that reads them.
     */
    @JsonProperty("postrCir")
    public String postrCir = null;
    
    /**
     * Each percentage sits beside its string value as a separate Integer. Nothing here keeps the
     * two consistent, and nothing here limits a percentage to 0 through 100.
     */
    @JsonProperty("poiCirPercentage")
    public Integer poiCirPercentage = null;
    
    @JsonProperty("postrPir")
    public String postrPir = null;
    
    @JsonProperty("poiPirPercentage")
    public Integer poiPirPercentage = null;
    
    @JsonProperty("postrShaping")
    public String postrShaping = null;
    
    @JsonProperty("poiShapingPercentage")
    public Integer poiShapingPercentage = null;
    
    /**
     * This name is only stored here; nothing in this class looks it up or resolves it.
     */
    @JsonProperty("postrWredName")
    public String postrWredName = null;
    
    /**
     * The index, length and priority value are held as Integers with no range check, so negative
     * or oversized values are stored as received.
     */
    @JsonProperty("poiQueueIndex")
    public Integer poiQueueIndex = null;
    
    @JsonProperty("poiLength")
    public Integer poiLength = null;
    
    @JsonProperty("poiPriValue")
    public Integer poiPriValue = null;
    
    /**
     * Stored as text like the rate fields, with no parsing.
     */
    @JsonProperty("postrThreshold")
    public String postrThreshold = null;
    
    @JsonProperty("postrPqShaping")
    public String postrPqShaping = null;
    
    @JsonProperty("postrCbs")
    public String postrCbs = null;
    
    @JsonProperty("postrPbs")
    public String postrPbs = null;
    
    /**
     * The queue type uses an "i" prefix like iResID and iDevID. All three pair a lowercase-"i"
     * getter with a setter that has no annotation.
     */
    @JsonProperty("iQueueType")
    public Integer iQueueType = null;
    
    @JsonProperty("poiServiceClass")
    public Integer poiServiceClass = null;
    
    @JsonProperty("poiQueueMode")
    public Integer poiQueueMode = null;
    
    @JsonProperty("poiBoardSubType")
    public Integer poiBoardSubType = null;
    
    /**
     * The queue has two separate direction properties, and each one is set independently. No code
     * here derives one from the other.
     */
    @JsonProperty("poiQosQueueDirection")
    public Integer poiQosQueueDirection = null;
    
    @JsonProperty("poiPortQueueDirection")
    public Integer poiPortQueueDirection = null;

    /**
     * The JSON key "iResID" is fixed by the annotations on the field and this getter, whatever
     * name Java bean rules would give the accessor.
     */
    @JsonProperty("iResID")
    public Integer getiResID() {
        return iResID;
    }
    
    /**
     * This setter has no annotation and takes any Integer, including null.
     */
    public void setiResID(Integer iResID) {
        this.iResID = iResID;
    }

    @JsonProperty("iDevID")
    public Integer getiDevID() {
        return iDevID;
    }

    public void setiDevID(Integer iDevID) {
        this.iDevID = iDevID;
    }
    
    @JsonProperty("strIFName")
    public String getStrIFName() {
        return strIFName;
    }
    
    @JsonProperty("poiWeight")
	public Integer getPoiWeight() {
		return poiWeight;
	}

    @JsonProperty("postrCir")
	public String getPostrCir() {
		return postrCir;
	}

    @JsonProperty("poiCirPercentage")
	public Integer getPoiCirPercentage() {
		return poiCirPercentage;
	}

    @JsonProperty("postrPir")
	public String getPostrPir() {
		return postrPir;
	}

	@JsonProperty("poiPirPercentage")
	public Integer getPoiPirPercentage() {
		return poiPirPercentage;
	}

	@JsonProperty("postrShaping")
	public String getPostrShaping() {
		return postrShaping;
	}

	@JsonProperty("poiShapingPercentage")
	public Integer getPoiShapingPercentage() {
		return poiShapingPercentage;
	}

	@JsonProperty("postrWredName")
	public String getPostrWredName() {
		return postrWredName;
	}

	@JsonProperty("poiQueueIndex")
	public Integer getPoiQueueIndex() {
		return poiQueueIndex;
	}

    @JsonProperty("poiLength")
	public Integer getPoiLength() {
		return poiLength;
	}

    @JsonProperty("poiPriValue")
	public Integer getPoiPriValue() {
		return poiPriValue;
	}

    @JsonProperty("postrThreshold")
	public String getPostrThreshold() {
		return postrThreshold;
	}

    @JsonProperty("postrPqShaping")
	public String getPostrPqShaping() {
		return postrPqShaping;
	}

    @JsonProperty("postrCbs")
	public String getPostrCbs() {
		return postrCbs;
	}

    @JsonProperty("postrPbs")
	public String getPostrPbs() {
		return postrPbs;
	}

	@JsonProperty("iQueueType")
	public Integer getiQueueType() {
		return iQueueType;
	}

	/**
	 * Like setiResID, this setter has no annotation. It overwrites the type with whatever is
	 * passed, null included.
	 */
	public void setiQueueType(Integer iQueueType) {
		this.iQueueType = iQueueType;
	}

	@JsonProperty("poiServiceClass")
	public Integer getPoiServiceClass() {
		return poiServiceClass;
	}
	
	@JsonProperty("poiQueueMode")
	public Integer getPoiQueueMode() {
		return poiQueueMode;
	}

	@JsonProperty("poiBoardSubType")
	public Integer getPoiBoardSubType() {
		return poiBoardSubType;
	}

	@JsonProperty("poiQosQueueDirection")
	public Integer getPoiQosQueueDirection() {
		return poiQosQueueDirection;
	}

	@JsonProperty("poiPortQueueDirection")
	public Integer getPoiPortQueueDirection() {
		return poiPortQueueDirection;
	}

	/**
	 * The annotated setters each store their argument directly. A JSON null for any key sets that
	 * field back to null.
	 */
	@JsonProperty("strIFName")
	public void setStrIFName(String strIFName) {
		this.strIFName = strIFName;
	}

	@JsonProperty("poiWeight")
	public void setPoiWeight(Integer poiWeight) {
		this.poiWeight = poiWeight;
	}

	@JsonProperty("postrCir")
	public void setPostrCir(String postrCir) {
		this.postrCir = postrCir;
	}

	@JsonProperty("poiCirPercentage")
	public void setPoiCirPercentage(Integer poiCirPercentage) {
		this.poiCirPercentage = poiCirPercentage;
	}

	@JsonProperty("postrPir")
	public void setPostrPir(String postrPir) {
		this.postrPir = postrPir;
	}

	@JsonProperty("poiPirPercentage")
	public void setPoiPirPercentage(Integer poiPirPercentage) {
		this.poiPirPercentage = poiPirPercentage;
	}

	@JsonProperty("postrShaping")
	public void setPostrShaping(String postrShaping) {
		this.postrShaping = postrShaping;
	}

	@JsonProperty("poiShapingPercentage")
	public void setPoiShapingPercentage(Integer poiShapingPercentage) {
		this.poiShapingPercentage = poiShapingPercentage;
	}

	@JsonProperty("postrWredName")
	public void setPostrWredName(String postrWredName) {
		this.postrWredName = postrWredName;
	}

	@JsonProperty("poiQueueIndex")
	public void setPoiQueueIndex(Integer poiQueueIndex) {
		this.poiQueueIndex = poiQueueIndex;
	}

	@JsonProperty("poiLength")
	public void setPoiLength(Integer poiLength) {
		this.poiLength = poiLength;
	}

	@JsonProperty("poiPriValue")
	public void setPoiPriValue(Integer poiPriValue) {
		this.poiPriValue = poiPriValue;
	}

	@JsonProperty("postrThreshold")
	public void setPostrThreshold(String postrThreshold) {
		this.postrThreshold = postrThreshold;
	}

	@JsonProperty("postrPqShaping")
	public void setPostrPqShaping(String postrPqShaping) {
		this.postrPqShaping = postrPqShaping;
	}

	@JsonProperty("postrCbs")
	public void setPostrCbs(String postrCbs) {
		this.postrCbs = postrCbs;
	}

	@JsonProperty("postrPbs")
	public void setPostrPbs(String postrPbs) {
		this.postrPbs = postrPbs;
	}

	@JsonProperty("poiServiceClass")
	public void setPoiServiceClass(Integer poiServiceClass) {
		this.poiServiceClass = poiServiceClass;
	}

	@JsonProperty("poiQueueMode")
	public void setPoiQueueMode(Integer poiQueueMode) {
		this.poiQueueMode = poiQueueMode;
	}

	@JsonProperty("poiBoardSubType")
	public void setPoiBoardSubType(Integer poiBoardSubType) {
		this.poiBoardSubType = poiBoardSubType;
	}

	@JsonProperty("poiQosQueueDirection")
	public void setPoiQosQueueDirection(Integer poiQosQueueDirection) {
		this.poiQosQueueDirection = poiQosQueueDirection;
	}

	@JsonProperty("poiPortQueueDirection")
	public void setPoiPortQueueDirection(Integer poiPortQueueDirection) {
		// Assigning a direction here does not touch poiQosQueueDirection.
		this.poiPortQueueDirection = poiPortQueueDirection;
	}
}
