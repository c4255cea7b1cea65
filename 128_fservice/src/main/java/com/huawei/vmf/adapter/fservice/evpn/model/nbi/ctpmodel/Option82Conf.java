/*
 * Carries one option entry made of a numeric code and a text value, plus an operation mask and a
 * SingleReturn result. It is a Jackson-bound object that extends VmfJsonObject and ignores unknown
 * JSON keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Option82Conf extends VmfJsonObject{
    
    /**
     * The Integer properties start at 0 and the text value starts at null, so a missing "code" key
     * reads back as 0.
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

   	@JsonProperty("code")
    public Integer code = 0;
   	
   	@JsonProperty("value")
    public String  value = null;
   	
   	/**
   	 * Stays null unless the JSON or a caller provides it, so readers must check it before reading
   	 * the result inside.
   	 */
   	@JsonProperty("poOperResult")
    public SingleReturn poOperResult = null;
   	
   	@JsonProperty("poOperMask")
   	public Integer getPoOperMask() {
   		return poOperMask;
   	}

   	@JsonProperty("code")
	public Integer getCode() {
		return code;
	}

   	@JsonProperty("value")
	public String getValue() {
		return value;
	}

   	@JsonProperty("poOperResult")
	public SingleReturn getPoOperResult() {
		return poOperResult;
	}

	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	@JsonProperty("code")
	public void setCode(Integer code) {
		this.code = code;
	}

	@JsonProperty("value")
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Stores the reference as passed, and a JSON null clears any earlier result.
	 */
	@JsonProperty("poOperResult")
	public void setPoOperResult(SingleReturn poOperResult) {
		this.poOperResult = poOperResult;
	}

   	
   	
   	
}
