/*
 * Holds one measurement-frame record from a one-way delay test: its index, one-way delay, delay
 * variation and an errorInfo code from ERROR_INFO_ENUM. OneWayDmResult gathers these records in
 * its oneWayDmDatas collection. Equality and hashing rest only on the superclass plus megName.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;

public class OneWayDmData extends VmfMO
{
    private static final long serialVersionUID = 4103932646151935407L;

    public static final String MEG_NAME = "megName";

    public static final String INDEX = "index";

    public static final String ONE_DELAY = "oneDelay";

    public static final String ONE_DELAY_VAR = "oneDelayVar";

    public static final String ERROR_INFO = "errorInfo";

    private String megName;

    /**
     * 序号
     */
    private BigInteger index;

    /**
     * 单程时延
     */
    private BigInteger oneDelay;

    /**
     * 单程时延抖动
     */
    private BigInteger oneDelayVar;

    /**
     * 错误的单程丢包/时延结果
     */
    private Integer errorInfo;

    /**
     * For super hash h and megName hash m the result is 31h + m, with m = 0 when megName is null.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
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
        OneWayDmData other = (OneWayDmData)obj;

        // Null-aware comparison of megName, the same as Objects.equals: two nulls match, and null
        // against a name does not. index is not compared, so two records of the same MEG with
        // different index values are equal when the superclass agrees.
        if (megName == null)
        {
            if (other.megName != null)
            {
                return false;
            }
        }
        else if (!megName.equals(other.megName))
        {
            return false;
        }

        return true;
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    public String getMegName()
    {
        return megName;
    }

    public BigInteger getIndex()
    {
        return index;
    }

    public BigInteger getOneDelay()
    {
        return oneDelay;
    }

    public BigInteger getOneDelayVar()
    {
        return oneDelayVar;
    }

    public Integer getErrorInfo()
    {
        return errorInfo;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    /**
     * index and the delay values are BigInteger, so they hold any size without overflow. The
     * setters store them with no checks.
     */
    public void setIndex(BigInteger index)
    {
        this.index = index;
    }

    public void setOneDelay(BigInteger oneDelay)
    {
        this.oneDelay = oneDelay;
    }

    public void setOneDelayVar(BigInteger oneDelayVar)
    {
        this.oneDelayVar = oneDelayVar;
    }

    public void setErrorInfo(Integer errorInfo)
    {
        this.errorInfo = errorInfo;
    }

    /**
     * Codes for errorInfo: 0 is VALID, 1 is INVALID_LOSS, 2 is INVALID_DELAY.
     */
    public static final class ERROR_INFO_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer VALID = 0;

        public static final Integer INVALID_LOSS = 1;

        public static final Integer INVALID_DELAY = 2;
    }
}
