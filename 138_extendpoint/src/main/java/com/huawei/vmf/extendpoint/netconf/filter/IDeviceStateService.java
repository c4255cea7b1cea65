package com.huawei.vmf.extendpoint.netconf.filter;

/**
 * Device state extend point: state, lock state and charset of a managed device.
 */
public interface IDeviceStateService
{
    /**
     * get the device's operation state
     * 
     * @param devId device id
     * @return state, null when unknown
     */
    Integer getDeviceState(Integer devId);
    
    /**
     * get the device's lock state
     * 
     * @param devId device id
     * @return lock state, null when unknown
     */
    Integer getDeviceLockState(Integer devId);
    
    /**
     * whether the device tree is the one of a virtual system (not the admin one)
     * 
     * @param devId device id
     * @return true for a virtual system
     */
    Boolean isAdminVsnDeviceTree(Integer devId);
    
    /**
     * get the device's charset
     * 
     * @param devIP device ip
     * @return charset, null when unknown
     */
    String getDevicecharset(String devIP);
    
    /**
     * get the device's charset
     * 
     * @param devID device id
     * @return charset, null when unknown
     */
    String getDevicecharset(Integer devID);
}
