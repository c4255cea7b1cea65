/*
 * Base for the five ERPS action classes here, none of which adds anything to it. It carries the
 * target ring ID and reports the ERPS feature. It declares no equals or hashCode, so comparison is
 * left to VmfMO.
 */
package com.huawei.vmf.adapter.fservice.erps.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ActionSwitchInfo extends VmfMO
{
    private static final long serialVersionUID = -1618799168811083221L;
    
    private Integer ringID;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.ERPS;
    }
    
    /**
     * @return the ringID
     */
    public Integer getRingID()
    {
        return this.ringID;
    }
    
    /**
     * @param ringID
     *            the ringID to set
     */
    public void setRingID(Integer ringID)
    {
        this.ringID = ringID;
    }
    
}
