package com.huawei.vmf.adapter.extendpoint.mpls.service;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.Map;

/**
 * Counts the LDP remote peers of an NE for the resource statistics.
 */
public interface ILdpPeerNStatistService
{
    /**
     * Puts the NE's remote peer count into mapLdpPeer.
     */
    void queryLdpPeerStatistic(int neID, Map<String, Long> mapLdpPeer) throws VMFException;
}
