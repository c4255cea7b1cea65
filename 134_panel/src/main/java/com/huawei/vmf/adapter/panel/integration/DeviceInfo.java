package com.huawei.vmf.adapter.panel.integration;

/**
 * Device information operation interface.
 * 
 */
public interface DeviceInfo {
    /**
     * Gets deviceID by deviceIP.
     * 
     * @param deviceIP
     *            device IP
     * @return deviceID
     */
    Integer getDeviceIDByIP(String deviceIP);

    /**
     * Get deviceIP by deviceID.
     * 
     * @param deviceID
     *            device ID
     * @return device IP
     */
    String getDeviceIPByID(int deviceID);

    /**
     * Gets deviceName by deviceID.
     *
     * @param deviceID
     *            device ID
     * @return device name
     */
    String getDeviceNameByID(int deviceID);
}
