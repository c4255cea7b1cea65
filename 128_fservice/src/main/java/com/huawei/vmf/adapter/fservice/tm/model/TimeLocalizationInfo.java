/*
 * Aggregate for the TM feature that groups a DstInfo, a TimeZoneInfo and a DateTimeInfo in one
 * object. Each is held by reference and set independently, and any of the three may be null until
 * its setter runs.
 */
package com.huawei.vmf.adapter.fservice.tm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 夏令时、时区和设备时间信息
 */
public class TimeLocalizationInfo extends VmfMO
{
    
    private static final long serialVersionUID = 1881364075874453523L;
    
    /**
     * {@inheritDoc}
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.TM;
    }
    
    /**
     * dstInfo
     */
    private DstInfo dstInfo;
    
    /**
     * timeZoneInfo
     */
    private TimeZoneInfo timeZoneInfo;
    
    /**
     * dateTimeInfo
     */
    private DateTimeInfo dateTimeInfo;
    
    /**
     * dstInfo
     * @return dstInfo
     */
    public DstInfo getDstInfo()
    {
        // Returns the held object itself, so changes made through it show up in this aggregate.
        return dstInfo;
    }
    
    /**
     * timeZoneInfo
     * @return timeZoneInfo
     */
    public TimeZoneInfo getTimeZoneInfo()
    {
        return timeZoneInfo;
    }
    
    /**
     * dateTimeInfo
     * @return dateTimeInfo
     */
    public DateTimeInfo getDateTimeInfo()
    {
        return dateTimeInfo;
    }
    
    /**
     * dstInfo
     * @param dstInfo dstInfo
     */
    public void setDstInfo(DstInfo dstInfo)
    {
        // Stores the reference without copying; the DstInfo copy constructor gives a detached
        // instance when one is needed.
        this.dstInfo = dstInfo;
    }
    
    /**
     * timeZoneInfo
     * @param timeZoneInfo timeZoneInfo
     */
    public void setTimeZoneInfo(TimeZoneInfo timeZoneInfo)
    {
        this.timeZoneInfo = timeZoneInfo;
    }
    
    /**
     * dateTimeInfo
     * @param dateTimeInfo dateTimeInfo
     */
    public void setDateTimeInfo(DateTimeInfo dateTimeInfo)
    {
        this.dateTimeInfo = dateTimeInfo;
    }
    
}
