/*
 * Represents one recent frame loss row for a MEG. It holds lost-frame counts for the local and
 * remote ends, their ratios as text, an error code and a composite type. The composite type marks
 * the row as single-ended or dual-ended data using COMPOSITE_TYPE_ENUM, so one class can carry
 * both. Identity combines the inherited state with device id, MEG name, index and composite type,
 * in hashing and equality alike. The same index can therefore exist once as single-ended and once
 * as dual-ended data for one MEG.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model.lm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

/**
 * 单向丢包实时数据 mplsTpOamSlmRecentTable
 * 
 */
public class SingleLmData extends VmfMO
{
    private static final long serialVersionUID = -3193650994734331638L;
    
    public static final String MEG_NAME = "megName";
    
    public static final String INDEX = "index";
    
    /**
     * These keys carry an slm prefix, such as "slmLossLcl", while the matching fields and
     * accessors are named without it, such as lossLcl.
     */
    public static final String LOSS_LCL = "slmLossLcl";
    
    public static final String LOSS_LCL_RAT = "slmLossLclRat";
    
    public static final String LOSS_RMT = "slmLossRmt";
    
    public static final String LOSS_RMT_RAT = "slmLossRmtRat";
    
    public static final String ERROR_INFO = "errorInfo";
    
    /**
     * 组合类型
     */
    public static final String COMPOSITE_TYPE = "compositeType";
    
    /**
     * MEG名字
     */
    private String megName;
    
    /**
     * 测量序号
     */
    private BigInteger index;
    
    /**
     * 近端丢包数
     */
    private Long lossLcl;
    
    /**
     * 近端丢包率
     */
    private String lossLclRat;
    
    /**
     * 远端丢包数
     */
    private Long lossRmt;
    
    /**
     * 远端丢包率
     */
    private String lossRmtRat;
    
    /**
     * 错误码
     */
    private Integer errorInfo;
    
    /**
     * 组合类型
     */
    private Integer compositeType;
    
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
        // Folds device id, MEG name, index and composite type into the hash in that order, with
        // each null adding 0. For example, an inherited hash of 0 with everything else null except
        // compositeType DUAL_LM_DATA (1) gives 1, while SINGLE_LM_DATA gives 0.
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        result = prime * result + ((compositeType == null) ? 0 : compositeType.hashCode());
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
        SingleLmData other = (SingleLmData)obj;
        // All four keys must match, and a null in one object matches only a null in the other.
        return Objects.equals(this.getDevID(), other.getDevID()) && Objects.equals(this.megName, other.megName)
            && Objects.equals(this.index, other.index) && Objects.equals(this.compositeType, other.compositeType);
    }
    
    public String getMegName()
    {
        return megName;
    }
    
    public BigInteger getIndex()
    {
        return index;
    }
    
    public Long getLossLcl()
    {
        return lossLcl;
    }
    
    public String getLossLclRat()
    {
        return lossLclRat;
    }
    
    public Long getLossRmt()
    {
        return lossRmt;
    }
    
    public String getLossRmtRat()
    {
        return lossRmtRat;
    }
    
    public Integer getErrorInfo()
    {
        // Compare against ERROR_INFO_ENUM; any value other than VALID (0) marks the loss or delay
        // figure as invalid.
        return errorInfo;
    }
    
    public Integer getCompositeType()
    {
        return compositeType;
    }
    
    public void setMegName(String megName)
    {
        this.megName = megName;
    }
    
    public void setIndex(BigInteger index)
    {
        this.index = index;
    }
    
    public void setLossLcl(Long lossLcl)
    {
        this.lossLcl = lossLcl;
    }
    
    public void setLossLclRat(String lossLclRat)
    {
        this.lossLclRat = lossLclRat;
    }
    
    public void setLossRmt(Long lossRmt)
    {
        this.lossRmt = lossRmt;
    }
    
    public void setLossRmtRat(String lossRmtRat)
    {
        this.lossRmtRat = lossRmtRat;
    }
    
    public void setErrorInfo(Integer errorInfo)
    {
        this.errorInfo = errorInfo;
    }
    
    public void setCompositeType(Integer compositeType)
    {
        this.compositeType = compositeType;
    }
    
    /**
     * 错误码
     * 
     */
    public static final class ERROR_INFO_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /** 有效 **/
        public static final Integer VALID = 0;
        
        /** Invalid Loss **/
        public static final Integer INVALID_LOSS = 1;
        
        /** Invalid Delay **/
        public static final Integer INVALID_DELAY = 2;
        
    }
    
    /**
     * 组合类型
     * 
     */
    public static final class COMPOSITE_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /** 单向丢包 **/
        public static final Integer SINGLE_LM_DATA = 0;
        
        /** 双向丢包 **/
        public static final Integer DUAL_LM_DATA = 1;
    }
}
