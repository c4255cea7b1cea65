package com.huawei.vmf.adapter.extendpoint.route.service;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.Map;

/**
 * RM (routing management) route counters of a device, offered by the route feature.
 */
public interface IRmStatisticsService
{
    /**
     * Puts the device's RM route counters into the given map, by counter name.
     */
    void queryRmStatistic(int neID, Map<String, Long> mapRm) throws VMFException;
}
