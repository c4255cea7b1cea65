/*
 * One result of a free-resource response: the device ID, the parent key the lookup was made for,
 * and the returned free resources held in a single string. Fields bind through their annotations
 * only, and unknown properties are skipped.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class FreeResourceRspResultList {
    /**
     * 设备ID
     */
    @JsonProperty("devId")
    private int devId = 0;

    /**
     * 指定查询资源的网元设备Id或者父级资源的InstanceKey
     */
    @JsonProperty("parentKey")
    private String parentKey = null;

    /**
     * 返回的资源
     */
    @JsonProperty("freeRes")
    private String freeRes = null;

    /**
     * devId is a primitive int, so a result without it reads as 0.
     */
    @JsonProperty("devId")
    public int getDevId() {
        return devId;
    }

    @JsonProperty("parentKey")
    public String getParentKey() {
        return parentKey;
    }

    /**
     * freeRes is kept as one raw string; nothing here parses its contents.
     */
    @JsonProperty("freeRes")
    public String getFreeRes() {
        return freeRes;
    }

    @JsonProperty("devId")
    public void setDevId(int devId) {
        this.devId = devId;
    }

    @JsonProperty("parentKey")
    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    @JsonProperty("freeRes")
    public void setFreeRes(String freeRes) {
        this.freeRes = freeRes;
    }
}
