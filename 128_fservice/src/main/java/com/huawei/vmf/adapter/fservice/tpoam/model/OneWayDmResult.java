/*
 * Holds the summary of a one-way delay test for one MEG under the MPLSTPOAM feature. It keeps sent
 * and received frame counts, minimum, maximum and average delay and jitter, and the per-frame
 * OneWayDmData records. Counts and statistics are BigInteger values set by the caller, and nothing
 * here computes them from the records, so they can disagree with oneWayDmDatas if set separately.
 * Identity rests on the superclass plus megName, the same key its records carry.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Objects;

public class OneWayDmResult extends VmfMO
{
    private static final long serialVersionUID = -5871693962999532308L;

    public static final String MEG_NAME = "megName";

    public static final String SEND_PKT_NUM = "sendPktNum";

    public static final String RECV_PKT_NUM = "recvPktNum";

    public static final String DELAY_MIN = "delayMin";

    public static final String DELAY_MAX = "delayMax";

    public static final String DELAY_AVG = "delayAvg";

    public static final String JITTER_MIN = "jitterMin";

    public static final String JITTER_MAX = "jitterMax";

    public static final String JITTER_AVG = "jitterAvg";

    /**
     * Names the collection of per-frame records; unlike the other constants, it labels a
     * collection rather than a single value.
     */
    public static final String ONE_WAY_DM_DATAS = "oneWayDmDatas";

    private String megName;

    /**
     * 发送的测量帧数量
     */
    private BigInteger sendPktNum;

    /**
     * 接收的测量帧数量
     */
    private BigInteger recvPktNum;

    /**
     * 单向时延最小值
     */
    private BigInteger delayMin;

    /**
     * 单向时延最大值
     */
    private BigInteger delayMax;

    /**
     * 单向时延平均值
     */
    private BigInteger delayAvg;

    /**
     * 单向最小时延抖动
     */
    private BigInteger jitterMin;

    /**
     * 单向最大时延抖动
     */
    private BigInteger jitterMax;

    /**
     * 单向平均时延抖动
     */
    private BigInteger jitterAvg;

    /**
     * 测量帧数据
     */
    private Collection<OneWayDmData> oneWayDmDatas;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Returns 31 times the superclass hash plus megName's hash; statistics and records are left
     * out, matching equals.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }

    /**
     * Two results with the same megName and equal superclass parts are equal even when their
     * counts, delays or record collections differ.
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
        OneWayDmResult other = (OneWayDmResult)obj;
        return Objects.equals(megName, other.megName);
    }

    public String getMegName()
    {
        return megName;
    }

    public BigInteger getSendPktNum()
    {
        return sendPktNum;
    }

    public BigInteger getRecvPktNum()
    {
        return recvPktNum;
    }

    public BigInteger getDelayMin()
    {
        return delayMin;
    }

    public BigInteger getDelayMax()
    {
        return delayMax;
    }

    public BigInteger getDelayAvg()
    {
        return delayAvg;
    }

    public BigInteger getJitterMin()
    {
        return jitterMin;
    }

    public BigInteger getJitterMax()
    {
        return jitterMax;
    }

    public BigInteger getJitterAvg()
    {
        return jitterAvg;
    }

    /**
     * Returns the stored collection itself, or null when never set, so changes made through it
     * alter this result.
     */
    public Collection<OneWayDmData> getOneWayDmDatas()
    {
        return oneWayDmDatas;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    /**
     * The count and statistic setters take any BigInteger, including negative values or a received
     * count above the sent count, with no check.
     */
    public void setSendPktNum(BigInteger sendPktNum)
    {
        this.sendPktNum = sendPktNum;
    }

    public void setRecvPktNum(BigInteger recvPktNum)
    {
        this.recvPktNum = recvPktNum;
    }

    public void setDelayMin(BigInteger delayMin)
    {
        this.delayMin = delayMin;
    }

    public void setDelayMax(BigInteger delayMax)
    {
        this.delayMax = delayMax;
    }

    public void setDelayAvg(BigInteger delayAvg)
    {
        this.delayAvg = delayAvg;
    }

    public void setJitterMin(BigInteger jitterMin)
    {
        this.jitterMin = jitterMin;
    }

    public void setJitterMax(BigInteger jitterMax)
    {
        this.jitterMax = jitterMax;
    }

    public void setJitterAvg(BigInteger jitterAvg)
    {
        this.jitterAvg = jitterAvg;
    }

    /**
     * Keeps the caller's collection reference without copying, so later changes by the caller show
     * up here; null is accepted.
     */
    public void setOneWayDmDatas(Collection<OneWayDmData> oneWayDmDatas)
    {
        this.oneWayDmDatas = oneWayDmDatas;
    }
}
