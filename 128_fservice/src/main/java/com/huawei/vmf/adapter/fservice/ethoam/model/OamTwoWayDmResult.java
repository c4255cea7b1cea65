/*
 * Holds the summary of a two-way delay measurement on a single interface: minimum, maximum and
 * average delay and jitter as nullable Long values, next to a collection of per-sample
 * OamTwoWayDmData rows. It only stores state. It reports FLEXETHCROSS as its feature and declares
 * no equals or hashCode, so equality is whatever VmfMO provides. The string constants match the
 * names of the delay and jitter fields.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;

/** 
 * 双端延时历史结果表<br>
 * 
 */
public class OamTwoWayDmResult extends VmfMO
{

    /** 
     * 双端延时最小时延<br>
     */
    public static final String DELAYMIN = "delayMin";

    /** 
     * 双端延时最大时延<br>
     */
    public static final String DELAYMAX = "delayMax";

    /** 
     * 双端延时平均时延<br>
     */
    public static final String DELAYAVG = "delayAvg";

    /** 
     * 双端延时最小延时抖动<br>
     */
    public static final String JITTERMIN = "jitterMin";

    /** 
     * 双端延时最大延时抖动<br>
     */
    public static final String JITTERMAX = "jitterMax";

    /** 
     * 双端延时平均延时抖动<br>
     */
    public static final String JITTERAVG = "jitterAvg";

    /** 
     * serialVersionUID<br>
     */
    private static final long serialVersionUID = -4403456333645051366L;

    /** 
     * 接口名<br>
     */
    private String ifName;

    /** 
     * 双端延时最小时延<br>
     */
    private Long delayMin;

    /** 
     * 双端延时最大时延<br>
     */
    private Long delayMax;

    /** 
     * 双端延时平均时延<br>
     */
    private Long delayAvg;

    /** 
     * 双端延时最小延时抖动<br>
     */
    private Long jitterMin;

    /** 
     * 双端延时最大延时抖动<br>
     */
    private Long jitterMax;

    /** 
     * 双端延时平均延时抖动<br>
     */
    private Long jitterAvg;

    /**
     * Sample rows for this result. The field is null until the setter runs, and the getter returns
     * the stored reference itself, so callers share one collection with this object.
     */
    private Collection<OamTwoWayDmData> twoWayDmDatas;

    /**  
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.FLEXETHCROSS;
    }

    public String getIfName()
    {
        return ifName;
    }

    /**
     * Statistics are boxed Longs that start out null. Unboxing an unset value into a primitive
     * long throws a NullPointerException, so check for null before doing arithmetic.
     */
    public Long getDelayMin()
    {
        return delayMin;
    }

    public Long getDelayMax()
    {
        return delayMax;
    }

    public Long getDelayAvg()
    {
        return delayAvg;
    }

    public Long getJitterMin()
    {
        return jitterMin;
    }

    public Long getJitterMax()
    {
        return jitterMax;
    }

    public Long getJitterAvg()
    {
        return jitterAvg;
    }

    public Collection<OamTwoWayDmData> getTwoWayDmDatas()
    {
        return twoWayDmDatas;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setDelayMin(Long delayMin)
    {
        this.delayMin = delayMin;
    }

    public void setDelayMax(Long delayMax)
    {
        this.delayMax = delayMax;
    }

    public void setDelayAvg(Long delayAvg)
    {
        this.delayAvg = delayAvg;
    }

    public void setJitterMin(Long jitterMin)
    {
        this.jitterMin = jitterMin;
    }

    public void setJitterMax(Long jitterMax)
    {
        this.jitterMax = jitterMax;
    }

    public void setJitterAvg(Long jitterAvg)
    {
        this.jitterAvg = jitterAvg;
    }

    /**
     * Keeps the given collection by reference, with no copy and no null check.
     */
    public void setTwoWayDmDatas(Collection<OamTwoWayDmData> twoWayDmDatas)
    {
        this.twoWayDmDatas = twoWayDmDatas;
    }

}
