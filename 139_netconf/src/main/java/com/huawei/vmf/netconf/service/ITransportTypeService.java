package com.huawei.vmf.netconf.service;

/**
 * Tells which transport a device is reached over.
 */
public interface ITransportTypeService
{
    /**
     * @param devId device id
     * @return true when the device is reached over EQX rather than SSH
     */
    boolean isEQX(int devId);
}
