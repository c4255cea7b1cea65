package com.huawei.trans.devicemgr.common;

import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENeStateTimer {

    /**
     * Description: singleton of the NE state timer
     */
    private static TENeStateTimer instance = null;

    /**
     * logger
     */
    private static final Logger logger = LoggerFactory.getLogger(TENeStateTimer.class);

    /**
     * task thread pool
     */

    private final ExecutorService taskExecuteThreadPool =
    VMFSchedulerFactory.createExecutorServiceWithUnboundQueue(TENeStateTimer.class, 1);

    /**
     * scheduler of the timely task
     */
    private final ScheduledExecutorService timelyService = Executors.newScheduledThreadPool(1);


    /**
     * <p>
     * Description: private constructor
     * </p>
     * 
     */
    private TENeStateTimer() {
    }

    /**
     * @return the unique instance of TENeStateTimer
     */
    public static synchronized TENeStateTimer getInstance() {
        if (null == instance) {
            instance = new TENeStateTimer();
        }
        return instance;
    }

    /**
     * <p>
     * Description: schedules the NE state sending task
     * </p>
     */
    public void start() {

        TENeStateMgr childThread = TENeStateMgr.getInstance();

        // In seconds: the first send happens 10 seconds after start, then every 60 seconds.
        long period = 60;
        long initialDelay = 10;

        logger.warn("[TimelyTask]Timely Task TENeStateTimer will start after {} seconds...", initialDelay);

        // Calling start twice schedules the task twice on the same scheduler. If a run throws,
        // scheduleAtFixedRate stops all later runs, though SendNeState catches exceptions from the
        // post itself.
        timelyService.scheduleAtFixedRate(childThread, initialDelay, period, TimeUnit.SECONDS);

    }

    /**
     * <p>
     * Description: cancel running tasks
     * </p>
     * 
     */
    public void stopTask() {
        // After shutdownNow the executors cannot be restarted, so start on this singleton no
        // longer works.
        timelyService.shutdownNow();
        taskExecuteThreadPool.shutdownNow();
    }

}
