/*
 * Pairs one DeviceForm with one FeatureForm as a mutable holder; the two-argument constructor
 * stores the given references without copying them.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

/**
 * ping trace类型的xml中对应的global type的数据
 * 
 */
public class PingTraceViewGlobalData
{
    private DeviceForm deviceForm;
    
    private FeatureForm featureForm;
    
    /**
     * Leaves both fields null until their setters are called, and the getters return null until
     * then.
     */
    public PingTraceViewGlobalData() {
    }

    public PingTraceViewGlobalData(DeviceForm deviceForm, FeatureForm featureForm)
    {
        super();
        this.deviceForm = deviceForm;
        this.featureForm = featureForm;
    }

    /**
     * @return 返回deviceForm
     */
    public DeviceForm getDeviceForm()
    {
        return deviceForm;
    }

    /**
     * @return 返回featureForm
     */
    public FeatureForm getFeatureForm()
    {
        return featureForm;
    }

    /**
     * @param deviceForm 对deviceForm进行赋值
     */
    public void setDeviceForm(DeviceForm deviceForm)
    {
        this.deviceForm = deviceForm;
    }

    /**
     * @param featureForm 对featureForm进行赋值
     */
    public void setFeatureForm(FeatureForm featureForm)
    {
        this.featureForm = featureForm;
    }
    
    
}
