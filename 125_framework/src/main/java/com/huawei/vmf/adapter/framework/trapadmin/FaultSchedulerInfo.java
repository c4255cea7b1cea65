/*
 * Description of one fault scheduler built by the fault configuration, which supplies 1 worker and
 * a limit of 10000 when the file leaves them out.
 */
package com.huawei.vmf.adapter.framework.trapadmin;

import java.util.List;

/**
 * One fault scheduler: the groups whose faults it queues, its worker count and its queue limit.
 */
public class FaultSchedulerInfo
{
    private final String id;

    private final int maxThreadPoolSize;

    private final int maxWaitFaultNum;

    private final List<FaultGroup> faultGroups;

    public FaultSchedulerInfo(String id, int maxThreadPoolSize, int maxWaitFaultNum, List<FaultGroup> faultGroups)
    {
        this.id = id;
        this.maxThreadPoolSize = maxThreadPoolSize;
        this.maxWaitFaultNum = maxWaitFaultNum;
        // Stores the caller's list itself, so later changes to it show through getFaultGroups.
        this.faultGroups = faultGroups;
    }

    public String getId()
    {
        return id;
    }

    public int getMaxThreadPoolSize()
    {
        return maxThreadPoolSize;
    }

    public int getMaxWaitFaultNum()
    {
        return maxWaitFaultNum;
    }

    public List<FaultGroup> getFaultGroups()
    {
        return faultGroups;
    }
}
