/*
 * Request body holding the lifespan entries, bound to "lifespans" through the field; @Valid makes
 * bean validation check each entry's own constraints when the request is validated, while a null
 * or empty list passes.
 */
package com.huawei.vmf.adapter.inventory.rest.model.ewm;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;

/**
 * 设置寿命的请求：寿命信息列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class LifespanSetParameters {
    @Valid
    @JsonProperty("lifespans")
    private List<LifespanInfo> lifespans;

    public List<LifespanInfo> getLifespans() {
        return lifespans;
    }

    public void setLifespans(List<LifespanInfo> lifespans) {
        this.lifespans = lifespans;
    }
}
