/*
 * Jackson data object pairing an integer result, defaulting to 0, with a list of ErrInfo entries.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrInfoReturn {
	
	@JsonProperty("result")
	public Integer result = 0;
	
	/**
	 * errList starts as an empty ArrayList, so getErrList is non-null until setErrList stores
	 * null; the getter returns the live list, so changes made by callers show up here.
	 */
	@JsonProperty("errList")
	public List<ErrInfo> errList = new ArrayList<ErrInfo>();
	
	  @JsonProperty("result")
	  public Integer getResult() {
	    return result;
	  }
	  
	  @JsonProperty("result")
	  public void setResult(Integer result) {
	    this.result = result;
	  }

	  @JsonProperty("errList")
	  public List<ErrInfo> getErrList() {
	    return errList;
	  }
	  
	  @JsonProperty("errList")
	  public void setErrList(List<ErrInfo> errList) {
	    this.errList = errList;
	  }
}
