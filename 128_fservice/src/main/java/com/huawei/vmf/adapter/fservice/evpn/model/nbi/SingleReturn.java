/*
 * Jackson data object for a single-operation reply holding a success flag, a return code and a
 * reason text, with unknown keys ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SingleReturn {
  /**
   * The defaults are false, 0 and null, so an empty JSON object deserialises as an unsuccessful
   * reply with code 0 and no reason.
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

    @JsonProperty("isSuccess")
  public void setIsSuccess(Boolean isSuccess) {
    this.isSuccess = isSuccess;
  }

  @JsonProperty("retCode")
  public Integer getRetCode() {
    return retCode;
  }

    @JsonProperty("retCode")
  public void setRetCode(Integer retCode) {
    this.retCode = retCode;
  }

  @JsonProperty("reason")
  public String getReason() {
    return reason;
  }

    @JsonProperty("reason")
  public void setReason(String reason) {
    this.reason = reason;
  }
}
