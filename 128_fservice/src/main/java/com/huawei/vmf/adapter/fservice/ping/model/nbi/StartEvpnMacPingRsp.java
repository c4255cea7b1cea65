/*
 * Models the reply to starting an EVPN MAC ping as Jackson reads or writes it: an Integer
 * testCaseID, a String testCaseOID and a nested result object carrying reason, retCode and
 * isSuccess.
 */
package com.huawei.vmf.adapter.fservice.ping.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StartEvpnMacPingRsp   {

  @JsonProperty("testCaseID")
  public Integer testCaseID = 0;

  @JsonProperty("testCaseOID")
  public String testCaseOID = null;

  /**
   * Null until a result object arrives in the JSON, so getResult() must be checked before its
   * success flag is read.
   */
  @JsonProperty("result")
  public StartEvpnMacPingRspResult result = null;

  @JsonProperty("testCaseID")
  public Integer getTestCaseID() {
    return testCaseID;
  }

  @JsonProperty("testCaseOID")
  public String getTestCaseOID() {
    return testCaseOID;
  }

  @JsonProperty("result")
  public StartEvpnMacPingRspResult getResult() {
    return result;
  }

  @JsonProperty("testCaseID")
  public void setTestCaseID(Integer testCaseID) {
    this.testCaseID = testCaseID;
  }

  @JsonProperty("testCaseOID")
  public void setTestCaseOID(String testCaseOID) {
    this.testCaseOID = testCaseOID;
  }

  @JsonProperty("result")
  public void setResult(StartEvpnMacPingRspResult result) {
    this.result = result;
  }



}
