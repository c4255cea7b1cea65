/*
 * Carries a connection point's MAC address limit as a Jackson bean: maximum, rate and poOperMask
 * default to 0 and poExAttrList to an empty list. Unknown JSON keys are skipped on reading. Each
 * field has a getter and setter annotated with the field's own key, so field and accessors bind to
 * one JSON property.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;

import java.util.ArrayList;
import java.util.List;

/**
 * CTP mac地址限制
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SAPMacLimit
{
    /**
     * maximum
     */
   @JsonProperty("maximum")
    public Integer       maximum = 0;
    
    /**
     * rate
     */
   @JsonProperty("rate")
   public Integer       rate = 0;
    
    /**
     * poOperMask
     */
   @JsonProperty("poOperMask")
   public Integer       poOperMask = 0;
    
    /**
     * expand list
     */
   @JsonProperty("poExAttrList")
   public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();
    
	@JsonProperty("maximum")
    public Integer getMaximum()
    {
        return maximum;
    }
    
	@JsonProperty("rate")
    public Integer getRate()
    {
        return rate;
    }
    
	@JsonProperty("poOperMask")
    public Integer getPoOperMask()
    {
        return poOperMask;
    }
    
	@JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList()
    {
        // Returns the stored list reference rather than a copy, so a caller adding attributes
        // changes this object directly.
        return poExAttrList;
    }
    
	@JsonProperty("maximum")
    public void setMaximum(Integer maximum)
    {
        this.maximum = maximum;
    }
    
	@JsonProperty("rate")
    public void setRate(Integer rate)
    {
        this.rate = rate;
    }
    
	@JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask)
    {
        this.poOperMask = poOperMask;
    }
    
	@JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList)
    {
        // Null is stored as given and replaces the empty default list, so later getPoExAttrList
        // callers must handle null.
        this.poExAttrList = poExAttrList;
    }
    
    
}
