/*
 * Describes one entry of a port-capacity reply: a device id, a ctpKey string and a capacity kept
 * as text, bound from JSON keys of the same names.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

/**
 * Same binding rules as PortCapacityResult: unknown keys are ignored, and Jackson works on the
 * fields, with the annotated accessors sharing their names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
    setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PortCapacityResultResultList {
    
    @Valid    
    @JsonProperty("devId")
    private Integer devId = null;

    @Valid    
    @JsonProperty("ctpKey")
    private String ctpKey = null;

    /**
     * Kept as a String, so no numeric parsing happens here; a reply without this key leaves it
     * null.
     */
    @Valid    
    @JsonProperty("capacity")
    private String capacity = null;


    @JsonProperty("devId")
    public Integer getDevId() {
        return devId;
    }

    @JsonProperty("ctpKey")
    public String getCtpKey() {
        return ctpKey;
    }

    @JsonProperty("capacity")
    public String getCapacity() {
        return capacity;
    }

    @JsonProperty("devId")
    public void setDevId(Integer devId) {
        this.devId = devId;
    }

    @JsonProperty("ctpKey")
    public void setCtpKey(String ctpKey) {
        this.ctpKey = ctpKey;
    }

    @JsonProperty("capacity")
    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }


}
