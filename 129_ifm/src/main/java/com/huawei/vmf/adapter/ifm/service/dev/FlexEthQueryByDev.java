/*
 * Queries chosen attributes of objects of one class from many devices, splitting the devices into
 * batches of PAGE_SIZE. queryFlexEthObject passes the device-to-objects map to queryByDevForBatch,
 * which builds each batch and hands it to queryByDev. That method adds the objects' query
 * attributes to a per-device QuerySchemaTranslatorContext, polls through a DefaultMOService and
 * reads back results of type clazz. All results are merged into one list in batch order.
 */
package com.huawei.vmf.adapter.ifm.service.dev;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <br>
 * 按设备查询FlexEth对象。
 * 
 * @param <T> VmfMO
 */
public class FlexEthQueryByDev<T extends VmfMO> {
    private static final Logger LOGGER = LoggerFactory.getLogger(FlexEthQueryByDev.class);
    private static final int PAGE_SIZE = 20;  //单次查询的设备数

    /**
     * <br>
     * 
     * @param devMap Map<Integer, List<T>>
     * @param clz Class<?>
     * @param queryAttributes List<String>
     * @return List<T>
     */
    public List<T> queryFlexEthObject(Map<Integer, List<T>> devMap, Class<?> clz, List<String> queryAttributes) {
        return queryByDevForBatch(devMap, clz, queryAttributes);
    }
    
    /**
     * 分批查询设备上批量接口,单次查询20个设备
     * 
     * @param devMap Map<Integer, List<T>> 
     * @param clazz Class<?>
     * @param queryAttributes List<String>
     * @return List<T>
     */
    private List<T> queryByDevForBatch(Map<Integer, List<T>> devMap, Class<?> clazz, List<String> queryAttributes) {
        List<T> collection = new ArrayList<T>();
        // A null map gives an empty list, and so does an empty map, because the loop never runs.
        if (null == devMap) {
            return collection;  // devMap == null
        }
        Map<Integer, List<T>> tmpDevMap = new HashMap<Integer, List<T>>();
        int i = 0;
        Set<Entry<Integer, List<T>>> devSet = devMap.entrySet();
        for (Entry<Integer, List<T>> entry : devSet) {
            // The last entry always flushes whatever is pending. For 45 devices, queries run at
            // i=19 and i=39 with 20 devices each, then at i=44 with the remaining 5. With exactly
            // 20 devices, this branch sends all 20 at i=19.
            if (i == devSet.size() - 1) {
                tmpDevMap.put(entry.getKey(), entry.getValue());
                collection.addAll(queryByDev(tmpDevMap, clazz, queryAttributes));
                break;
            }
            tmpDevMap.put(entry.getKey(), entry.getValue());
            if (0 == (i + 1) % PAGE_SIZE) {  // 分批次取出分批次进行查询
                collection.addAll(queryByDev(tmpDevMap, clazz, queryAttributes));
                // Cleared so the next batch starts empty; the same map object is reused for every
                // batch.
                tmpDevMap.clear();
            }
            i++;
        }
        return collection; 
    }

    /**
     * <br>
     * 分批查询设备上批量接口
     * 
     * @param devMap Map<Integer, List<T>>
     * @param clazz Class<?>
     * @param queryAttributes List<String>
     * @return Collection<T>
     */
    private Collection<T> queryByDev(Map<Integer, List<T>> devMap, Class<?> clazz, List<String> queryAttributes) {
        if (devMap == null) {
            return Collections.emptyList();
        }
        List<T> list = new ArrayList<T>();
        Set<Entry<Integer, List<T>>> devSet = devMap.entrySet();
        for (Entry<Integer, List<T>> devEntry : devSet) {
            // Each device gets its own service and its own poll, so a batch groups devices but
            // still polls them one at a time.
            IMOService pollService = new DefaultMOService();
            try {
                // A new instance of clazz only supplies the feature name for the attribute query,
                // so clazz needs an accessible no-argument constructor; if creation fails, the
                // error is logged and no job is added.
                T t = (T) clazz.newInstance();
                QuerySchemaTranslatorContext queryContext = 
                        new QuerySchemaTranslatorContext((Integer) devEntry.getKey());
                for (T tmpObj : devEntry.getValue()) {
                    queryContext.addQueryAttributes(t.getFeatureName(),tmpObj, queryAttributes);
                }
                pollService.addQueryJob(queryContext);
            } catch (InstantiationException e) {
                LOGGER.error("queryByDev newInstance InstantiationException,errorMsg:{}", e.getMessage());
            } catch (IllegalAccessException e) {
                LOGGER.error("queryByDev newInstance IllegalAccessException,errorMsg:{}", e.getMessage());
            }
            
            // Polling runs even if the job could not be built; a VMFException is logged with its
            // error code and the loop continues to the results step.
            try {
                pollService.poll();
            } catch (VMFException e) {
                LOGGER.error("queryByDev failed! errorCode is: {}", e.getErrorCode());
            }
            
            // Results are read back by device id and typed as clazz, and a device whose query
            // context comes back null adds nothing.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devEntry.getKey());
            if (null != queryContext) {
                Collection<T> tmpQueryResults = queryContext.getQueryResult((Class<T>) clazz);
                list.addAll(tmpQueryResults);
            }
        }
        return list;
    }
}
