/*
 * Queries chosen attributes of managed objects from their devices by key. The objects are grouped
 * by device ID, one query context per device is registered on a single poll service, one poll runs
 * all of them, and the results are then gathered device by device in first-seen order.
 */
package com.huawei.vmf.adapter.inventory.dev;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 按键值从设备查询对象的指定属性
 */
public final class QueryDevObj {
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryDevObj.class);

    private QueryDevObj() {
    }

    /**
     * 从设备查询对象（按设备分组，按键值查询）的指定属性；查询失败时返回空列表
     *
     * @param mos 带键值的对象，同一类型
     * @param attributeNames 要查询的属性
     * @return 设备上的对象
     */
    public static <T extends VmfMO> Collection<T> queryObj(List<T> mos, List<String> attributeNames) {
        // Null or empty input returns before any service is created or any device is asked.
        if (mos == null || mos.isEmpty()) {
            return Collections.emptyList();
        }
        // Example: objects on devices 5, 7, 5 give two groups, device 5 with two objects and then
        // device 7, so two query jobs are registered.
        Map<Integer, List<T>> devMos = new LinkedHashMap<>();
        for (T mo : mos) {
            devMos.computeIfAbsent(mo.getDevID(), devID -> new ArrayList<>()).add(mo);
        }
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<T>> entry : devMos.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            queryContext.setQueryByKey(true);
            for (T mo : entry.getValue()) {
                queryContext.addQueryAttributes(mo.getFeatureName(), mo, attributeNames);
            }
            pollService.addQueryJob(queryContext);
        }
        List<T> result = new ArrayList<>();
        try {
            pollService.poll();
            @SuppressWarnings("unchecked")
            Class<T> moType = (Class<T>) mos.get(0).getClass();
            for (Integer devID : devMos.keySet()) {
                result.addAll(pollService.getQueryContext(devID).getQueryResult(moType));
            }
        } catch (VMFException e) {
            LOGGER.error("query objects from device failed", e);
        }
        return result;
    }
}
