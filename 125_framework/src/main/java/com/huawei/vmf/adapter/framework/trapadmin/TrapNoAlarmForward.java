/*
 * Fans each SNMP trap that is not an alarm out to listeners. Callers register with addListener on
 * the one shared instance, and handleTrap then calls each registered listener in the order they
 * were added, on the caller's thread.
 */
package com.huawei.vmf.adapter.framework.trapadmin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.snmp4j.PDU;

/**
 * Hands the SNMP traps that are not alarms on to every registered listener.
 */
public final class TrapNoAlarmForward
{
    private static final TrapNoAlarmForward INSTANCE = new TrapNoAlarmForward();

    /**
     * A copy-on-write list lets listeners be added while a handleTrap loop runs; that loop keeps
     * the list it started with.
     */
    private final List<ITrapNoAlarmListener> listeners = new CopyOnWriteArrayList<ITrapNoAlarmListener>();

    private TrapNoAlarmForward()
    {
    }

    public static TrapNoAlarmForward getInstance()
    {
        return INSTANCE;
    }

    public void addListener(ITrapNoAlarmListener listener)
    {
        listeners.add(listener);
    }

    public void handleTrap(int devID, PDU trap)
    {
        for (ITrapNoAlarmListener listener : listeners)
        {
            listener.handleTrap(devID, trap);
        }
    }
}
