package com.huawei.vmf.qat.capabilitymgr.pnpservice;

/**
 * Told when a device package has been loaded, and asked to prepare the table views of its features.
 */
public interface LoadPnpFinishListener
{
    void loadPnpFinish(String deviceType, String deviceVersion, String deviceIp);

    /**
     * Handles one feature, named by featureName, of the given device type and version.
     */
    void preGenDataTableView(String deviceType, String deviceVersion, String deviceIp, String featureName);
}
