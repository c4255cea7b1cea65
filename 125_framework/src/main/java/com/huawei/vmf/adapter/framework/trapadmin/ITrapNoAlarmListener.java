package com.huawei.vmf.adapter.framework.trapadmin;

import org.snmp4j.PDU;

/**
 * Receives the SNMP traps of a device that are not alarms.
 */
public interface ITrapNoAlarmListener
{
    /**
     * Called on the forwarding thread, once for each registered listener, in order of
     * registration.
     */
    void handleTrap(int devID, PDU trap);
}
