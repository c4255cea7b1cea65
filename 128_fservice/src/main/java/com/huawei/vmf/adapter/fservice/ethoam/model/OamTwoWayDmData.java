/*
 * Holds one sample row of a two-way delay measurement: its sequence index, delay and delay
 * variation, all kept as Strings exactly as set, with no parsing or range checks. It reports
 * FLEXETHCROSS as its feature and, declaring no equals or hashCode, inherits whatever equality
 * VmfMO has.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/** 
 * 双端延时历史数据表<br>
 * 
 */
public class OamTwoWayDmData extends VmfMO
{

    /** 
     * serialVersionUID<br>
     */
    private static final long serialVersionUID = 7980770093662875133L;

    /** 
     * 序号<br>
     */
    private String index;

    /** 
     * 双向时延<br>
     */
    private String twoDelay;

    /** 
     * 双向时延变化<br>
     */
    private String twoDelayVar;

    /**  
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.FLEXETHCROSS;
    }

    public String getIndex()
    {
        return index;
    }

    public String getTwoDelay()
    {
        return twoDelay;
    }

    public String getTwoDelayVar()
    {
        return twoDelayVar;
    }

    /**
     * Any string is accepted here, including null or empty.
     */
    public void setIndex(String index)
    {
        this.index = index;
    }

    public void setTwoDelay(String twoDelay)
    {
        this.twoDelay = twoDelay;
    }

    public void setTwoDelayVar(String twoDelayVar)
    {
        this.twoDelayVar = twoDelayVar;
    }

}
