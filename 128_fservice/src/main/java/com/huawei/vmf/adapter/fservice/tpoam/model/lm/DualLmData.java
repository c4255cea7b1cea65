/*
 * Carries one recent two-way frame loss result for a MEG. It holds lost-frame counts and
 * percentage text for the local and remote ends, plus an error code. Each record is identified by
 * megName and the measurement index, and both are added to the inherited identity in hashing and
 * equality. The percentages are strings, so they must be parsed before any numeric comparison.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model.lm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 双向丢包数据 mplsTpOamDlmRecentTable
 * 
 */
public class DualLmData extends VmfMO
{
    private static final long serialVersionUID = -6241832291689059737L;
    
    /**
     * Each key string equals the name of the field it labels; for example, DLM_LOST_RMT is
     * "dlmLossRmt" and EERROR is "errorInfo". Keep keys and fields in step when renaming.
     */
    public static final String MEG_NAME = "megName";
    
    public static final String INDEX = "index";
    
    public static final String DLM_LOSS_LCL = "dlmLossLcl";
    
    public static final String DLM_LOSS_LCLRAT = "dlmLossLclRat";
    
    public static final String DLM_LOST_RMT = "dlmLossRmt";
    
    public static final String DLM_LOSSRMTRAT = "dlmLossRmtRat";
    
    public static final String EERROR = "errorInfo";
    
    /**
     * MEG名字
     */
    private String megName;
    
    /**
     * 当前测量序号
     */
    private Long index;
    
    /**
     * 本端丢失的帧数
     */
    private Long dlmLossLcl;
    
    /**
     * 本端丢失帧占所有帧的百分比
     */
    private String dlmLossLclRat;
    
    /**
     * 对端丢失的帧数
     */
    private Long dlmLossRmt;
    
    /**
     * 对端丢失帧占所有帧的百分比
     */
    private String dlmLossRmtRat;
    
    /**
     * 错误码
     */
    private Integer errorInfo;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Adds index and then megName to the inherited hash, with each null adding 0, so rows of
        // one MEG from different measurement rounds usually hash apart.
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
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
        DualLmData other = (DualLmData)obj;
        // Both the MEG name and the index must match, so two rounds of the same MEG are distinct
        // records.
        return Objects.equals(this.megName, other.megName) && Objects.equals(this.index, other.index);
    }
    
    public String getMegName()
    {
        return megName;
    }
    
    public Long getIndex()
    {
        return index;
    }
    
    public Long getDlmLossLcl()
    {
        // Boxed Long, so a missing count is null and cannot be unboxed.
        return dlmLossLcl;
    }
    
    public String getDlmLossLclRat()
    {
        // The percentage is kept as text; parse it before doing arithmetic or ordering.
        return dlmLossLclRat;
    }
    
    public Long getDlmLossRmt()
    {
        return dlmLossRmt;
    }
    
    public String getDlmLossRmtRat()
    {
        return dlmLossRmtRat;
    }
    
    public Integer getErrorInfo()
    {
        return errorInfo;
    }
    
    public void setMegName(String megName)
    {
        this.megName = megName;
    }
    
    public void setIndex(Long index)
    {
        this.index = index;
    }
    
    public void setDlmLossLcl(Long dlmLossLcl)
    {
        this.dlmLossLcl = dlmLossLcl;
    }
    
    public void setDlmLossLclRat(String dlmLossLclRat)
    {
        this.dlmLossLclRat = dlmLossLclRat;
    }
    
    public void setDlmLossRmt(Long dlmLossRmt)
    {
        this.dlmLossRmt = dlmLossRmt;
    }
    
    public void setDlmLossRmtRat(String dlmLossRmtRat)
    {
        this.dlmLossRmtRat = dlmLossRmtRat;
    }
    
    public void setErrorInfo(Integer errorInfo)
    {
        this.errorInfo = errorInfo;
    }
}
