/*
 * Holds one PTP port TLV record for the clock-sync feature: a clock source name, a numeric TLV
 * type and a TLV info string, on top of the device and VR identity inherited from VmfMO. The
 * public string constants have the same text as the field names, so callers can refer to
 * attributes by name. Equality and hashing use the inherited part plus source name and TLV type.
 * ptpTlvInfo is payload only, and changing it never alters equality or the hash.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpPortTlvInfo extends VmfMO
{
    
    private static final long serialVersionUID = -6262985250582105807L;

    public final static String PTP_SRC_NAME = "ptpSrcName";
    
    public final static String PTP_TLV_TYPE = "ptpTlvType";
    
    public final static String PTP_TLV_INFO = "ptpTlvInfo";
    
    //时钟源名称
    private String ptpSrcName;
    
    //ptp tlv 类型
    private Integer ptpTlvType;
    
    //ptp tlv 信息
    private String ptpTlvInfo;
    
    /**
     * Folds the superclass hash with the source name and TLV type, counting nulls as 0, which
     * matches the fields that equals compares. For example, a super hash of 1, a null name and
     * type 5 give 31*(31*1+0)+5 = 966.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ptpSrcName == null) ? 0 : ptpSrcName.hashCode());
        result = prime * result + ((ptpTlvType == null) ? 0 : ptpTlvType.hashCode());
        return result;
    }
    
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
        if (!getClass().equals(obj.getClass()))
        {
            return false;
        }
        PtpPortTlvInfo that = (PtpPortTlvInfo)obj;
        // The inherited device ID and VR ID must both be non-null and equal. If either is null on
        // this object, the result is false even when every other field matches.
        if (null != getDevID() && getDevID().equals(that.getDevID()))
        {
            if (null != getVrID() && getVrID().equals(that.getVrID()))
            {
                // These three branches amount to a null-safe comparison. Equal non-null names or
                // two nulls give true, while a name on one side and null on the other, such as "a"
                // versus null, falls through to false.
                boolean isPtpSrcNameEqual = false;
                if (this.ptpSrcName != null && this.ptpSrcName.equals(that.getPtpSrcName()))
                {
                    isPtpSrcNameEqual = true;
                }
                else
                {
                    if (that.getPtpSrcName() != null && that.getPtpSrcName().equals(this.ptpSrcName))
                    {
                        isPtpSrcNameEqual = true;
                    }
                    else
                    {
                        if (this.ptpSrcName == null && that.getPtpSrcName() == null)
                        {
                            isPtpSrcNameEqual = true;
                        }
                        else
                        {
                            isPtpSrcNameEqual = false;
                        }
                    }
                }
                // The TLV type follows the same null-safe rule, and Integer.equals compares
                // values, so two distinct Integer objects holding 5 match.
                boolean isPtpTlvTypeEqual = false;
                if (this.ptpTlvType != null && this.ptpTlvType.equals(that.getPtpTlvType())
                        || (that.getPtpTlvType() != null && that.getPtpTlvType().equals(this.ptpTlvType)))
                {
                    isPtpTlvTypeEqual = true;
                }
                else
                {
                    if (this.ptpTlvType == null && that.getPtpTlvType() == null)
                    {
                        isPtpTlvTypeEqual = true;
                    }
                    else
                    {
                        isPtpTlvTypeEqual = false;
                    }
                }
                return (isPtpTlvTypeEqual && isPtpSrcNameEqual);
            }
        }
        return false;
    }
    
    /**
     * Tags the record as part of the clock-sync feature, as every model here does.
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
