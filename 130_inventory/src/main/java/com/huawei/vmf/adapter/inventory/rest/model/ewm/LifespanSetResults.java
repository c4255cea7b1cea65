/*
 * Answer body holding the failed entries under "errors", read through the field with unknown keys
 * skipped; the getter returns the list as held, not a copy, and returns null when the key was
 * absent.
 */
package com.huawei.vmf.adapter.inventory.rest.model.ewm;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 设置寿命的应答：失败项列表（全部成功时为空）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class LifespanSetResults {
    @JsonProperty("errors")
    private List<LifespanSetErrorMsg> errors;

    public List<LifespanSetErrorMsg> getErrors() {
        return errors;
    }

    public void setErrors(List<LifespanSetErrorMsg> errors) {
        this.errors = errors;
    }
}
