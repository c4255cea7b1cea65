package com.huawei.vmf.adapter.extendpoint.mpls.service;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.Map;

/**
 * Counts the tunnels of an NE for the resource statistics.
 */
public interface ITunnelStatisticService
{
    /**
     * Puts the NE's tunnel count into mapTunnel.
     */
    void queryTunnelStatistic(int neID, Map<String, Long> mapTunnel) throws VMFException;
}
