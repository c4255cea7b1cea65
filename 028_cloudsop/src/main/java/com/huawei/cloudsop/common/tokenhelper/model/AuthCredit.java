/*
 * Jackson-bound holder of a resource id and an access id; annotated fields and setters let both
 * bind from JSON, and no getters exist.
 */
package com.huawei.cloudsop.common.tokenhelper.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AuthCredit {
    @JsonProperty
    private String resId;

    @JsonProperty
    private String accessId;

    @JsonProperty
    public void setResId(String resId) {
        this.resId = resId;
    }

    @JsonProperty
    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }
}
