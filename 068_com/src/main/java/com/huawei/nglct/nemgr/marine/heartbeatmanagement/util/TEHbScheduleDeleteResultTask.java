/*
 * Schedules the thirty-day result sweep on a single-thread executor. Each run wraps a new
 * TEHbDeleteThirtyAgoResultStrategy in a TEHbScheduleDeleteResultContext and repeats every 24
 * hours.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.util;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * Schedule Delete Data Task
 */
public final class TEHbScheduleDeleteResultTask {
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    // schedule task
    private static final ScheduledExecutorService SCHEDULED_EXECUTOR_SERVICE =
            new ScheduledThreadPoolExecutor(1);

    private static final int ONE_DAY_HOUR = 24;
    private static final int ONE_HOUR_MINUTE = 60;

    private TEHbScheduleDeleteResultTask() {
    }

    /**
     * Method description:Start task
     */
    public static void init() {
        NORMAL_LOGGER.info("TEHbScheduleDeleteResultTask start schedule task !");
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The initial delay counts whole hours only. At 14:35 the hour is 14, so the first run
        // comes (24 - 14) * 60 = 600 minutes later, near 00:35 rather than exactly midnight. Each
        // further init call adds another periodic task to the same executor.
        SCHEDULED_EXECUTOR_SERVICE.scheduleAtFixedRate(() -> {
            TEHbScheduleDeleteResultContext context = new TEHbScheduleDeleteResultContext(
                    new TEHbDeleteThirtyAgoResultStrategy());
            context.deleteResult();
        }, (ONE_DAY_HOUR - hour) * ONE_HOUR_MINUTE, ONE_DAY_HOUR * 60, TimeUnit.MINUTES);
    }
}
