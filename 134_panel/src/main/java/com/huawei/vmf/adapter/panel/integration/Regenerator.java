package com.huawei.vmf.adapter.panel.integration;

/**
 * Refreshes panel data when a panel alarm is received.
 * 
 */
public interface Regenerator {
    /**
     * Refreshes the cached panel data of a device based on a host alarm.
     * This method processes data based on the action type of board insertion and card insertion.
     * 
     * @param deviceIP
     *            device IP
     * @param alarmSN
     *            ID of the alarm to be processed
     */
    void refreshByAlarm(String deviceIP, String alarmSN);
}
