/*
 * Holds loop-detection data for a connection point, iBlockPriority and poOperMask, both defaulting
 * to 0, in a Jackson bean that ignores unknown keys and has no base class.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * CTP loop detect info,nbi transportEndPoint's loopInfo's membership
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SAPLoopDetectInfo
{
    /**
     * iBlockPriority
     */
	@JsonProperty("iBlockPriority")
    public Integer       iBlockPriority = 0;
    
    /**
     * poOperMask
     */
	@JsonProperty("poOperMask")
    public Integer       poOperMask = 0;
    
	/**
	 * The explicit key keeps the JSON name as iBlockPriority. By default Jackson would derive a
	 * lower-cased name from this getter.
	 */
	@JsonProperty("iBlockPriority")
    public Integer getIBlockPriority()
    {
        return iBlockPriority;
    }
    
    public void setIBlockPriority(Integer iBlockPriority)
    {
        this.iBlockPriority = iBlockPriority;
    }
    
	@JsonProperty("poOperMask")
    public Integer getPoOperMask()
    {
        return poOperMask;
    }
    
	@JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask)
    {
        this.poOperMask = poOperMask;
    }
    
}
