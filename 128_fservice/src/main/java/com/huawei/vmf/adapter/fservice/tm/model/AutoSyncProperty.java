/*
 * Model object for the TM feature carrying the next synchronization time as a Long and the
 * synchronization period as an Integer, each under a string key constant. Values are stored as
 * given, with no range or unit checks.
 */
package com.huawei.vmf.adapter.fservice.tm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 自动同步属性配置
 */
public class AutoSyncProperty extends VmfMO
{
    private static final long serialVersionUID = -7069419950484512012L;
    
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
        // Reads through the getters, so a subclass override shows up here. Null fields print as
        // null, and inherited fields other than devID are left out.
        return "AutoSyncProperty [getNextSyncTime()=" + getNextSyncTime() + " ,getSyncPeriod()=" + getSyncPeriod()
            + ", getDevID()=" + getDevID() + "]";
    }
    
    /**
     * 下次同步时间
     */
    public static final String NEXT_SYNC_TIME = "nextSyncTime";
    
    /**
     * 同步周期
     */
    public static final String SYNC_PERIOD = "syncPeriod";
    
    private Long nextSyncTime;
    
    /**
     * 下次同步时间
     */
    public Long getNextSyncTime()
    {
        return nextSyncTime;
    }
    
    /**
     * 同步周期
     */
    public Integer getSyncPeriod()
    {
        return syncPeriod;
    }
    
    /**
     * 下次同步时间
     */
    public void setNextSyncTime(Long nextSyncTime)
    {
        this.nextSyncTime = nextSyncTime;
    }
    
    /**
     * 同步周期
     */
    public void setSyncPeriod(Integer syncPeriod)
    {
        this.syncPeriod = syncPeriod;
    }
    
    private Integer syncPeriod;
    
}
