/*
 * One failed item of a lifespan-set answer, which Jackson binds to the keys nativeId, errorCode
 * and errorDesc through the fields; unknown keys are skipped.
 */
package com.huawei.vmf.adapter.inventory.rest.model.ewm;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.inventory.rest.model.ewm.abstractentity.ErrorBase;

/**
 * 设置寿命失败的一项：错误码、错误描述和对象的nativeId
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class LifespanSetErrorMsg implements ErrorBase {
    @JsonProperty("nativeId")
    private String nativeId;

    /**
     * The error code is kept as text, as the String accessors of ErrorBase require.
     */
    @JsonProperty("errorCode")
    private String errorCode;

    @JsonProperty("errorDesc")
    private String errorDesc;

    /**
     * nativeId belongs to this class alone; the error accessors implement ErrorBase, so code that
     * holds only an ErrorBase can read the code and description but not the nativeId.
     */
    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getErrorDesc() {
        return errorDesc;
    }

    @Override
    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
