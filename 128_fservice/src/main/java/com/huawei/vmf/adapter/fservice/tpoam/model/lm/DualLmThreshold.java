/*
 * Holds the two loss-rate alarm thresholds for one MEG as BigInteger values, under the MPLSTPOAM
 * feature. Hashing and equality add only megName to the inherited identity, so the threshold
 * values never affect either. The setters store whatever they receive, including null, without
 * range checks.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model.lm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

/**
 * 双向丢包告警阈值
 * 
 */
public class DualLmThreshold extends VmfMO
{
    private static final long serialVersionUID = 7777557750071637343L;
    
    public static final String MEG_NAME = "megName";
    
    public static final String DLM_THRESHOLD_1 = "dlmThreshold1";
    
    public static final String DLM_THRESHOLD_2 = "dlmThreshold2";
    
    /**
     * MEG名字
     */
    private String megName;
    
    /**
     * 边缘丢包率告警阈值
     */
    private BigInteger dlmThreshold1;
    
    /**
     * 中间节点丢包率告警阈值
     */
    private BigInteger dlmThreshold2;
    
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
        // For example, an inherited hash of 2 with a null megName gives 62.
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
        DualLmThreshold other = (DualLmThreshold)obj;
        // Two null MEG names count as equal, consistent with both hashing to 0.
        return Objects.equals(this.megName, other.megName);
    }
    
    public String getMegName()
    {
        return megName;
    }
    
    public BigInteger getDlmThreshold1()
    {
        // BigInteger has no comparison operators; compare thresholds with compareTo, and check for
        // null first since the field may be unset.
        return dlmThreshold1;
    }
    
    public BigInteger getDlmThreshold2()
    {
        return dlmThreshold2;
    }
    
    public void setMegName(String megName)
    {
        this.megName = megName;
    }
    
    public void setDlmThreshold1(BigInteger dlmThreshold1)
    {
        this.dlmThreshold1 = dlmThreshold1;
    }
    
    public void setDlmThreshold2(BigInteger dlmThreshold2)
    {
        this.dlmThreshold2 = dlmThreshold2;
    }
}
