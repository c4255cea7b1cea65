/*
 * Holds one entry of four properties: a type, a switch, an operation mask and a name string. It is
 * bound to JSON through Jackson with unknown keys ignored, and it does not extend VmfJsonObject.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public  class PHBDisable {

	 /**
	  * The three Integer properties default to 0 when their keys are absent, so a missing value
	  * and an explicit 0 read back the same.
	  */
	 @JsonProperty("phbType")
	 public Integer phbType = 0;
	 
	 @JsonProperty("qosPHBDisable")
	 public Integer qosPHBDisable = 0;
	 
	 @JsonProperty("poOperMask")
	 public Integer poOperMask = 0;
	 
	 /**
	  * The name is the only property that starts as null. Callers reading it need a null check.
	  */
	 @JsonProperty("postrDsName")
	 public String postrDsName = null;
	 
	 /**
	  * Like the other accessors, this getter repeats the field's JSON key so that field, getter
	  * and setter bind as one property.
	  */
	 @JsonProperty("postrDsName")
	public String  getPostrDsName(){
		 return postrDsName;  
     }
	 
	 @JsonProperty("phbType")
	public Integer getPhbType() {
		return phbType;
	}

	 @JsonProperty("qosPHBDisable")
	public Integer getQosPHBDisable() {
		return qosPHBDisable;
	}

	 @JsonProperty("poOperMask")
	public Integer getPoOperMask() {
		return poOperMask;
	}

	 @JsonProperty("phbType")
	public void setPhbType(Integer phbType) {
		this.phbType = phbType;
	}

	 @JsonProperty("qosPHBDisable")
	public void setQosPHBDisable(Integer qosPHBDisable) {
		this.qosPHBDisable = qosPHBDisable;
	}

	 @JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	 @JsonProperty("postrDsName")
	public void setPostrDsName(String postrDsName) {
		this.postrDsName = postrDsName;
	}

	 
	 
}
