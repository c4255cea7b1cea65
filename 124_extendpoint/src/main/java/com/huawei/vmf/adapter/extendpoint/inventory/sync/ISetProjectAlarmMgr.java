package com.huawei.vmf.adapter.extendpoint.inventory.sync;

import java.util.Map;

/**
 * Hands the maintenance states of project objects on to the network manager.
 */
public interface ISetProjectAlarmMgr {
    /**
     * Sends the maintenance state of each object (by its key) to the network manager.
     */
    void sendMaintanceStateToNM(Map<String, Integer> stateMap);
}
