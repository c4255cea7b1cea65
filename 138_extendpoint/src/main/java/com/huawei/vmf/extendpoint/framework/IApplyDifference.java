package com.huawei.vmf.extendpoint.framework;

/**
 * Application difference extend point: an application registers its own answers where
 * applications differ (its configuration path, device service, sub-interface deletion, function
 * tree, work after a pnp package is loaded).
 */
public interface IApplyDifference
{
    /**
     * @return whether the device service has to be set
     */
    boolean isNeedSetDeviceService();
    
    /**
     * @return whether Ethernet sub-interfaces may be deleted
     */
    boolean isEthSubIfSupportDelete();
    
    /**
     * initialize the function tree information of the application
     */
    void initFunctreeInfos();
    
    /**
     * @return path of the application's configuration file
     */
    String getAppPath();
    
    /**
     * called after the pnp package of a device type and version is loaded
     * 
     * @param deviceType device type
     * @param deviceVersion device version
     * @param deviceIp device ip
     */
    void procAfterLoadPnp(String deviceType, String deviceVersion, String deviceIp);
}
