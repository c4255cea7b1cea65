/*
 * Holds a two-way DM result under one megName. Its parts are measure-mode and status codes, sent
 * and received packet counts, minimum, maximum and average delay and jitter as BigInteger values,
 * and a collection of TwoWayDmData records. Nothing here computes the summary values from the
 * records; each is set and read on its own, so the caller keeps them consistent. Equality and
 * hashing use the superclass state plus megName only, and getFeatureName always reports MPLSTPOAM.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Objects;

public class TwoWayDmResult extends VmfMO
{

    private static final long serialVersionUID = 3874624566013803549L;

    /**
     * String keys, one per field, each spelling the name of the field it matches below.
     */
    public static final String MEG_NAME = "megName";

    public static final String MEASURE_MODE = "measureMode";

    public static final String STATUS = "status";

    public static final String SEND_PKT_NUM = "sendPktNum";

    public static final String RECV_PKT_NUM = "recvPktNum";

    public static final String DELAY_MIN = "delayMin";

    public static final String DELAY_MAX = "delayMax";

    public static final String DELAY_AVG = "delayAvg";

    public static final String JITTER_MIN = "jitterMin";

    public static final String JITTER_MAX = "jitterMax";

    public static final String JITTER_AVG = "jitterAvg";

    public static final String TWO_WAY_DM_DATAS = "twoWayDmDatas";

    private String megName;

    /**
     * An Integer code from MEASURE_MODE_ENUM, where 0 is ON_DEMAND and 1 is PROACTIVE. The setter
     * does not check it.
     */
    private Integer measureMode;

    /**
     * An Integer code from STATUS_ENUM, where 0 is FINISHED and 1 is WORKING; null when unset.
     */
    private Integer status;

    /**
     * The counts and the delay and jitter values are BigInteger, so arithmetic on them uses
     * methods such as subtract, and any of them may be null when unset.
     */
    private BigInteger sendPktNum;

    private BigInteger recvPktNum;

    private BigInteger delayMin;

    private BigInteger delayMax;

    private BigInteger delayAvg;

    private BigInteger jitterMin;

    private BigInteger jitterMax;

    private BigInteger jitterAvg;

    /**
     * There is no add method here. The setter stores the caller's collection as given, and the
     * getter hands the same reference back, possibly null.
     */
    private Collection<TwoWayDmData> twoWayDmDatas;

    /**
     * A holder of boxed Integer codes rather than a Java enum, so compare them with equals instead
     * of ==.
     */
    public static final class STATUS_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer FINISHED = 0;

        public static final Integer WORKING = 1;
    }

    /**
     * Boxed codes for measureMode, compared the same way as the STATUS_ENUM codes.
     */
    public static final class MEASURE_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer ON_DEMAND = 0;

        public static final Integer PROACTIVE = 1;
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only megName is mixed into the superclass hash; none of the counts or statistics take
        // part.
        result = prime * result
                + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Delegates to VmfMO first, so whatever state it compares must also match.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TwoWayDmResult other = (TwoWayDmResult) obj;

        // Two results with the same megName and equal superclass state are equal even when their
        // counts, statistics or records differ.
        return Objects.equals(this.megName, other.megName);
    }

    /**
     * @return the megName
     */
    public String getMegName()
    {
        return megName;
    }

    /**
     * @return the measureMode
     */
    public Integer getMeasureMode()
    {
        return measureMode;
    }

    /**
     * @return the status
     */
    public Integer getStatus()
    {
        return status;
    }

    /**
     * @return the sendPktNum
     */
    public BigInteger getSendPktNum()
    {
        return sendPktNum;
    }

    /**
     * @return the recvPktNum
     */
    public BigInteger getRecvPktNum()
    {
        return recvPktNum;
    }

    /**
     * @return the delayMin
     */
    public BigInteger getDelayMin()
    {
        return delayMin;
    }

    /**
     * @return the delayMax
     */
    public BigInteger getDelayMax()
    {
        return delayMax;
    }

    /**
     * @return the delayAvg
     */
    public BigInteger getDelayAvg()
    {
        return delayAvg;
    }

    /**
     * @return the jitterMin
     */
    public BigInteger getJitterMin()
    {
        return jitterMin;
    }

    /**
     * @return the jitterMax
     */
    public BigInteger getJitterMax()
    {
        return jitterMax;
    }

    /**
     * @return the jitterAvg
     */
    public BigInteger getJitterAvg()
    {
        return jitterAvg;
    }

    /**
     * @return the twoWayDmDatas
     */
    public Collection<TwoWayDmData> getTwoWayDmDatas()
    {
        // Returns the stored collection itself, so changes made through it show up in this result.
        return twoWayDmDatas;
    }

    /**
     * @param megName
     *            the megName to set
     */
    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    /**
     * @param measureMode
     *            the measureMode to set
     */
    public void setMeasureMode(Integer measureMode)
    {
        this.measureMode = measureMode;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(Integer status)
    {
        this.status = status;
    }

    /**
     * @param sendPktNum
     *            the sendPktNum to set
     */
    public void setSendPktNum(BigInteger sendPktNum)
    {
        this.sendPktNum = sendPktNum;
    }

    /**
     * @param recvPktNum
     *            the recvPktNum to set
     */
    public void setRecvPktNum(BigInteger recvPktNum)
    {
        this.recvPktNum = recvPktNum;
    }

    /**
     * @param delayMin
     *            the delayMin to set
     */
    public void setDelayMin(BigInteger delayMin)
    {
        this.delayMin = delayMin;
    }

    /**
     * @param delayMax
     *            the delayMax to set
     */
    public void setDelayMax(BigInteger delayMax)
    {
        this.delayMax = delayMax;
    }

    /**
     * @param delayAvg
     *            the delayAvg to set
     */
    public void setDelayAvg(BigInteger delayAvg)
    {
        this.delayAvg = delayAvg;
    }

    /**
     * @param jitterMin
     *            the jitterMin to set
     */
    public void setJitterMin(BigInteger jitterMin)
    {
        this.jitterMin = jitterMin;
    }

    /**
     * @param jitterMax
     *            the jitterMax to set
     */
    public void setJitterMax(BigInteger jitterMax)
    {
        this.jitterMax = jitterMax;
    }

    /**
     * @param jitterAvg
     *            the jitterAvg to set
     */
    public void setJitterAvg(BigInteger jitterAvg)
    {
        this.jitterAvg = jitterAvg;
    }

    /**
     * @param twoWayDmDatas
     *            the twoWayDmDatas to set
     */
    public void setTwoWayDmDatas(Collection<TwoWayDmData> twoWayDmDatas)
    {
        // Stores the reference without copying, replacing any earlier collection, and null is
        // accepted.
        this.twoWayDmDatas = twoWayDmDatas;
    }

}
