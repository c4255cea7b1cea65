package com.huawei.vmf.adapter.framework.trapadmin;

import java.util.Set;

/**
 * A named set of fault IDs, handed to the listener registered under the group's name.
 */
public class FaultGroup
{
    private final String groupName;

    private final Set<Integer> faultIDs;

    /**
     * Faults of one device handed on in one batch; -1 hands on all that are queued.
     */
    private final int handleFaultNum;

    /**
     * A fault of the same ID and FDN as one still queued replaces it.
     */
    private final boolean distinct;

    /**
     * Volatile, so a listener set or cleared by registration is seen by the other threads that
     * call getListener.
     */
    private volatile IFaultListener listener;

    public FaultGroup(String groupName, Set<Integer> faultIDs, int handleFaultNum, boolean distinct)
    {
        this.groupName = groupName;
        // The set is kept as given, not copied.
        this.faultIDs = faultIDs;
        this.handleFaultNum = handleFaultNum;
        this.distinct = distinct;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public Set<Integer> getFaultIDs()
    {
        return faultIDs;
    }

    public int getHandleFaultNum()
    {
        return handleFaultNum;
    }

    public boolean isDistinct()
    {
        return distinct;
    }

    public IFaultListener getListener()
    {
        return listener;
    }

    /**
     * Package-private, so listeners are set only from this package, through the configuration's
     * register and unregister methods.
     */
    void setListener(IFaultListener listener)
    {
        this.listener = listener;
    }

    @Override
    public String toString()
    {
        // Prints the group name alone, as used in log lines.
        return groupName;
    }
}
