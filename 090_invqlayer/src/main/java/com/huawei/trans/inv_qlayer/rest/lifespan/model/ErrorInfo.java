/*
 * Holds one error entry tied to a nativeId, which Jackson reads and writes as a JSON object with
 * the keys nativeId, errorCode and errorDesc; unknown keys in incoming JSON are skipped rather
 * than causing a failure.
 */
package com.huawei.trans.inv_qlayer.rest.lifespan.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorInfo implements Serializable {

    @JsonProperty("nativeId")
    private String nativeId;

    @JsonProperty("errorCode")
    private String errorCode;

    @JsonProperty("errorDesc")
    private String errorDesc;

    /**
     * Sets all three fields in one step, and each can still be changed later through its setter.
     */
    public ErrorInfo(String nativeId, String errorCode, String errorDesc) {
        this.nativeId = nativeId;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
