package com.huawei.vmf.adapter.ifm.ehcache.manager.impl;

import com.huawei.vmf.adapter.ifm.ehcache.EhcacheManager;
import com.huawei.vmf.adapter.ifm.ehcache.beforeput.impl.DefaulBeforePutPro;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Caches the interfaces of a report under its serial number, for QueryDataServlet to read.
 */
public class InterfaceCacheManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceCacheManager.class);

    private static final String INTERFACE_TYPE = "Interface";

    /**
     * Caches new interfaces of the device.
     */
    public void put(String devID, Collection<?> ifms, String serialNo) {
        put(devID, ifms, Boolean.FALSE, serialNo);
    }

    /**
     * Caches interfaces of the device; isModify tells modified interfaces from new ones.
     */
    public void put(String devID, Collection<?> ifms, Boolean isModify, String serialNo) {
        // ifms must not be null, because its size is read for the log before caching.
        LOGGER.info("cache interfaces of {}: {} (modify {}), serialNo {}", devID, ifms.size(), isModify, serialNo);
        // isModify only reaches the log. New and modified interfaces are cached the same way,
        // under type "Interface".
        EhcacheManager.getInstance().put(devID, INTERFACE_TYPE, ifms, new DefaulBeforePutPro(), serialNo);
    }
}
