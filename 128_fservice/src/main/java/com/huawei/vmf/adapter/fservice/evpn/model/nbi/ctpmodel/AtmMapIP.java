package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * AtmMapIP 模型
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AtmMapIP extends VmfJsonObject {
	/** ＯＰｔｉｏｎａｌ， 广播开关 */
	@JsonProperty("broadcast")
	public Boolean broadcast = false;

	/** ＯＰｔｉｏｎａｌ，　运行掩码 */
	@JsonProperty("poOperMask")
	public Integer poOperMask = 0;

	/** ＯＰｔｉｏｎａｌ，ＩＰ地址，如果 broadcast=true，这里的地址无意义（可能为空），　 */
	@JsonProperty("address")
	public IPAddress address = null;

	/**
	 * get broadcast Notes: ＯＰｔｉｏｎａｌ， 广播开关
	 * 
	 * @return the broadcast
	 */
	@JsonProperty("broadcast")
	public Boolean getBroadcast() {
		// A JSON null yields null here instead of the false default, so compare it with
		// Boolean.TRUE.equals rather than unboxing it.
		return broadcast;
	}

	/**
	 * get poOperMask Notes: ＯＰｔｉｏｎａｌ，　运行掩码
	 * 
	 * @return the poOperMask
	 */
	@JsonProperty("poOperMask")
	public Integer getPoOperMask() {
		return poOperMask;
	}

	/**
	 * get address Notes: ＯＰｔｉｏｎａｌ，ＩＰ地址，如果
	 * broadcast=true，这里的地址无意义（可能为空），
	 * 
	 * @return the address
	 */
	@JsonProperty("address")
	public IPAddress getAddress() {
		// When broadcast is true this address carries no meaning and may be null, so it is read
		// only when broadcast is false.
		return address;
	}

	/**
	 * set broadcast Notes: ＯＰｔｉｏｎａｌ， 广播开关
	 * 
	 * @param broadcast
	 *            the broadcast to set
	 */
	@JsonProperty("broadcast")
	public void setBroadcast(Boolean broadcast) {
		this.broadcast = broadcast;
	}

	/**
	 * set poOperMask Notes: ＯＰｔｉｏｎａｌ，　运行掩码
	 * 
	 * @param poOperMask
	 *            the poOperMask to set
	 */
	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	/**
	 * set address Notes: ＯＰｔｉｏｎａｌ，ＩＰ地址，如果
	 * broadcast=true，这里的地址无意义（可能为空），
	 * 
	 * @param address
	 *            the address to set
	 */
	@JsonProperty("address")
	public void setAddress(IPAddress address) {
		this.address = address;
	}

}
