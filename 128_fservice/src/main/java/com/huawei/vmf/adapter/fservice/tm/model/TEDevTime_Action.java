/*
 * Model object for the TM feature holding a device date and time as one String keyed by
 * DEVDATETIME, with no parsing or format check.
 */
package com.huawei.vmf.adapter.fservice.tm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 同步网元时间
 */
public class TEDevTime_Action  extends VmfMO
{
    
    private static final long serialVersionUID = 5966543622559712812L;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.TM;
    }
    
    /**
     * 设备的日期和时间
     */
    public static final String DEVDATETIME = "devDateTime";
    
    
    /**
     * 设备的日期和时间
     */
    private String devDateTime;
    
    
    /**
     * 设备的日期和时间
     * @return devDateTime
     */
    public String getDevDateTime()
    {
        return devDateTime;
    }
    
    /**
     * 设备的日期和时间
     * @param devDateTime devDateTime
     */
    public void setDevDateTime(String devDateTime)
    {
        // Stores the text as given, null included; callers own its format.
        this.devDateTime = devDateTime;
    }
}
