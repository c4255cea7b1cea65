package com.huawei.trans.nglct.devicecache;

/**
 * The nemgr_v8trans app's device service definition: this part's DeviceServiceImpl as "deviceServiceBean".
 */
public class DeviceServiceDefinition extends com.huawei.trans.common.devicecache.DeviceServiceDefinition
{
    public DeviceServiceDefinition()
    {
        // The superclass gets this package's DeviceServiceImpl, not the common package's.
        super(DeviceServiceImpl.class);
    }
}
