package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * AtmIPoA 模型
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AtmIPoA extends VmfJsonObject {
	/** ＯＰｔｉｏｎａｌ， 广播开关 */
	@JsonProperty("broadcast")
	public Boolean broadcast = false;

	/** ＯＰｔｉｏｎａｌ， inarp开关 */
	@JsonProperty("inarp")
	public Boolean inarp = false;

	/** ＯＰｔｉｏｎａｌ，　运行掩码 */
	@JsonProperty("poOperMask")
	public Integer poOperMask = 0;

	/** ＯＰｔｉｏｎａｌ，时间间隔 */
	@JsonProperty("interval")
	public Integer interval = 0;

	/** ＯＰｔｉｏｎａｌ，ａｔｍＭａｐＩＰ结构序列　 */
	@JsonProperty("mapIPList")
	public List<AtmMapIP> mapIPList = new ArrayList<AtmMapIP>();

	/**
	 * get broadcast Notes: ＯＰｔｉｏｎａｌ， 广播开关
	 * 
	 * @return the broadcast
	 */
	@JsonProperty("broadcast")
	public Boolean getBroadcast() {
		// Boolean fields default to false, but a JSON null sets them to null, so unboxing with if
		// (getBroadcast()) can throw.
		return broadcast;
	}

	/**
	 * get inarp Notes: ＯＰｔｉｏｎａｌ， inarp开关
	 * 
	 * @return the inarp
	 */
	@JsonProperty("inarp")
	public Boolean getInarp() {
		return inarp;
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
	 * get interval Notes: ＯＰｔｉｏｎａｌ，时间间隔
	 * 
	 * @return the interval
	 */
	@JsonProperty("interval")
	public Integer getInterval() {
		// Defaults to 0 when absent; no unit or range is checked here.
		return interval;
	}

	/**
	 * get mapIPList Notes: ＯＰｔｉｏｎａｌ，ａｔｍＭａｐＩＰ结构序列
	 * 
	 * @return the mapIPList
	 */
	@JsonProperty("mapIPList")
	public List<AtmMapIP> getMapIPList() {
		// Defaults to an empty list; each AtmMapIP entry carries its own broadcast flag and mask,
		// separate from the ones on this object.
		return mapIPList;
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
	 * set inarp Notes: ＯＰｔｉｏｎａｌ， inarp开关
	 * 
	 * @param inarp
	 *            the inarp to set
	 */
	@JsonProperty("inarp")
	public void setInarp(Boolean inarp) {
		this.inarp = inarp;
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
	 * set interval Notes: ＯＰｔｉｏｎａｌ，时间间隔
	 * 
	 * @param interval
	 *            the interval to set
	 */
	@JsonProperty("interval")
	public void setInterval(Integer interval) {
		this.interval = interval;
	}

	/**
	 * set mapIPList Notes: ＯＰｔｉｏｎａｌ，ａｔｍＭａｐＩＰ结构序列
	 * 
	 * @param mapIPList
	 *            the mapIPList to set
	 */
	@JsonProperty("mapIPList")
	public void setMapIPList(List<AtmMapIP> mapIPList) {
		this.mapIPList = mapIPList;
	}

}
