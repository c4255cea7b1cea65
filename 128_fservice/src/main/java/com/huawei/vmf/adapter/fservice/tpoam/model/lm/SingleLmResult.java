/*
 * Holds one SingleLm query result for a MEG: measure mode and status codes, sent and received
 * packet counts, remote and local loss ratios and counts as minimum, maximum and average, and a
 * collection of SingleLmData entries. Equality and hashing use only the inherited VmfMO state plus
 * the device ID and MEG name, never the measured values. The SingleLmData collection is either
 * replaced through its setter or grown through addSingleDatas, which creates the list on first
 * use. The string constants give the exact field names as keys.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model.lm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * singlelm查询结果
 * 
 */
public class SingleLmResult extends VmfMO
{
    private static final long serialVersionUID = 1778936777961893604L;

    /**
     * Each key is the exact name of the field it refers to, e.g. RMT_LOSS_RATIO_MIN is
     * "rmtLossRatioMin"; no keys are declared here for the local (lcl) fields.
     */
    public static final String MEG_NAME = "megName";
    public static final String MEASURE_MODE = "measureMode";
    public static final String STATUS = "status";
    public static final String SEND_PKT_NUM = "sendPktNum";
    public static final String RECV_PKT_NUM = "recvPktNum";
    public static final String RMT_LOSS_RATIO_MIN = "rmtLossRatioMin";
    public static final String RMT_LOSS_RATIO_MAX = "rmtLossRatioMax";
    public static final String RMT_LOSS_RATIO_AVG = "rmtLossRatioAvg";
    public static final String RMT_LOSS_COUNT_MIN = "rmtLossCountMin";
    public static final String RMT_LOSS_COUNT_MAX = "rmtLossCountMax";
    public static final String RMT_LOSS_COUNT_AVG = "rmtLossCountAvg";
    /**
     * Key for the singleLmDatas collection, the only non-scalar field.
     */
    public static final String SINGLE_LM_DATAS = "singleLmDatas";
    
    /**
     * MEG名称
     */
    private String megName;

    /**
     * 测量模式
     */
    private Integer measureMode;

    /**
     * 检测状态
     */
    private Integer status;

    /**
     * 发送报文个数
     */
    private BigInteger sendPktNum;

    /**
     * 接收报文个数
     */
    private BigInteger recvPktNum;
    
    /**
     * 远端丢包率最小值
     */
    private BigInteger rmtLossRatioMin;

    /**
     * 远端丢包率最大值
     */
    private BigInteger rmtLossRatioMax;

    /**
     * 远端丢包率平均值
     */
    private BigInteger rmtLossRatioAvg;

    /**
     * 远端丢包数最小值
     */
    private BigInteger rmtLossCountMin;

    /**
     * 远端丢包数最大值
     */
    private BigInteger rmtLossCountMax;

    /**
     * 远端丢包数平均值
     */
    private BigInteger rmtLossCountAvg;
    
    /**
     * Near-End丢包数平均值
     */
    private BigInteger lclLossCountAvg;
    
    /**
     * Near-End丢包率平均值(百万分之一)
     */
    private BigInteger lclLossRatioAvg;

    /**
     * Near-End丢包数最小值
     */
    private BigInteger lclLossCountMin;
    
    /**
     * Near-End丢包率最小值(百万分之一)
     */
    private BigInteger lclLossRatioMin;

    /**
     * Near-End丢包数最大值
     */
    private BigInteger lclLossCountMax;
    
    /**
     * Near-End丢包率最大值(百万分之一)
     */
    private BigInteger lclLossRatioMax;
    
    /**
     * singleLm数据报文列表
     */
    private Collection<SingleLmData> singleLmDatas;

    /**
     * Tags the result with the MPLSTPOAM feature, the same value SingleLmSend and
     * SingleLmThreshold return.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Appends the given entries to singleLmDatas, creating the list if needed; unlike
     * setSingleLmDatas it keeps what was already there.
     */
    public void addSingleDatas(Collection<SingleLmData> lmDatas)
    {
        // CollectionUtils.isEmpty is true for null as well as empty input, so both are a no-op and
        // a null field stays null.
        if (CollectionUtils.isEmpty(lmDatas))
        {
            return;
        }
        
        // Only creates the list on the first non-empty add; if a collection was already set
        // through setSingleLmDatas, items go into that same object.
        if (null == singleLmDatas)
        {
            this.singleLmDatas = new ArrayList<SingleLmData>();
        }
        
        // Appends in the input's iteration order and keeps duplicates, e.g. adding a list of 3 and
        // then a list of 2 gives 5 items.
        this.singleLmDatas.addAll(lmDatas);
    }

    /**
     * Folds the device ID and MEG name into the inherited hash with multiplier 31, null parts
     * counting as 0: with parent hash h the result is 31*(31*h + devIdHash) + megNameHash.
     * Counters and ratios do not take part, matching equals.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }

    /**
     * Equal only when the inherited comparison passes, the classes are identical and both device
     * ID and MEG name match, so a newer result for the same MEG on the same device equals an older
     * one.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The inherited comparison runs first; obj is only dereferenced for its class after that
        // check passes.
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class match rather than instanceof, so a subclass instance never equals a plain
        // SingleLmResult.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SingleLmResult other = (SingleLmResult)obj;
        // Objects.equals treats two null device IDs, or two null MEG names, as equal.
        return Objects.equals(this.getDevID(), other.getDevID())
                && Objects.equals(this.megName, other.megName);
    }
    
    /**
     * Code values for the status field; status is an Integer that may be null, so compare with
     * FINISHED.equals(status) rather than unboxing it.
     */
    public static final class STATUS_ENUM
    {
        private static final long serialVersionUID = 1L;

        // 检测完毕
        public static final Integer FINISHED = 0;

        // 检测进行中
        public static final Integer WORKING = 1;
    }

    /**
     * Code values for the measureMode field, compared the same way as the status codes.
     */
    public static final class MEASURE_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        // 按需测量
        public static final Integer ON_DEMAND = 0;

        // 主动测量
        public static final Integer PROACTIVE = 1;

    }

    public String getMegName()
    {
        return megName;
    }

    public Integer getMeasureMode()
    {
        return measureMode;
    }

    public Integer getStatus()
    {
        return status;
    }

    public BigInteger getSendPktNum()
    {
        return sendPktNum;
    }

    public BigInteger getRecvPktNum()
    {
        return recvPktNum;
    }

    public BigInteger getRmtLossRatioMin()
    {
        return rmtLossRatioMin;
    }

    public BigInteger getRmtLossRatioMax()
    {
        return rmtLossRatioMax;
    }

    public BigInteger getRmtLossRatioAvg()
    {
        return rmtLossRatioAvg;
    }

    public BigInteger getRmtLossCountMin()
    {
        return rmtLossCountMin;
    }

    public BigInteger getRmtLossCountMax()
    {
        return rmtLossCountMax;
    }

    public BigInteger getRmtLossCountAvg()
    {
        return rmtLossCountAvg;
    }

    public BigInteger getLclLossCountAvg()
    {
        return lclLossCountAvg;
    }

    /**
     * Per-million value, so 25000 means 25000/1000000 = 2.5% local loss.
     */
    public BigInteger getLclLossRatioAvg()
    {
        return lclLossRatioAvg;
    }

    public BigInteger getLclLossCountMin()
    {
        return lclLossCountMin;
    }

    public BigInteger getLclLossRatioMin()
    {
        return lclLossRatioMin;
    }

    public BigInteger getLclLossCountMax()
    {
        return lclLossCountMax;
    }

    public BigInteger getLclLossRatioMax()
    {
        return lclLossRatioMax;
    }

    /**
     * Returns the stored collection itself; it stays null until it is set or addSingleDatas
     * receives a non-empty input.
     */
    public Collection<SingleLmData> getSingleLmDatas()
    {
        return singleLmDatas;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    public void setMeasureMode(Integer measureMode)
    {
        this.measureMode = measureMode;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setSendPktNum(BigInteger sendPktNum)
    {
        this.sendPktNum = sendPktNum;
    }

    public void setRecvPktNum(BigInteger recvPktNum)
    {
        this.recvPktNum = recvPktNum;
    }

    public void setRmtLossRatioMin(BigInteger rmtLossRatioMin)
    {
        this.rmtLossRatioMin = rmtLossRatioMin;
    }

    public void setRmtLossRatioMax(BigInteger rmtLossRatioMax)
    {
        this.rmtLossRatioMax = rmtLossRatioMax;
    }

    public void setRmtLossRatioAvg(BigInteger rmtLossRatioAvg)
    {
        this.rmtLossRatioAvg = rmtLossRatioAvg;
    }

    public void setRmtLossCountMin(BigInteger rmtLossCountMin)
    {
        this.rmtLossCountMin = rmtLossCountMin;
    }

    public void setRmtLossCountMax(BigInteger rmtLossCountMax)
    {
        this.rmtLossCountMax = rmtLossCountMax;
    }

    public void setRmtLossCountAvg(BigInteger rmtLossCountAvg)
    {
        this.rmtLossCountAvg = rmtLossCountAvg;
    }

    public void setLclLossCountAvg(BigInteger lclLossCountAvg)
    {
        this.lclLossCountAvg = lclLossCountAvg;
    }

    public void setLclLossRatioAvg(BigInteger lclLossRatioAvg)
    {
        this.lclLossRatioAvg = lclLossRatioAvg;
    }

    public void setLclLossCountMin(BigInteger lclLossCountMin)
    {
        this.lclLossCountMin = lclLossCountMin;
    }

    public void setLclLossRatioMin(BigInteger lclLossRatioMin)
    {
        this.lclLossRatioMin = lclLossRatioMin;
    }

    public void setLclLossCountMax(BigInteger lclLossCountMax)
    {
        this.lclLossCountMax = lclLossCountMax;
    }

    public void setLclLossRatioMax(BigInteger lclLossRatioMax)
    {
        this.lclLossRatioMax = lclLossRatioMax;
    }

    /**
     * Replaces the reference outright, dropping anything added before; later addSingleDatas calls
     * append into the collection passed here.
     */
    public void setSingleLmDatas(Collection<SingleLmData> singleLmDatas)
    {
        this.singleLmDatas = singleLmDatas;
    }
    
}
