/*
 * Holds the near-end and far-end loss-ratio thresholds set for one MEG, both in parts per million,
 * with string keys naming the fields. equals compares the inherited VmfMO state and the MEG name
 * only. Values are stored as given by the setters, with no range check.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model.lm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

/**
 * 阈值
 *
 */
public class SingleLmThreshold extends VmfMO
{

    private static final long serialVersionUID = -5135057951966227442L;

    public static final String MEG_NAME = "megName";
    /**
     * Key for slmThreshold1, the near-end threshold, and the next key is for the far-end one.
     */
    public static final String SLM_THRESHOLD_1 = "slmThreshold1";
    public static final String SLM_THRESHOLD_2 = "slmThreshold2";
    
    /**
     * MEG名称
     */
    private String megName;

    /**
     * Near-End环回丢包率(百万分之一)，50000/1000000=5.000%
     */
    private BigInteger slmThreshold1;

    /**
     * Far-End环回丢包率(百万分之一)
     */
    private BigInteger slmThreshold2;

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Starts from the inherited hash and folds in slmThreshold1, slmThreshold2 and megName in that
     * order with multiplier 31, each null value counting as 0.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((slmThreshold1 == null) ? 0 : slmThreshold1.hashCode());
        result = prime * result + ((slmThreshold2 == null) ? 0 : slmThreshold2.hashCode());
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }

    /**
     * Identity returns at once; otherwise the inherited comparison must pass, the class must match
     * exactly, and the MEG names must be equal, two nulls counting as equal. The threshold values
     * are not compared.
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SingleLmThreshold other = (SingleLmThreshold)obj;
        return Objects.equals(this.megName, other.megName);
    }

    public String getMegName()
    {
        return megName;
    }

    public BigInteger getSlmThreshold1()
    {
        return slmThreshold1;
    }

    public BigInteger getSlmThreshold2()
    {
        return slmThreshold2;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    /**
     * Near-end value in parts per million, e.g. 1000 means 0.1%.
     */
    public void setSlmThreshold1(BigInteger slmThreshold1)
    {
        this.slmThreshold1 = slmThreshold1;
    }

    public void setSlmThreshold2(BigInteger slmThreshold2)
    {
        this.slmThreshold2 = slmThreshold2;
    }
    
}
