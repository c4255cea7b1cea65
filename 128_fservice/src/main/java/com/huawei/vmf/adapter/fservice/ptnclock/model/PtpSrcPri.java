/*
 * Priority entry of a PTP clock source under CLOCKSYNC, keyed by the parent's identity plus the
 * clock source name, its only field.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Priority entry of a PTP clock source, identified by the parent's fields plus ptpClkSrcName.
 */
public class PtpSrcPri extends VmfMO
{
    private static final long serialVersionUID = -4120581230917265543L;
    
    private String ptpClkSrcName; // 时钟源名称
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.CLOCKSYNC;
    }
    
    @Override
    public int hashCode()
    {
        // Combines the parent's hash with the name's, 0 for a null name, matching equals so equal
        // objects hash alike.
        return 31 * super.hashCode() + ((ptpClkSrcName == null) ? 0 : ptpClkSrcName.hashCode());
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj) || getClass() != obj.getClass())
        {
            return false;
        }
        PtpSrcPri other = (PtpSrcPri)obj;
        // Two null names are equal; otherwise String.equals decides, after the parent's equals and
        // the exact-class check have passed.
        return (ptpClkSrcName == null) ? other.ptpClkSrcName == null : ptpClkSrcName.equals(other.ptpClkSrcName);
    }
    
    public String getPtpClkSrcName()
    {
        return ptpClkSrcName;
    }
    
    public void setPtpClkSrcName(String ptpClkSrcName)
    {
        this.ptpClkSrcName = ptpClkSrcName;
    }
}
