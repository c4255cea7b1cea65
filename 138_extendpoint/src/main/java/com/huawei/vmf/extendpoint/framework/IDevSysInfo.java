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
}
