/*
 * Binds a JSON object with the keys "iVniID" and "splitHorizonMode" to two public fields through
 * Jackson, and skips any other keys the input carries.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.vnimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VxlanBdModel extends VmfJsonObject {

  /**
   * Starts at 0, so a JSON body without this key yields 0 rather than null, while an explicit JSON
   * null still sets null.
   */
  @JsonProperty("iVniID")
  public Integer iVniID = 0;

  @JsonProperty("splitHorizonMode")
  public String splitHorizonMode = null;

  public Integer getIVniID() {
    return iVniID;
  }

  public void setIVniID(Integer iVniID) {
    this.iVniID = iVniID;
  }

  public String getSplitHorizonMode() {
    return splitHorizonMode;
  }

  @JsonProperty("splitHorizonMode")
  public void setSplitHorizonMode(String splitHorizonMode) {
    this.splitHorizonMode = splitHorizonMode;
  }
}
