/*
 * Offers a sleep helper that blocks the calling thread for a number of milliseconds.
 */
package com.huawei.u2020.u2020ipcommon.cbb.thread;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;

import java.util.concurrent.TimeUnit;

public class ThreadUtil {

    private static final Logger LOGGER = OssLogFactory.getLog(ThreadUtil.class);

    /**
     * wait at least.
     *
     * @param miliSecs wait miliSecs
     */
    public static void wait(int miliSecs) {
        try {
            TimeUnit.MILLISECONDS.sleep(miliSecs);
        } catch (InterruptedException e) {
            LOGGER.error("failed to wait times : " + miliSecs);
            // An interrupt ends the sleep early, so the flag is set again for callers to see.
            Thread.currentThread().interrupt();
        }
    }
}
