package com.huawei.vmf.adapter.panel.integration;

import java.util.List;
import java.util.Map;

/**
 * Gets internal alarm information and provides alarm information for the plug-in.
 * 
 */
public interface EntityAlarmState
{
    /**
     * Gets the alarm level of current devicePanel.
     *
     * @param deviceId
     *            deviceID
     * @return entityName->418+level format
     */
    Map<String, Integer> getEntityFaultLevel(int deviceId);

    /**
     * Gets the real alarm FDN in the upgrade process.
     * 
     * @param deviceID
     *            device ID
     * @param portName
     *            logical port name in a panel
     * @param alarmEntityFdn
     *            alarm FDN in the upgrade procedure
     * @return real alarm FDN in the upgrade process
     */
    String getEntityFdn(Integer deviceID, String portName, String alarmEntityFdn);

    /**
     * Gets the alarm status of the local device.
     *
     * @param deviceType
     *            deviceType
     * @param deviceVersion
     *            deviceVersion
     * @param entityTypeId
     *            entityTypeId
     * @return map, alarm FDN in the upgrade procedure->alarm status
     */
    Map<String, Integer> getEntityFaultLevel(String deviceType, String deviceVersion, List<String> entityTypeId);
}
