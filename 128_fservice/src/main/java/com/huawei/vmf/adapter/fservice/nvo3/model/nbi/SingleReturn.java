/*
 * Jackson-mapped per-item outcome with a success flag, an integer return code and a reason string;
 * EvpnVniInfo uses the evpn package's class of the same name instead of this one.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SingleReturn{
    /**
     * With these defaults, a new instance or one read from empty JSON reports failure (false) with
     * code 0 and a null reason.
     */
    @JsonProperty("isSuccess")
    public Boolean isSuccess = false;
    @JsonProperty("retCode")
    public Integer retCode = 0;
    @JsonProperty("reason")
    public String reason = null;

    @JsonProperty("isSuccess")
    public Boolean getIsSuccess() {
        return isSuccess;
    }

    @JsonProperty("retCode")
    public Integer getRetCode() {
        return retCode;
    }

    @JsonProperty("reason")
    public String getReason() {
        return reason;
    }

    @JsonProperty("isSuccess")
    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @JsonProperty("retCode")
    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    @JsonProperty("reason")
    public void setReason(String reason) {
        this.reason = reason;
    }

}
