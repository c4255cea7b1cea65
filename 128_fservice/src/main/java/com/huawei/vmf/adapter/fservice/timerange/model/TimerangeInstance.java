/*
 * Model object for the TIMERANGE feature describing one time range by name, with an activation
 * status and two collections of absolute and periodic ranges. The add methods append to those
 * collections and create them on first use, while the setters replace them outright. Identity for
 * equals and hashCode is the base VmfMO state plus timeRangeName only.
 */
package com.huawei.vmf.adapter.fservice.timerange.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public class TimerangeInstance extends VmfMO
{
    private static final long serialVersionUID = -2560473512579471160L;
    
    public void addAbsoluteRanges(Collection<AbsoluteRange> value)
    {
        // Creates the list lazily so a caller can append without first calling setAbsoluteRanges.
        // If a collection was set earlier, items go into that same caller-supplied collection. A
        // null value makes addAll throw NullPointerException.
        if (null == absoluteRanges)
        {
            absoluteRanges = new ArrayList<AbsoluteRange>();
        }
        
        absoluteRanges.addAll(value);
    }
    
    public void addPeriodRanges(Collection<PeriodRange> value)
    {
        // Uses the same lazy creation as for absolute ranges; the two collections are independent
        // of each other.
        if (null == periodRanges)
        {
            periodRanges = new ArrayList<PeriodRange>();
        }
        
        periodRanges.addAll(value);
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.TIMERANGE;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Base fields are compared first, so two instances with the same name but different
        // inherited state are unequal.
        if (!super.equals(obj))
        {
            return false;
        }
        // The exact class comparison keeps a subclass instance from equalling a plain
        // TimerangeInstance.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TimerangeInstance other = (TimerangeInstance)obj;
        // activeStatus and both range collections take no part, so instances that differ only
        // there are equal.
        return Objects.equals(timeRangeName, other.timeRangeName);
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the same field that equals uses. For example, a base hash of 7 and a null name
        // give 31 * 7 + 0 = 217.
        result = prime * result + ((timeRangeName == null) ? 0 : timeRangeName.hashCode());
        return result;
    }
    
    /**
     * timeRangeName 设备上显示的时间段实例名称
     */
    public static final String TIMERANGE_NAME = "timeRangeName";
    
    /**
     * 时间段激活状态
     */
    public static final String ACTIVE_STATUS = "activeStatus";
    
    /**
     * absoluteRanges 绝对时间范围
     */
    public static final String ABSOLUTE_RANGES = "absoluteRanges";
    
    /**
     * 周期时间范围
     */
    public static final String PERIOD_RANGES = "periodRanges";
    
    /**
     * 时间段激活状态的枚举值
     */
    public static final class ACTIVE_STATUS_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer ACTIVE = 0;// 激活
        
        public static final Integer NOT_IN_SERVICE = 1;// 不在服务时间段
        
        public static final Integer NOT_READY = 2;// 还没到服务时间段
        
    }
    
    public String getTimeRangeName()
    {
        return timeRangeName;
    }
    
    public Integer getActiveStatus()
    {
        return activeStatus;
    }
    
    public Collection<AbsoluteRange> getAbsoluteRanges()
    {
        return absoluteRanges;
    }
    
    public Collection<PeriodRange> getPeriodRanges()
    {
        return periodRanges;
    }
    
    public void setTimeRangeName(String timeRangeName)
    {
        this.timeRangeName = timeRangeName;
    }
    
    public void setActiveStatus(Integer activeStatus)
    {
        this.activeStatus = activeStatus;
    }
    
    public void setAbsoluteRanges(Collection<AbsoluteRange> absoluteRanges)
    {
        this.absoluteRanges = absoluteRanges;
    }
    
    public void setPeriodRanges(Collection<PeriodRange> periodRanges)
    {
        this.periodRanges = periodRanges;
    }
    
    private String timeRangeName;
    
    private Integer activeStatus;
    
    private Collection<AbsoluteRange> absoluteRanges;
    
    private Collection<PeriodRange> periodRanges;
}
