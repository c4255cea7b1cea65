package com.huawei.u2020.u2020ipcommon.cbb.export.scheduler;

import com.huawei.u2020.u2020ipcommon.cbb.export.init.InitializeManager;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.StateEnum;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.TaskContext;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description Cache to perform this scheduled task
 */
public final class AutoExpireProcessor {
    private static final Logger log = LoggerFactory.getLogger(AutoExpireProcessor.class);

    /**
     * Convert milliseconds to seconds
     */
    private static final long UNIT = 1000L;

    /**
     * ExecutorService
     */
    private final ScheduledExecutorService executorService;

    /**
     * thread serial no
     */
    private final AtomicInteger threadSerialNo = new AtomicInteger();

    /**
     * Private Construction
     */
    private AutoExpireProcessor() {
        // Initialize the thread pool and create a scheduled executor with one thread
        this.executorService = Executors.newScheduledThreadPool(1, r -> new Thread(r,
            "AutoExpire-Thread-" + threadSerialNo.getAndIncrement()));

        // Closing the thread pool gracefully within the JVM
        Runtime.getRuntime().addShutdownHook(new Thread(executorService::shutdown));
    }

    /**
     * Singleton internal class for implementing lazy loading
     */
    private static class SingletonHolder {
        /**
         * Singleton
         */
        private static final AutoExpireProcessor INSTANCE = new AutoExpireProcessor();
    }

    /**
     * Get this instance object
     *
     * @return this class
     */
    public static AutoExpireProcessor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Start Check for expiration and exceeding task items
     */
    public void startAutoExpire() {
        // Delay and period are read once here, in seconds; later changes to the initializer do not
        // reschedule. An exception thrown from doExpire stops all later runs of a fixed-rate task.
        executorService.scheduleAtFixedRate(this::doExpire, InitializeManager.getInstance().getInitializer().getAutoExpireDelay(), InitializeManager.getInstance().getInitializer().getAutoExpirePeriod(), TimeUnit.SECONDS);
    }

    /**
     * Fails running tasks that took too long and removes records kept too long
     */
    private void doExpire() {
        //Retrieve all items
        List<TaskContext> allTasks = InitializeManager.getInstance().getInitializer().getConcurrencyController().queryAllTasks();
        // With nothing stored there is nothing to fail or remove.
        if (CollectionUtils.isEmpty(allTasks)) {
            return;
        }

        // One timestamp for both passes keeps them consistent: a task failed in pass one is judged
        // by the same age in pass two.
        long nowTime = System.currentTimeMillis();

        //1. Detects the item being executed and is considered to be automatically expired if the cost time is exceeded
        allTasks.stream()
            .filter(task -> task.getState() == StateEnum.DOING.getState())
            .filter(task -> (nowTime - task.getCreateTime()) / UNIT > InitializeManager.getInstance().getInitializer().getMaxExpireTime())
            .collect(Collectors.toList())
            .forEach(this::updateTaskStatus);

        //2.Detect items that exceed the maximum record retention time
        allTasks.stream()
            .filter(task -> (nowTime - task.getCreateTime()) / UNIT > InitializeManager.getInstance().getInitializer().getMaxKeepRecordTime())
            .collect(Collectors.toList())
            .forEach(this::doRemove);
    }

    /**
     * Updates the state of the task
     */
    private void updateTaskStatus(TaskContext taskContext) {
        // Overwrites the state on the shared context, then pushes it to the controller so stored
        // copies see the failure.
        taskContext.setState(StateEnum.FAILED.getState());
        taskContext.setErrCode("Auto expire, failed.");

        InitializeManager.getInstance().getInitializer().getConcurrencyController().updateTask(taskContext);
        log.info("doExpire {}", taskContext);
    }

    /**
     * remove expired task
     */
    private void doRemove(TaskContext taskContext) {
        // Removal is by uuid only; the state is not checked, so finished and running tasks alike
        // go once old enough.
        InitializeManager.getInstance().getInitializer().getConcurrencyController().removeTask(taskContext.getUuid());
    }
}
