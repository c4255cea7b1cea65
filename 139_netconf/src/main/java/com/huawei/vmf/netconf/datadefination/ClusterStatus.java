package com.huawei.vmf.netconf.datadefination;

/**
 * This node's state in the cluster (e.g. "active"), as the cluster last reported it.
 */
public final class ClusterStatus
{
    private static final ClusterStatus INSTANCE = new ClusterStatus();

    private volatile String clusterStatus;

    private ClusterStatus()
    {
    }

    public static ClusterStatus getInstance()
    {
        return INSTANCE;
    }

    public void setClusterStatus(String clusterStatus)
    {
        this.clusterStatus = clusterStatus;
    }
}
