package com.huawei.vmf.adapter.fservice.devicemgr.event;

/**
 * Topics of the device events: a device added, a device deleted, a device come back online.
 */
public final class DeviceEventDef
{
    /**
     * Subscribers match on these exact strings.
     */
    public static final String ADD_DEV_TOPIC = "com.huawei.vmf.adapter.fservice.devicemgr.event.ADD_DEV_TOPIC";

    public static final String DEL_DEV_TOPIC = "com.huawei.vmf.adapter.fservice.devicemgr.event.DEL_DEV_TOPIC";

    public static final String TOPIC_DEVICE_OFFLINE2ONLINE =
        "com.huawei.vmf.adapter.fservice.devicemgr.event.TOPIC_DEVICE_OFFLINE2ONLINE";

    private DeviceEventDef()
    {
    }
}
