/*
 * Holds one entry of EthCtp.poTransport as three Integer keys, poCompOperMask, msgType and
 * isEnable. Each key is bound through its field, getter and setter by Jackson, and each starts at
 * 0, so a JSON object missing a key reads back as 0 for it; unknown keys are skipped.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * title: the entity model of EthCtpTransport
 * description: EthCtpTransport entity model describing
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class EthCtpTransport extends VmfJsonObject{
	
	/**
	 * Jackson uses this no-argument constructor to build each list element before filling it.
	 */
	public EthCtpTransport(){}
	
	@JsonProperty("poCompOperMask")
    public Integer poCompOperMask = 0;
	
	@JsonProperty("msgType")
    public Integer msgType = 0;
	
	@JsonProperty("isEnable")
    public Integer isEnable = 0;

	@JsonProperty("poCompOperMask")
	public Integer getPoCompOperMask() {
		return poCompOperMask;
	}

	@JsonProperty("msgType")
	public Integer getMsgType() {
		return msgType;
	}

	@JsonProperty("isEnable")
	public Integer getIsEnable() {
		return isEnable;
	}

	@JsonProperty("poCompOperMask")
	public void setPoCompOperMask(Integer poCompOperMask) {
		this.poCompOperMask = poCompOperMask;
	}

	@JsonProperty("msgType")
	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	@JsonProperty("isEnable")
	public void setIsEnable(Integer isEnable) {
		this.isEnable = isEnable;
	}
	

}
