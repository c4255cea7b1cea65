/*
 * Holds the summary of a one-way delay measurement on a single interface: minimum, maximum and
 * average delay and jitter as nullable Long values, alongside a collection of per-sample
 * OamOneWayDmData rows. It only stores state. It reports FLEXETHCROSS as its feature and declares
 * no equals or hashCode of its own, so it inherits whatever equality VmfMO has. The string
 * constants match the names of the delay and jitter fields.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;

/** 
 * 单端延时历史结果表<br>
 * 
 */
public class OamOneWayDmResult extends VmfMO
{

    /** 
     * 单端延时最小时延<br>
     */
    public static final String DELAYMIN = "delayMin";

    /** 
     * 单端延最大时延<br>
     */
    public static final String DELAYMAX = "delayMax";

    /** 
     * 单端延时平均时延<br>
     */
    public static final String DELAYAVG = "delayAvg";

    /** 
     * 单端延时最小延时抖动<br>
     */
    public static final String JITTERMIN = "jitterMin";

    /** 
     * 单端延时最大延时抖动<br>
     */
    public static final String JITTERMAX = "jitterMax";

    /** 
     * 单端延时平均延时抖动<br>
     */
    public static final String JITTERAVG = "jitterAvg";

    /** 
     * serialVersionUID<br>
     */
    private static final long serialVersionUID = -81164613049968195L;

    /** 
     * 接口名<br>
     */
    private String ifName;

    /** 
     * 单端延时最小时延<br>
     */
    private Long delayMin;

    /** 
     * 单端延最大时延<br>
     */
    private Long delayMax;

    /** 
     * 单端延时平均时延<br>
     */
    private Long delayAvg;

    /** 
     * 单端延时最小延时抖动<br>
     */
    private Long jitterMin;

    /** 
     * 单端延时最大延时抖动<br>
     */
    private Long jitterMax;

    /** 
     * 单端延时平均延时抖动<br>
     */
    private Long jitterAvg;

    /**
     * Per-sample rows for this result. The field stays null until setOneWayDmDatas is called, and
     * the getter hands back the same reference, so a change made through either one is seen by the
     * other.
     */
    private Collection<OamOneWayDmData> oneWayDmDatas;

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
     * Each statistic is a boxed Long, so null means the value was never set. Callers that unbox
     * into a long must check for null first, or they get a NullPointerException.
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

    public Collection<OamOneWayDmData> getOneWayDmDatas()
    {
        return oneWayDmDatas;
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
     * Stores the caller's collection as it is, with no copy and no null check.
     */
    public void setOneWayDmDatas(Collection<OamOneWayDmData> oneWayDmDatas)
    {
        this.oneWayDmDatas = oneWayDmDatas;
    }

}
