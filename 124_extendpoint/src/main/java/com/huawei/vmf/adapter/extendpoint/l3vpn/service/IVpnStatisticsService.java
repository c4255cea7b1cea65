package com.huawei.vmf.adapter.extendpoint.l3vpn.service;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.Map;

/**
 * VPN counts of an NE, registered by the L3VPN part.
 */
public interface IVpnStatisticsService
{
    /**
     * Puts the NE's VPN counts into mapVpn, keyed by statistic name.
     */
    void queryVpnStatistics(int neID, Map<String, Long> mapVpn) throws VMFException;
}
