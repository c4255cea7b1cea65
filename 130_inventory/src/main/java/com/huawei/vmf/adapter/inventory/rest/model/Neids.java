/*
 * Wraps a list of Neid values under the JSON key neids, bound through the field and its annotated
 * accessors, with unknown keys ignored.
 */
package com.huawei.vmf.adapter.inventory.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * 所有的neid信息
 *
 **/

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class Neids {
    @Valid
    @JsonProperty("neids")
    private List<Neid> neids = new ArrayList<Neid>();

    /**
     * 获取neids
     *
     * @return neids
     **/

    @JsonProperty("neids")
    public List<Neid> getNeids() {
        return neids;
    }

    /**
     * 设置 neids
     *
     * @param neids
     *            neids
     **/
    @JsonProperty("neids")
    public void setNeids(List<Neid> neids) {
        this.neids = neids;
    }

}
