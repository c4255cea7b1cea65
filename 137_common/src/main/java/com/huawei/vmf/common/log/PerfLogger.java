/*
 * Writes timing markers: debug appends the current epoch-millisecond time to a label, only when
 * debug logging is enabled. getRunLogger returns that same logger.
 */
package com.huawei.vmf.common.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PerfLogger {

    private static final Logger LOGGER = LoggerFactory.getLogger(PerfLogger.class.getName());

    private PerfLogger() {
    }


    public static void debug(String info) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(info + "=" + System.currentTimeMillis());
        }
    }

    /**
     * get logger object
     *
     * @return logger
     */
    public static Logger getRunLogger() {
        return LOGGER;
    }
}
