/*
 * Records the link state of a PTP clock source, together with its clock ID, for the clock-sync
 * feature. Equality and hashing rest only on the inherited VmfMO part plus ptpClkSrcName. A record
 * whose link goes from 0 to 1, or whose clock ID changes, still equals and hashes like its earlier
 * copy.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpSrcLinkState extends VmfMO
{
    private static final long serialVersionUID = -3889316392543402449L;
    
    public static final String PTP_CLK_SRC_NAME = "ptpClkSrcName";
    
    public static final String PTP_CLK_ID = "ptpClkId";
    
    /**
     * The key text is "ptpClkLinkstate" with a lower-case s, matching the field name rather than
     * the constant name.
     */
    public static final String PTP_CLK_LINK_STATE = "ptpClkLinkstate";
    
    private String ptpClkSrcName; // 时钟源名称
    
    private String ptpClkId; // 时钟ID
    
    // PTP链路状态：0（down）；1（up）
    private Integer ptpClkLinkstate;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.CLOCKSYNC;
    }
    
    /**
     * Uses the same 31-based mix as the PTP port TLV and compensation models. For example, a super
     * hash of 4 and a null name give 124.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ptpClkSrcName == null) ? 0 : ptpClkSrcName.hashCode());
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        PtpSrcLinkState other = (PtpSrcLinkState)obj;
        // The name comparison is null-safe: a null name equals only another null name, and a
        // non-null name uses String.equals.
        if (ptpClkSrcName == null)
        {
            return other.ptpClkSrcName == null;
        }
        return ptpClkSrcName.equals(other.ptpClkSrcName);
    }
    
    public String getPtpClkSrcName()
    {
        return ptpClkSrcName;
    }
    
    public String getPtpClkId()
    {
        return ptpClkId;
    }
    
    public Integer getPtpClkLinkstate()
    {
        return ptpClkLinkstate;
    }
    
    public void setPtpClkSrcName(String ptpClkSrcName)
    {
        this.ptpClkSrcName = ptpClkSrcName;
    }
    
    public void setPtpClkId(String ptpClkId)
    {
        this.ptpClkId = ptpClkId;
    }
    
    public void setPtpClkLinkstate(Integer ptpClkLinkstate)
    {
        this.ptpClkLinkstate = ptpClkLinkstate;
    }
    
    /**
     * 内部类：PTP链路状态枚举
     * 
     */
    public static final class PTP_CLK_LINKSTATE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer UP = 1;
        
        public static final Integer DOWN = 0;
    }
}
