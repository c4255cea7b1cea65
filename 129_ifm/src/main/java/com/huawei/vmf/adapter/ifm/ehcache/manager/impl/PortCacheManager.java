package com.huawei.vmf.adapter.ifm.ehcache.manager.impl;

import com.huawei.vmf.adapter.ifm.ehcache.EhcacheManager;
import com.huawei.vmf.adapter.ifm.ehcache.beforeput.impl.DefaulBeforePutPro;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Caches the ports of a report under its serial number, for QueryDataServlet to read.
 */
public class PortCacheManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(PortCacheManager.class);

    private static final String PORT_TYPE = "Port";

    /**
     * Caches new ports of the device.
     */
    public void put(String devID, Collection<?> ports, String serialNo) {
        // ports must not be null, because its size is read for the log before caching.
        LOGGER.info("cache ports of {}: {}, serialNo {}", devID, ports.size(), serialNo);
        // Stored under type "Port". Readers must ask for the same type string.
        EhcacheManager.getInstance().put(devID, PORT_TYPE, ports, new DefaulBeforePutPro(), serialNo);
    }
}
