package com.huawei.vmf.extendpoint.qat;

/**
 * Yang model extend point: tells whether a device is managed through its YANG model.
 */
public interface IYangModelExtPoint
{
    /**
     * @param devId device id
     * @param deviceIp device ip, may be null
     * @return true when the device supports the YANG model
     */
    boolean isSupportYang(Integer devId, String deviceIp);
}
