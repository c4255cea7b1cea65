/*
 * Name-value pair of text, mapped to the JSON keys name and value; unknown JSON keys are ignored
 * when reading.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * One extended attribute: a name and its value, both text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NameAndValueString extends VmfJsonObject
{
    /**
     * The public fields and the annotated accessors use the same JSON names, so Jackson maps each
     * pair to one property rather than two.
     */
    @JsonProperty("name")
    public String name;

    @JsonProperty("value")
    public String value;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("value")
    public String getValue() {
        return value;
    }

    @JsonProperty("value")
    public void setValue(String value) {
        this.value = value;
    }
}
