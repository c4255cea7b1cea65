/*
 * Reads and writes the device ID list under the key "neids", through the field and the annotated
 * getter; unknown keys are ignored, and a missing key leaves the list null.
 */
package com.huawei.vmf.adapter.inventory.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 查询设备信息的请求：设备ID列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class DeviceInfoReq {
    @JsonProperty("neids")
    private List<Integer> neids;

    @JsonProperty("neids")
    public List<Integer> getNeids() {
        return neids;
    }

    public void setNeids(List<Integer> neids) {
        this.neids = neids;
    }
}
