/*
 * Jackson data object for one error entry: an object name, a numeric error code and an operation
 * description, with unknown JSON keys ignored. errCode starts at 0 and the two strings at null, so
 * a missing key leaves those defaults in place. The getters and setters bind to the same keys as
 * the public fields.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrInfo {

    @JsonProperty("strObjName")
    public String strObjName = null;

    @JsonProperty("errCode")
    public Integer errCode = 0;

    @JsonProperty("strOperDesc")
    public String strOperDesc = null;

  @JsonProperty("strObjName")
  public String getStrObjName() {
    return strObjName;
  }

    @JsonProperty("strObjName")
  public void setStrObjName(String strObjName) {
    this.strObjName = strObjName;
  }

  @JsonProperty("errCode")
  public Integer getErrCode() {
    return errCode;
  }

    @JsonProperty("errCode")
  public void setErrCode(Integer errCode) {
    this.errCode = errCode;
  }

  @JsonProperty("strOperDesc")
  public String getStrOperDesc() {
    return strOperDesc;
  }

    @JsonProperty("strOperDesc")
  public void setStrOperDesc(String strOperDesc) {
    this.strOperDesc = strOperDesc;
  }
}
