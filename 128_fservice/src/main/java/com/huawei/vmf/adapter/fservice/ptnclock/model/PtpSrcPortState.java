/*
 * Holds the reported PTP port state of a named clock source under the CLOCKSYNC feature, with the
 * clock ID and port number beside it. Identity is the parent's plus ptpClkSrcName: equals and
 * hashCode use only those, so the clock ID, port number and state are data rather than key, and an
 * object changed in them stays equal to its old copy.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Real PTP state of a clock source port, identified by the parent's fields plus ptpClkSrcName.
 */
public class PtpSrcPortState extends VmfMO
{
    private static final long serialVersionUID = 6285314736094513672L;
    
    private String ptpClkSrcName; // 时钟源名称
    
    private String ptpClkId; // 时钟ID
    
    private Integer ptpClkPortNum; // 时钟端口号
    
    // PTP端口实际状态，取值见PTP_REAL_PORT_STATE_ENUM
    private Integer ptpRealPortState;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.CLOCKSYNC;
    }
    
    /**
     * Only the name is hashed besides the parent's key, so a change of state keeps the hash the same.
     */
    @Override
    public int hashCode()
    {
        return 31 * super.hashCode() + ((ptpClkSrcName == null) ? 0 : ptpClkSrcName.hashCode());
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // The same-reference check returns early; the parent's equals runs next, then the
        // exact-class check, so a subclass instance never equals this class.
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj) || getClass() != obj.getClass())
        {
            return false;
        }
        PtpSrcPortState other = (PtpSrcPortState)obj;
        // Null-safe name comparison: two null names count as equal, a null and a non-null name do
        // not.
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
    
    public String getPtpClkId()
    {
        return ptpClkId;
    }
    
    public void setPtpClkId(String ptpClkId)
    {
        this.ptpClkId = ptpClkId;
    }
    
    public Integer getPtpClkPortNum()
    {
        return ptpClkPortNum;
    }
    
    public void setPtpClkPortNum(Integer ptpClkPortNum)
    {
        this.ptpClkPortNum = ptpClkPortNum;
    }
    
    public Integer getPtpRealPortState()
    {
        return ptpRealPortState;
    }
    
    public void setPtpRealPortState(Integer ptpRealPortState)
    {
        this.ptpRealPortState = ptpRealPortState;
    }
    
    /**
     * 内部类：PTP端口实际状态枚举（与时钟端口上报的状态取值相同）
     */
    public static final class PTP_REAL_PORT_STATE_ENUM
    {
        /**
         * The four state codes run from 1 to 4; a value outside them is stored as given, since
         * setPtpRealPortState does not check it.
         */
        public static final Integer MASTER = 1;
        
        public static final Integer SLAVE = 2;
        
        public static final Integer PASSIVE = 3;
        
        public static final Integer LISTENING = 4;
    }
}
