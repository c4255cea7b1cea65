package com.huawei.vmf.extendpoint.netconf.filter;

/**
 * Device login extend point: logs a device in again when its channel reports it is not
 * authenticated.
 */
public interface IDeviceLoginService
{
    /**
     * login the device over Qx
     * 
     * @param devId device id
     * @param type login type
     * @return 0 on success, else an error code
     */
    int qxLoginNE(Integer devId, int type);
}
