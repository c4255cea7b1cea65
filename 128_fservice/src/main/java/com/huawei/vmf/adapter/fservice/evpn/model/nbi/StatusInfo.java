/*
 * Jackson data object for a status reply: a return code, an error message and a nested
 * StatusDataValue payload, all null until set.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatusInfo {

  /**
   * retCode is a String here, while SingleReturn carries it as an Integer, so codes from the two
   * replies need conversion before they can be compared.
   */
  @JsonProperty("retCode")
  public String retCode = null;

  
  @JsonProperty("errorMsg")
  public String errorMsg = null;

  
  @JsonProperty("data")
  public StatusDataValue data = null;


  @JsonProperty("retCode")
  public String getRetCode() {
    return retCode;
  }

    @JsonProperty("retCode")
  public void setRetCode(String retCode) {
    this.retCode = retCode;
  }

  @JsonProperty("errorMsg")
  public String getErrorMsg() {
    return errorMsg;
  }

  
    @JsonProperty("errorMsg")
  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }

  @JsonProperty("data")
  public StatusDataValue getData() {
    return data;
  }

    @JsonProperty("data")
  public void setData(StatusDataValue data) {
    this.data = data;
  }
}
