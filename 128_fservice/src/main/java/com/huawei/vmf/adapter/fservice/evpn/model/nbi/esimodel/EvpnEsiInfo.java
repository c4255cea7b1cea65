/*
 * Describes one ESI entry for JSON binding: its UniResID key, an interface name, the ESI as a
 * String, a list of track peers, a Long recovery timer, a BFD tracking string, static BFD
 * attributes and a SingleReturn result. No field has a default, so every key the payload omits
 * stays null, including the peer list. The setters carry the key annotations and the getters are
 * plain; each one only assigns or returns its field.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.esimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvpnEsiInfo extends VmfJsonObject {

	@JsonProperty("oEvpnEsiKey")
	public UniResID oEvpnEsiKey;

	@JsonProperty("strIfName")
	public String strIfName;

	@JsonProperty("poEsi")
	public String poEsi;

	/**
	 * Unlike the list fields in the ctp models, this list is null until it is set, so iterate it
	 * only after a null check.
	 */
	@JsonProperty("lstEsiTrackPeer")
	public List<EvpnEsiTrackPeerInfo> lstEsiTrackPeer;

	/**
	 * This is a boxed Long, so null means no value was given. Unboxing it without a check throws
	 * NullPointerException.
	 */
	@JsonProperty("poEsRecoveryTimer")
	public Long poEsRecoveryTimer;

	@JsonProperty("poTrackBfd")
	public String poTrackBfd;

	@JsonProperty("poStaticBfdAttr")
	public StaticBfdInfo poStaticBfdAttr;

	/**
	 * Holds a result for this single entry, separate from the ErrInfoReturn result that the
	 * response classes carry.
	 */
	@JsonProperty("poResult")
	public SingleReturn poResult;

	@JsonProperty("oEvpnEsiKey")
	public void setOEvpnEsiKey(UniResID oEvpnEsiKey) {
		this.oEvpnEsiKey = oEvpnEsiKey;
	}

	@JsonProperty("strIfName")
	public void setStrIfName(String strIfName) {
		this.strIfName = strIfName;
	}

	@JsonProperty("poEsi")
	public void setPoEsi(String poEsi) {
		this.poEsi = poEsi;
	}

	@JsonProperty("lstEsiTrackPeer")
	public void setLstEsiTrackPeer(List<EvpnEsiTrackPeerInfo> lstEsiTrackPeer) {
		this.lstEsiTrackPeer = lstEsiTrackPeer;
	}

	@JsonProperty("poEsRecoveryTimer")
	public void setPoEsRecoveryTimer(Long poEsRecoveryTimer) {
		this.poEsRecoveryTimer = poEsRecoveryTimer;
	}

	@JsonProperty("poTrackBfd")
	public void setPoTrackBfd(String poTrackBfd) {
		this.poTrackBfd = poTrackBfd;
	}

	@JsonProperty("poStaticBfdAttr")
	public void setPoStaticBfdAttr(StaticBfdInfo poStaticBfdAttr) {
		this.poStaticBfdAttr = poStaticBfdAttr;
	}

	@JsonProperty("poResult")
	public void setPoResult(SingleReturn poResult) {
		this.poResult = poResult;
	}

	
	public UniResID getOEvpnEsiKey() {
		return this.oEvpnEsiKey;
	}

	
	public String getStrIfName() {
		return this.strIfName;
	}

	
	public String getPoEsi() {
		return this.poEsi;
	}

	
	public List<EvpnEsiTrackPeerInfo> getLstEsiTrackPeer() {
		return this.lstEsiTrackPeer;
	}

	
	public Long getPoEsRecoveryTimer() {
		return this.poEsRecoveryTimer;
	}

	
	public String getPoTrackBfd() {
		return this.poTrackBfd;
	}

	
	public StaticBfdInfo getPoStaticBfdAttr() {
		return this.poStaticBfdAttr;
	}

	
	public SingleReturn getPoResult() {
		return this.poResult;
	}
}
