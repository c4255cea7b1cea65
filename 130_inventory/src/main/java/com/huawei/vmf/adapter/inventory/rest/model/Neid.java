/*
 * Maps one device ID under the JSON key "neid"; reading fills the field directly, unknown keys are
 * skipped, and an absent key leaves it null because the type is Integer, not int.
 */
package com.huawei.vmf.adapter.inventory.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 一个网元ID
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class Neid {
    @JsonProperty("neid")
    private Integer neid;

    @JsonProperty("neid")
    public Integer getNeid() {
        return neid;
    }

    public void setNeid(Integer neid) {
        this.neid = neid;
    }
}
