/*
 * Holds the reply to stopping an EVPN MAC ping with reason, retCode and isSuccess as flat fields,
 * the same three that StartEvpnMacPingRsp nests inside its result object.
 */
package com.huawei.vmf.adapter.fservice.ping.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StopEvpnMacPingRsp   {

  @JsonProperty("reason")
  public String reason = null;

  @JsonProperty("retCode")
  public Integer retCode = 0;

  /**
   * Defaults to false, so a reply missing isSuccess is read as unsuccessful unless the JSON sets
   * it.
   */
  @JsonProperty("isSuccess")
  public Boolean isSuccess = false;

  @JsonProperty("reason")
  public String getReason() {
    return reason;
  }

  @JsonProperty("retCode")
  public Integer getRetCode() {
    return retCode;
  }

  @JsonProperty("isSuccess")
  public Boolean getIsSuccess() {
    return isSuccess;
  }

  @JsonProperty("reason")
  public void setReason(String reason) {
    this.reason = reason;
  }

  @JsonProperty("retCode")
  public void setRetCode(Integer retCode) {
    this.retCode = retCode;
  }

  @JsonProperty("isSuccess")
  public void setIsSuccess(Boolean isSuccess) {
    this.isSuccess = isSuccess;
  }



}
