/*
 * Holds one tracked peer of an ESI: an Integer mask and a peer address as a String. Both are null
 * until set; Jackson binds them through the annotated setters and ignores unknown keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.esimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvpnEsiTrackPeerInfo extends VmfJsonObject {

	@JsonProperty("poOperMask")
	public Integer poOperMask;

	/**
	 * The address is stored exactly as given, and no format check is made here.
	 */
	@JsonProperty("poTrackPeerAddress")
	public String poTrackPeerAddress;

	@JsonProperty("poOperMask")
	public void setPoOperMask(Integer poOperMask) {
		this.poOperMask = poOperMask;
	}

	@JsonProperty("poTrackPeerAddress")
	public void setPoTrackPeerAddress(String poTrackPeerAddress) {
		this.poTrackPeerAddress = poTrackPeerAddress;
	}

	public Integer getPoOperMask() {
		return this.poOperMask;
	}

	public String getPoTrackPeerAddress() {
		return this.poTrackPeerAddress;
	}
}
