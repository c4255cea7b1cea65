/*
 * Describes one TLV entry of a PTP port, filed under the CLOCKSYNC feature. It holds the entry's
 * source name, numeric TLV type and info string. Identity is the base object's equality plus
 * device ID, VR ID, source name and TLV type. The info text is a payload that is left out of both
 * equals and hashCode.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpPortTlvInfo extends VmfMO
{
    private static final long serialVersionUID = 7518949338739714325L;
    
    public static final String PTP_SRC_NAME = "ptpSrcName";
    public static final String PTP_TLV_TYPE = "ptpTlvType";
    public static final String PTP_TLV_INFO = "ptpTlvInfo";

    /**
     * Ptp Src name 
     */
    private String ptpSrcName;
    
    /**
     * Ptp tlv type
     */
    private Integer ptpTlvType;
    
    /**
     * Ptp Tlv Info
     */
    private String ptpTlvInfo;

    /*
     * hashcode
     */
    @Override
    public int hashCode()
    {
        // Mixes only the base hash, source name and TLV type, the same keys equals compares, so
        // equal objects get equal hashes. Entries that differ only in ptpTlvInfo land in the same
        // bucket.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result
                + ((ptpSrcName == null) ? 0 : ptpSrcName.hashCode());
        result = prime * result
                + ((ptpTlvType == null) ? 0 : ptpTlvType.hashCode());
        return result;
    }

    /*
     * equals
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        if (!super.equals(obj))
        {
            return false;
        }
        
        // An exact class match is required, so a subclass instance never equals a PtpPortTlvInfo
        // even when all keys match.
        if (!this.getClass().equals(obj.getClass()))
        {
            return false;
        }
        

        PtpPortTlvInfo that = (PtpPortTlvInfo)obj;
        
        // a missing devID or vrID never matches
        if (null == this.getDevID() || !this.getDevID().equals(that.getDevID()))
        {
            return false;
        }

        if (null == this.getVrID() || !this.getVrID().equals(that.getVrID()))
        {
            return false;
        }

        // These three branches give null-safe equality. Two null names match. A null name and
        // "eth1" do not. "eth1" and "eth1" match. The second branch is reached only when this name
        // is null or differs, so it never adds a match beyond the first.
        boolean isPtpSrcNameEqual = false;
        
        if (null != this.ptpSrcName && this.ptpSrcName.equals(that.getPtpSrcName()))
        {
            isPtpSrcNameEqual = true;
        }
        else if (null != that.getPtpSrcName() && that.getPtpSrcName().equals(this.ptpSrcName))
        {
            isPtpSrcNameEqual = true;
        } 
        else if (null == this.ptpSrcName && null == that.getPtpSrcName())
        {
            isPtpSrcNameEqual = true;
        }
        else
        {
            isPtpSrcNameEqual = false;
        }
        
        // The TLV type is compared the same null-safe way as the source name, for example null
        // with null matches and 1 with null does not.
        boolean isPtpTlvTypeEqual = false;
        
        if (null != this.ptpTlvType && this.ptpTlvType.equals(that.getPtpTlvType()))
        {
            isPtpTlvTypeEqual = true;
        }
        else if (null != that.getPtpTlvType() && that.getPtpTlvType().equals(this.ptpTlvType))
        {
            isPtpTlvTypeEqual = true;
        } 
        else if (null == this.ptpTlvType && null == that.getPtpTlvType())
        {
            isPtpTlvTypeEqual = true;
        }
        else
        {
            isPtpTlvTypeEqual = false;
        }
        
        // Both keys must match on top of the device and VR checks above. Two entries with equal
        // keys but different ptpTlvInfo count as equal.
        return isPtpTlvTypeEqual && isPtpSrcNameEqual;
    }

    /*
     * internal feature name
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.CLOCKSYNC;
    }

    public String getPtpSrcName()
    {
        return ptpSrcName;
    }
    
    public Integer getPtpTlvType()
    {
        return ptpTlvType;
    }
    
    public String getPtpTlvInfo()
    {
        return ptpTlvInfo;
    }

    public void setPtpSrcName(String ptpSrcName)
    {
        this.ptpSrcName = ptpSrcName;
    }
    
    public void setPtpTlvType(Integer ptpTlvType)
    {
        this.ptpTlvType = ptpTlvType;
    }
    
    public void setPtpTlvInfo(String ptpTlvInfo)
    {
        this.ptpTlvInfo = ptpTlvInfo;
    }

  
}
