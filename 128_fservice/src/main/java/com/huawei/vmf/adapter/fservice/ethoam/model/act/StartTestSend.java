/*
 * Carries the settings for starting a send-side test from a local MEP, identified by MD name, MA
 * name and MEP ID, toward a remote MEP given by ID and MAC address. It also carries the traffic
 * options: lock level, mode, out-of-service flag, packet size, pattern, priority and rate. The
 * object reports FeatureName.Y1731. Equality and hashing use only the five identity values on top
 * of VmfMO's own. Integer codes for mode and pattern are listed in the nested constant classes.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartTestSend extends VmfMO {
    
    private static final long serialVersionUID = 3720150634213606362L;
    
    /**
     * Each string constant holds the exact field name it matches; note RMEP_MAC is "rmepMAC", with
     * MAC in upper case.
     */
    public static final String LCK_LEVEL = "lckLevel";
    
    public static final String MA_NAME = "maName";
    
    public static final String MD_NAME = "mdName";
    
    public static final String MEP_ID = "mepId";
    
    public static final String MODE = "mode";
    
    public static final String OUT_OF_SERVICE = "outOfService";
    
    public static final String PACKET_SIZE = "packetSize";
    
    public static final String PATTERN = "pattern";
    
    public static final String PRIORITY = "priority";
    
    public static final String RATE_VALUE = "rateValue";
    
    public static final String RMEP_ID = "rmepId";
    
    public static final String RMEP_MAC = "rmepMAC";

    private Integer lckLevel;
    
    private String maName;
    
    private String mdName;
    
    private Integer mepId;
    
    /**
     * Holds a MODE_ENUM code, 0 for one-way or 1 for two-way, or null when unset.
     */
    private Integer mode;
    
    /**
     * A Boolean rather than a boolean, so it can be null as well as true or false.
     */
    private Boolean outOfService;
    
    private Integer packetSize;
    
    /**
     * Holds one of the PATTERN_ENUM codes 0 through 7, or null when unset.
     */
    private Integer pattern;
    
    private Integer priority;
    
    /**
     * The only Long field here, so setRateValue takes a Long and cannot be given an Integer
     * without conversion.
     */
    private Long rateValue;
    
    private Integer rmepId;
    
    private String rmepMAC;

    /**
     * Compares mdName, maName, mepId, rmepId and rmepMAC after the parent and exact-class checks.
     * The other seven fields (lckLevel, mode, outOfService, packetSize, pattern, priority,
     * rateValue) are ignored, so two requests that differ only in packet size or rate are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        StartTestSend other = (StartTestSend)obj;
        return Objects.equals(mdName, other.mdName) && Objects.equals(maName, other.maName)
            && Objects.equals(mepId, other.mepId) && Objects.equals(rmepId, other.rmepId)
            && Objects.equals(rmepMAC, other.rmepMAC);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    /**
     * Hashes the same five fields equals compares, in the order mdName, maName, mepId, rmepId,
     * rmepMAC, each step computing 31 * result plus the field hash, with 0 for null. Example: with
     * a parent hash of 1 and all five null, the result is 31^5 = 28629151.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((mdName == null) ? 0 : mdName.hashCode());
        result = prime * result + ((maName == null) ? 0 : maName.hashCode());
        result = prime * result + ((mepId == null) ? 0 : mepId.hashCode());
        result = prime * result + ((rmepId == null) ? 0 : rmepId.hashCode());
        result = prime * result + ((rmepMAC == null) ? 0 : rmepMAC.hashCode());
        return result;
    }

    public Integer getLckLevel()
    {
        return lckLevel;
    }

    public String getMaName()
    {
        return maName;
    }

    public String getMdName()
    {
        return mdName;
    }

    public Integer getMepId()
    {
        return mepId;
    }

    public Integer getMode()
    {
        return mode;
    }

    public Boolean getOutOfService()
    {
        return outOfService;
    }

    public Integer getPacketSize()
    {
        return packetSize;
    }

    public Integer getPattern()
    {
        return pattern;
    }

    public Integer getPriority()
    {
        return priority;
    }

    public Long getRateValue()
    {
        return rateValue;
    }

    public Integer getRmepId()
    {
        return rmepId;
    }

    public String getRmepMAC()
    {
        return rmepMAC;
    }

    public void setLckLevel(Integer lckLevel)
    {
        this.lckLevel = lckLevel;
    }

    public void setMaName(String maName)
    {
        this.maName = maName;
    }

    public void setMdName(String mdName)
    {
        this.mdName = mdName;
    }

    public void setMepId(Integer mepId)
    {
        this.mepId = mepId;
    }

    public void setMode(Integer mode)
    {
        this.mode = mode;
    }

    public void setOutOfService(Boolean outOfService)
    {
        this.outOfService = outOfService;
    }

    public void setPacketSize(Integer packetSize)
    {
        this.packetSize = packetSize;
    }

    public void setPattern(Integer pattern)
    {
        this.pattern = pattern;
    }

    public void setPriority(Integer priority)
    {
        this.priority = priority;
    }

    public void setRateValue(Long rateValue)
    {
        this.rateValue = rateValue;
    }

    public void setRmepId(Integer rmepId)
    {
        this.rmepId = rmepId;
    }

    public void setRmepMAC(String rmepMAC)
    {
        this.rmepMAC = rmepMAC;
    }

    /**
     * Integer codes for the mode field: ONE_WAY is 0 and TWO_WAY is 1.
     */
    public static final class MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer ONE_WAY = 0;
        public static final Integer TWO_WAY = 1;
    }

    /**
     * Integer codes for the pattern field. They are declared out of numeric order, but the values
     * 0 through 7 each appear exactly once.
     */
    public static final class PATTERN_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer PRBS_NO_CRC = 2;
        public static final Integer PRBS_WITH_CRC = 3;
        public static final Integer ZERO_WITH_CRC = 1;
        public static final Integer ZERO_NO_CRC = 0;
        public static final Integer AA_NO_CRC = 5;
        public static final Integer FF_NO_CRC = 6;
        public static final Integer PATTERN_ENUM_55_NO_CRC = 4;
        public static final Integer MULTI_FLOW = 7;
    }
}
