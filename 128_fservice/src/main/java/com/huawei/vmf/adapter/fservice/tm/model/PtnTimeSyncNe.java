/*
 * Model object for the TM feature carrying one Integer synchronization mode code for a device. The
 * code is reachable through getSyncMode and setSyncMode, or directly, because the field is public.
 */
package com.huawei.vmf.adapter.fservice.tm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 网元同步方式
 */
public class PtnTimeSyncNe extends VmfMO
{
    private static final long serialVersionUID = -7850960510133637889L;
    
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.TM;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Prints only devID and leaves out syncMode, so two objects that differ only in mode log
        // identically.
        return "PtnTimeSyncNe [DevID :" + getDevID() + "]";
    }
    
    /**
     * 同步方式
     */
    public Integer getSyncMode()
    {
        return syncMode;
    }
    
    /**
     * 同步方式
     */
    public void setSyncMode(Integer syncMode)
    {
        this.syncMode = syncMode;
    }
    
    /**
     * 同步方式
     */
    public Integer syncMode;
    
}
