package com.huawei.vmf.adapter.extendpoint.route.service;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.Map;

/**
 * IS-IS statistics of a device (node numbers and the like), offered by the route feature to the
 * parts that show or check them.
 */
public interface IIsisGlobalStatService
{
    /**
     * Puts the device's IS-IS counters into the given map, by counter name.
     */
    void queryISISStatistic(int neID, Map<String, Long> mapISIS) throws VMFException;
}
