package com.huawei.vmf.extendpoint.framework;

/**
 * Device system information extend point.
 */
public interface IDevSysInfo
{
    /**
     * get the product version that wraps the device's version
     * 
     * @param devId device id
     * @param deviceVersion version of the device
     * @return the version to use in place of deviceVersion
     */
    String getWrapperProductVersionByDevId(Integer devId, String deviceVersion);

    /**
     * get the device type of a device
     * 
     * @param devId device id
     * @return device type, null when the device is unknown
     */
    String getDevTypeByDevId(int devId);
}
