/*
 * Jackson data object for one service resource: its type string, a UniResID key that locates it, a
 * value string, a list of NameAndValueString extra attributes and a duplicate flag. Unknown keys
 * are ignored. The public fields and the getters carry the JSON keys, while the setters have no
 * annotation of their own.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SvcResInfo {

  @JsonProperty("svcResType")
  public String svcResType;

  @JsonProperty("oSvcResKey")
  public UniResID oSvcResKey;
  
  @JsonProperty("svcResValue")
  public String svcResValue;
  
  /**
   * Starts as an empty list, so getPoExAttrList is non-null until setPoExAttrList stores null; the
   * getter hands out the live list.
   */
  @JsonProperty("poExAttrList")
  public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();
  
  /**
   * Defaults to false when the key is absent from the JSON.
   */
  @JsonProperty("duplicate")
  public Boolean duplicate = false;
  
  @JsonProperty("duplicate")
  public Boolean getDuplicate() {
	  return duplicate;
  }
  
  public void setDuplicate(Boolean duplicate) {
	  this.duplicate = duplicate;
  }
  
  @JsonProperty("svcResType")
  public String getSvcResType() {
	  return svcResType;
  }
  
  public void setSvcResType(String svcResType) {
	  this.svcResType = svcResType;
  }
  
  @JsonProperty("oSvcResKey")
  public UniResID getOSvcResKey() {
      return oSvcResKey;
  }
  
  public void setOSvcResKey(UniResID oSvcResKey) {
	  this.oSvcResKey = oSvcResKey;
  }    
  
  @JsonProperty("svcResValue")
  public String getSvcResValue() {
      return svcResValue;
  }
  
  public void setSvcResValue(String svcResValue) {
	  this.svcResValue = svcResValue;
  }
  
  @JsonProperty("poExAttrList")
  public List<NameAndValueString> getPoExAttrList() {
	  return poExAttrList;
  }
  
  public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
	  this.poExAttrList = poExAttrList;
  }
}
