/*
 * Wraps a list of NeInfo records under the single JSON key neInfos, reading and writing through
 * the field. Unknown keys are ignored.
 */
package com.huawei.vmf.adapter.inventory.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class NeInfos {
    @Valid
    @JsonProperty("neInfos")
    private List<NeInfo> neInfos = new ArrayList<NeInfo>();

    /**
     * 获取neInfos
     *
     * @return neInfos
     **/
    @JsonProperty("neInfos")

    public List<NeInfo> getNeInfos() {
        return neInfos;
    }

    /**
     * 设置 neInfos
     *
     * @param neInfos
     *            neInfos
     **/
    @JsonProperty("neInfos")
    public void setNeInfos(List<NeInfo> neInfos) {
        this.neInfos = neInfos;
    }

}
