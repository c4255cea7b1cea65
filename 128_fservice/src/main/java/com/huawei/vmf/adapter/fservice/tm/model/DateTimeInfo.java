/*
 * Model object for the TM feature holding the device's current time as a String under the CUR_TIME
 * key. The value is stored and returned unparsed, and toString prints it together with devID.
 */
package com.huawei.vmf.adapter.fservice.tm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 网元设备时间信息
 */
public class DateTimeInfo extends VmfMO
{
    
    private static final long serialVersionUID = -4014573423092623090L;
    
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
        return "DateTimeInfo [getCurTime()=" + getCurTime() + ", getDevID()=" + getDevID() + "]";
    }
    
    /**
     * 设备当前时间
     */
    public static final String CUR_TIME = "curTime";
    
    /**
     * No format is enforced here; whatever text the setter receives is what getCurTime returns.
     */
    private String curTime;
    
    /**
     * 设备当前时间
     */
    public String getCurTime()
    {
        return curTime;
    }
    
    /**
     * 设备当前时间
     */
    public void setCurTime(String curTime)
    {
        this.curTime = curTime;
    }
    
}
