/*
 * Holds twelve optional values that are read from or written to JSON, each in a public field whose
 * key is fixed by @JsonProperty. Unknown keys in the input are skipped rather than rejected. A key
 * missing from the input leaves its field at null. The setters and getters only store and return
 * the field, with no checks and no links between values. The types are boxed Integer, Long and
 * String, so null always means the value was not given.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.esimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * Unknown properties are ignored, so input with keys this class lacks still binds the named keys
 * instead of failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StaticBfdInfo extends VmfJsonObject
{

    /**
     * This is a boxed Integer, not an int, so a missing key stays null and can be told apart from
     * an explicit 0.
     */
    @JsonProperty("poCompOperMask")
    public Integer poCompOperMask=null;
    
    @JsonProperty("strSessionName")
    public String strSessionName=null;
    
    @JsonProperty("poPeerIp")
    public String poPeerIp=null;
    
    @JsonProperty("poSourceIp")
    public String poSourceIp=null;
    
    @JsonProperty("poTrackInterface")
    public String poTrackInterface=null;
    
    /**
     * This is a Long rather than an Integer, so numbers past the 32-bit signed range, such as
     * 3000000000, still bind without overflow.
     */
    @JsonProperty("poLocalDiscr")
    public Long poLocalDiscr=null;
    
    @JsonProperty("poRemoteDiscr")
    public Long poRemoteDiscr=null;
    
    @JsonProperty("poMinTxInt")
    public Integer poMinTxInt=null;
    
    @JsonProperty("poMinRxInt")
    public Integer poMinRxInt=null;
    
    @JsonProperty("poDetectMulti")
    public Integer poDetectMulti=null;
    
    /**
     * This is kept as a String, so whatever text the input sends is stored unchanged, with no
     * check against allowed values.
     */
    @JsonProperty("iCreateType")
    public String iCreateType=null;
    
    @JsonProperty("ilinkType")
    public String ilinkType=null;
    
    
    
    /**
     * poCompOperMask
     *
     */
    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer poCompOperMask) 
    {
         // Jackson calls this annotated setter when it reads the key, so any check added here
         // would apply to parsed input. Null is accepted and stored as is.
         this.poCompOperMask = poCompOperMask;
    }
    
    /**
     * strSessionName
     *
     */
    @JsonProperty("strSessionName")
    public void setStrSessionName(String strSessionName) 
    {
         this.strSessionName = strSessionName;
    }
    
    
    /**
     * poPeerIp
     *
     */
    @JsonProperty("poPeerIp")
    public void setPoPeerIp(String poPeerIp) 
    {
         this.poPeerIp = poPeerIp;
    }
    
    
    /**
     * poSourceIp
     *
     */
    @JsonProperty("poSourceIp")
    public void setPoSourceIp(String poSourceIp) 
    {
         this.poSourceIp = poSourceIp;
    }
    

    /**
     * poTrackInterface
     *
     */
    @JsonProperty("poTrackInterface")
    public void setPoTrackInterface(String poTrackInterface) 
    {
         this.poTrackInterface = poTrackInterface;
    }
    

    /**
     * poLocalDiscr
     *
     */
    @JsonProperty("poLocalDiscr")
    public void setPoLocalDiscr(Long poLocalDiscr) 
    {
         this.poLocalDiscr = poLocalDiscr;
    }
    
    /**
     * poRemoteDiscr
     *
     */
    @JsonProperty("poRemoteDiscr")
    public void setPoRemoteDiscr(Long poRemoteDiscr) 
    {
         this.poRemoteDiscr = poRemoteDiscr;
    }
    

    /**
     * poMinTxInt
     *
     */
    @JsonProperty("poMinTxInt")
    public void setPoMinTxInt(Integer poMinTxInt) 
    {
         this.poMinTxInt = poMinTxInt;
    }
    

    /**
     * poMinRxInt
     *
     */
    @JsonProperty("poMinRxInt")
    public void setPoMinRxInt(Integer poMinRxInt) 
    {
         this.poMinRxInt = poMinRxInt;
    }
    


    /**
     * poDetectMulti
     *
     */
    @JsonProperty("poDetectMulti")
    public void setPoDetectMulti(Integer poDetectMulti) 
    {
         this.poDetectMulti = poDetectMulti;
    }
    

    /**
     * iCreateType
     *
     */
    @JsonProperty("iCreateType")
    public void setICreateType(String iCreateType) 
    {
         this.iCreateType = iCreateType;
    }
    
    /**
     * ilinkType
     *
     */
    @JsonProperty("ilinkType")
    public void setIlinkType(String ilinkType) 
    {
         this.ilinkType = ilinkType;
    }
    

    /**
     * Returns the field as stored, which is null when the key was absent from the input.
     */
    public Integer getPoCompOperMask() {
        return poCompOperMask;
    }

    public String getStrSessionName() {
        return strSessionName;
    }

    public String getPoPeerIp() {
        return poPeerIp;
    }

    public String getPoSourceIp() {
        return poSourceIp;
    }

    public String getPoTrackInterface() {
        return poTrackInterface;
    }

    /**
     * This may return null, so a caller that unboxes the result to long must check it first to
     * avoid a NullPointerException.
     */
    public Long getPoLocalDiscr() {
        return poLocalDiscr;
    }

    public Long getPoRemoteDiscr() {
        return poRemoteDiscr;
    }

    public Integer getPoMinTxInt() {
        return poMinTxInt;
    }

    public Integer getPoMinRxInt() {
        return poMinRxInt;
    }

    public Integer getPoDetectMulti() {
        return poDetectMulti;
    }

    public String getICreateType() {
        return iCreateType;
    }

    public String getIlinkType() {
        return ilinkType;
    }
}
