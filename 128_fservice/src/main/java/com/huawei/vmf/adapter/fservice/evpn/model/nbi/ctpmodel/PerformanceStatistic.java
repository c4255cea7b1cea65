/*
 * Holds a statistic switch, a mode and a list of name/value extra attributes, bound to JSON
 * through Jackson with unknown keys ignored. Unlike its siblings in this package, it does not
 * extend VmfJsonObject.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PerformanceStatistic {

    /**
     * Defaults to 0 when the key is absent.
     */
    @JsonProperty("statisticEnable")
    public Integer statisticEnable = 0;
	
    
    /**
     * Starts at null, unlike statisticEnable, so an absent mode stays distinguishable from a mode
     * sent as 0.
     */
    @JsonProperty("statisticMode")
    public Integer statisticMode = null;
	
    /**
     * Starts as an empty list. The getter hands back this same list and the setter replaces it, so
     * a JSON null leaves it null.
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList=new ArrayList<NameAndValueString>();

    @JsonProperty("statisticEnable")
	public Integer getStatisticEnable() {
		return statisticEnable;
	}

    @JsonProperty("statisticMode")
	public Integer getStatisticMode() {
		return statisticMode;
	}

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
		return poExAttrList;
	}

    @JsonProperty("statisticEnable")
	public void setStatisticEnable(Integer statisticEnable) {
		this.statisticEnable = statisticEnable;
	}

    @JsonProperty("statisticMode")
	public void setStatisticMode(Integer statisticMode) {
		this.statisticMode = statisticMode;
	}

    @JsonProperty("poExAttrList")
	public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
		this.poExAttrList = poExAttrList;
	}

}
