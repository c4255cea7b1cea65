package com.huawei.u2020.u2020ipcommon.cbb.export.scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: Task processing queue All tasks must be queued for execution
 */
public final class TaskExecutor {
    /**
     * Log record object
     */
    private static final Logger log = LoggerFactory.getLogger(TaskExecutor.class);

    /**
     * Thread execution tasks
     */
    private static final int EXECUTE_TASK_THREADS = 5;

    /**
     * ExecutorService
     */
    private final ExecutorService executorService;

    /**
     * The thread serial no
     */
    private final AtomicInteger threadSerialNo = new AtomicInteger();

    /**
     * Private constructor
     */
    private TaskExecutor() {
        // 初始化线程池
        this.executorService = Executors.newFixedThreadPool(EXECUTE_TASK_THREADS, r -> new Thread(r,
            "ExecuteTask-Thread-" + threadSerialNo.getAndIncrement()));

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
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    /**
     * Returns the instance
     *
     * @return this
     */
    public static TaskExecutor getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Perform tasks
     *
     * @param tasker the Tasker Object
     */
    public void execute(Tasker tasker) {
        // Runs asynchronously; an exception thrown by the tasker ends that worker thread and the
        // pool makes a new one.
        executorService.execute(tasker);
    }
}
