/*
 * Holds one FlexE channel's delay-measurement setup and results. It stores String enable switches
 * and send frequencies for one-way and two-way measurement, and Long minimum, maximum and average
 * values of delay and jitter in each direction. All fields are set and read exactly as given, with
 * no unit conversion and no check that the minimum, average and maximum are ordered, so a null
 * result means the value was never filled in. Equality and hashing combine the superclass with the
 * flexeIf name, and getFeatureName returns FeatureName.FLEXETHCROSS.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * flexe通道DM时延配置及时延抖动统计
 *
 */
public class FlexEthOamDm extends VmfMO
{
    /**
     * The five string constants spell the names of the five setting fields; the twelve Long result
     * fields have none.
     */
    public static final String FLEXEIF = "flexeIf";
    
    public static final String ONEWAYDLYENABLE = "oneWayDlyEnable";
    
    public static final String ONEWAYDLYFREQ = "oneWayDlyFreq";
    
    public static final String TWOWAYDLYENABLE = "twoWayDlyEnable";
    
    public static final String TWOWAYDLYFREQ = "twoWayDlyFreq";
    
    private static final long serialVersionUID = 8261898824317665668L;
    
    /**
     * 通道名称
     */
    private String flexeIf;
    
    /**
     * 单向时延使能
     */
    private String oneWayDlyEnable;
    
    /**
     * 单向时延发送频率
     */
    private String oneWayDlyFreq;
    
    /**
     * 双向时延使能
     */
    private String twoWayDlyEnable;
    
    /**
     * 双向时延发送频率
     */
    private String twoWayDlyFreq;
    
    /**
     * DM单向最小时延值
     */
    private Long oneWaydelayMin;
    
    /**
     * DM单向最大时延值
     */
    private Long oneWaydelayMax;
    
    /**
     * DM单向平均时延值
     */
    private Long oneWaydelayAvg;
    
    /**
     * DM单向最小抖动值
     */
    private Long oneWayjitterMin;
    
    /**
     * DM单向最大抖动值
     */
    private Long oneWayjitterMax;
    
    /**
     * DM单向平均抖动值
     */
    private Long oneWayjitterAvg;
    
    /**
     * DM双向最小时延值
     */
    private Long twoWaydelayMin;
    
    /**
     * DM双向最大时延值
     */
    private Long twoWaydelayMax;
    
    /**
     * DM双向平均时延值
     */
    private Long twoWaydelayAvg;
    
    /**
     * DM双向最小抖动值
     */
    private Long twoWayjitterMin;
    
    /**
     * DM双向最大抖动值
     */
    private Long twoWayjitterMax;
    
    /**
     * DM双向平均抖动值
     */
    private Long twoWayjitterAvg;

    @Override
    public FeatureName getFeatureName()
    {
        // This is the same tag FlexEthOam and FlexEthOamInfo return; the tag does not mark these
        // objects as delay records.
        return FeatureName.FLEXETHCROSS;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // The key matches equals: the superclass hash plus flexeIf, with null adding 0. Delay and
        // jitter values are left out, so refreshing them does not move the object in a hashed
        // collection.
        result = prime * result + ((flexeIf == null) ? 0 : flexeIf.hashCode());
        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Null and any other runtime class are rejected here, before super.equals is reached, so
        // this method never passes a null argument to the superclass.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        // The superclass must agree before the names are compared.
        if (!super.equals(o))
        {
            return false;
        }
        FlexEthOamDm that = (FlexEthOamDm)o;
        // With a null name, equality holds only when the other name is also null.
        if (flexeIf == null)
        {
            return that.flexeIf == null;
        }
        else
        {
            // super.equals is called a second time here, and the first call above had to return
            // true to reach this line; the name test then uses String.equals.
            return super.equals(o) && flexeIf.equals(that.flexeIf);
        }
    }

    /**
     * flexeIf
     * @return flexeIf
     */
    public String getFlexeIf()
    {
        return flexeIf;
    }
    
    /**
     * oneWayDlyEnable
     * @return oneWayDlyEnable
     */
    public String getOneWayDlyEnable()
    {
        // Enable switches and frequencies are strings, so no numeric range is checked on read or
        // write.
        return oneWayDlyEnable;
    }
    
    /**
     * oneWayDlyFreq
     * @return oneWayDlyFreq
     */
    public String getOneWayDlyFreq()
    {
        return oneWayDlyFreq;
    }
    
    /**
     * twoWayDlyEnable
     * @return twoWayDlyEnable
     */
    public String getTwoWayDlyEnable()
    {
        return twoWayDlyEnable;
    }
    
    /**
     * twoWayDlyFreq
     * @return twoWayDlyFreq
     */
    public String getTwoWayDlyFreq()
    {
        return twoWayDlyFreq;
    }
    
    /**
     * oneWaydelayMin
     * @return oneWaydelayMin
     */
    public Long getOneWaydelayMin()
    {
        // Results come back exactly as set; this class does not compute a minimum, maximum or
        // average from samples.
        return oneWaydelayMin;
    }
    
    /**
     * oneWaydelayMax
     * @return oneWaydelayMax
     */
    public Long getOneWaydelayMax()
    {
        return oneWaydelayMax;
    }
    
    /**
     * oneWaydelayAvg
     * @return oneWaydelayAvg
     */
    public Long getOneWaydelayAvg()
    {
        return oneWaydelayAvg;
    }
    
    /**
     * oneWayjitterMin
     * @return oneWayjitterMin
     */
    public Long getOneWayjitterMin()
    {
        return oneWayjitterMin;
    }
    
    /**
     * oneWayjitterMax
     * @return oneWayjitterMax
     */
    public Long getOneWayjitterMax()
    {
        return oneWayjitterMax;
    }
    
    /**
     * oneWayjitterAvg
     * @return oneWayjitterAvg
     */
    public Long getOneWayjitterAvg()
    {
        return oneWayjitterAvg;
    }
    
    /**
     * twoWaydelayMin
     * @return twoWaydelayMin
     */
    public Long getTwoWaydelayMin()
    {
        return twoWaydelayMin;
    }
    
    /**
     * twoWaydelayMax
     * @return twoWaydelayMax
     */
    public Long getTwoWaydelayMax()
    {
        return twoWaydelayMax;
    }
    
    /**
     * twoWaydelayAvg
     * @return twoWaydelayAvg
     */
    public Long getTwoWaydelayAvg()
    {
        return twoWaydelayAvg;
    }
    
    /**
     * twoWayjitterMin
     * @return twoWayjitterMin
     */
    public Long getTwoWayjitterMin()
    {
        return twoWayjitterMin;
    }
    
    /**
     * twoWayjitterMax
     * @return twoWayjitterMax
     */
    public Long getTwoWayjitterMax()
    {
        return twoWayjitterMax;
    }
    
    /**
     * twoWayjitterAvg
     * @return twoWayjitterAvg
     */
    public Long getTwoWayjitterAvg()
    {
        return twoWayjitterAvg;
    }
    
    /**
     * flexeIf
     * @param flexeIf flexeIf
     */
    public void setFlexeIf(String flexeIf)
    {
        // flexeIf is part of the hash. Changing it while the object sits in a HashSet, or is used
        // as a HashMap key, leaves the object under its old hash.
        this.flexeIf = flexeIf;
    }
    
    /**
     * oneWayDlyEnable
     * @param oneWayDlyEnable oneWayDlyEnable
     */
    public void setOneWayDlyEnable(String oneWayDlyEnable)
    {
        this.oneWayDlyEnable = oneWayDlyEnable;
    }
    
    /**
     * oneWayDlyFreq
     * @param oneWayDlyFreq oneWayDlyFreq
     */
    public void setOneWayDlyFreq(String oneWayDlyFreq)
    {
        this.oneWayDlyFreq = oneWayDlyFreq;
    }
    
    /**
     * twoWayDlyEnable
     * @param twoWayDlyEnable twoWayDlyEnable
     */
    public void setTwoWayDlyEnable(String twoWayDlyEnable)
    {
        this.twoWayDlyEnable = twoWayDlyEnable;
    }
    
    /**
     * twoWayDlyFreq
     * @param twoWayDlyFreq twoWayDlyFreq
     */
    public void setTwoWayDlyFreq(String twoWayDlyFreq)
    {
        this.twoWayDlyFreq = twoWayDlyFreq;
    }
    
    /**
     * oneWaydelayMin
     * @param oneWaydelayMin oneWaydelayMin
     */
    public void setOneWaydelayMin(Long oneWaydelayMin)
    {
        // No ordering is enforced among the min, max and avg setters, and each value is stored
        // independently of the others.
        this.oneWaydelayMin = oneWaydelayMin;
    }
    
    /**
     * oneWaydelayMax
     * @param oneWaydelayMax oneWaydelayMax
     */
    public void setOneWaydelayMax(Long oneWaydelayMax)
    {
        this.oneWaydelayMax = oneWaydelayMax;
    }
    
    /**
     * oneWaydelayAvg
     * @param oneWaydelayAvg oneWaydelayAvg
     */
    public void setOneWaydelayAvg(Long oneWaydelayAvg)
    {
        this.oneWaydelayAvg = oneWaydelayAvg;
    }
    
    /**
     * oneWayjitterMin
     * @param oneWayjitterMin oneWayjitterMin
     */
    public void setOneWayjitterMin(Long oneWayjitterMin)
    {
        this.oneWayjitterMin = oneWayjitterMin;
    }
    
    /**
     * oneWayjitterMax
     * @param oneWayjitterMax oneWayjitterMax
     */
    public void setOneWayjitterMax(Long oneWayjitterMax)
    {
        this.oneWayjitterMax = oneWayjitterMax;
    }
    
    /**
     * oneWayjitterAvg
     * @param oneWayjitterAvg oneWayjitterAvg
     */
    public void setOneWayjitterAvg(Long oneWayjitterAvg)
    {
        this.oneWayjitterAvg = oneWayjitterAvg;
    }
    
    /**
     * twoWaydelayMin
     * @param twoWaydelayMin twoWaydelayMin
     */
    public void setTwoWaydelayMin(Long twoWaydelayMin)
    {
        this.twoWaydelayMin = twoWaydelayMin;
    }
    
    /**
     * twoWaydelayMax
     * @param twoWaydelayMax twoWaydelayMax
     */
    public void setTwoWaydelayMax(Long twoWaydelayMax)
    {
        this.twoWaydelayMax = twoWaydelayMax;
    }
    
    /**
     * twoWaydelayAvg
     * @param twoWaydelayAvg twoWaydelayAvg
     */
    public void setTwoWaydelayAvg(Long twoWaydelayAvg)
    {
        this.twoWaydelayAvg = twoWaydelayAvg;
    }
    
    /**
     * twoWayjitterMin
     * @param twoWayjitterMin twoWayjitterMin
     */
    public void setTwoWayjitterMin(Long twoWayjitterMin)
    {
        this.twoWayjitterMin = twoWayjitterMin;
    }
    
    /**
     * twoWayjitterMax
     * @param twoWayjitterMax twoWayjitterMax
     */
    public void setTwoWayjitterMax(Long twoWayjitterMax)
    {
        this.twoWayjitterMax = twoWayjitterMax;
    }
    
    /**
     * twoWayjitterAvg
     * @param twoWayjitterAvg twoWayjitterAvg
     */
    public void setTwoWayjitterAvg(Long twoWayjitterAvg)
    {
        this.twoWayjitterAvg = twoWayjitterAvg;
    }
    
}
