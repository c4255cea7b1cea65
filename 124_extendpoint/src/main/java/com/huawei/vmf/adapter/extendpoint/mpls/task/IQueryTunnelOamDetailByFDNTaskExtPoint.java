package com.huawei.vmf.adapter.extendpoint.mpls.task;

/**
 * Marks the task that queries the tunnel OAM details by FDN for the extended OAM model.
 */
public interface IQueryTunnelOamDetailByFDNTaskExtPoint
{
}
