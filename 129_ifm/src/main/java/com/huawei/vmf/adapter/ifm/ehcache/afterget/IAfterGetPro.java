package com.huawei.vmf.adapter.ifm.ehcache.afterget;

import java.util.List;
import java.util.Map;

/**
 * Turns the objects read from the cache into the property maps that are answered.
 */
public interface IAfterGetPro {
    /**
     * @param devID device ID
     * @param type data type
     * @param datas the cached objects
     * @param serialNo frame serial ID
     * @return one property map per object
     */
    List<Map<String, Object>> afterGet(String devID, String type, List<Object> datas, String serialNo);
}
