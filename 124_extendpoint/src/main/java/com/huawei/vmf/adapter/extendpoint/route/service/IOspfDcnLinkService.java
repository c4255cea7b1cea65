package com.huawei.vmf.adapter.extendpoint.route.service;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.Map;

/**
 * OSPF DCN link statistics of a device, offered by the route feature.
 */
public interface IOspfDcnLinkService
{
    /**
     * Puts the device's DCN link counters into the given map, by counter name.
     */
    void queryOspfDcnLinkStatistic(int neID, Map<String, Long> mapDcn) throws VMFException;
}
