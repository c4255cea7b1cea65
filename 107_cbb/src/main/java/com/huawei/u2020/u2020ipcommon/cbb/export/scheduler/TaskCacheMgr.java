package com.huawei.u2020.u2020ipcommon.cbb.export.scheduler;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.RemovalNotification;
import com.huawei.u2020.u2020ipcommon.cbb.export.init.InitializeManager;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.StateEnum;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.TaskContext;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: Local cache management
 */
public final class TaskCacheMgr {
    /**
     * Log record object
     */
    private static final Logger log = LoggerFactory.getLogger(TaskCacheMgr.class);

    /**
     * Local memory cache to hold task objects, limited in entry number and write age
     */
    private volatile Cache<String, Tasker> tasksCache;

    /**
     * The cancellation of the task listener when the removal is triggered from the local cache
     */
    private void doAutoRemoveAction(RemovalNotification<String, Tasker> removalNotification) {
        // Called on explicit invalidation, size eviction, write expiry and soft-value collection
        // alike, so the cause is not distinguished here.
        String uuid = removalNotification.getKey();

        log.info("Remove from local cache, {}", uuid);

        //Gets the description of the task context
        TaskContext taskContext = InitializeManager.getInstance().getInitializer().getConcurrencyController().queryTask(uuid);

        log.info("Remove from local cache, {}", taskContext);

        // Only a running task is turned into a failure; the forceCancel flag set before removal
        // tells a cancel apart from an expiry.
        if (Objects.nonNull(taskContext) && taskContext.getState() == StateEnum.DOING.getState()) {
            //Task at implementation
            taskContext.setState(StateEnum.FAILED.getState());
            taskContext.setErrCode(taskContext.isForceCancel() ? "Be cancelled." : "Auto expire.");
        }

        // Setting forceCancel after the error code means a later removal of the same task reads it
        // as cancelled.
        if (Objects.nonNull(taskContext)) {
            taskContext.setForceCancel(true);
        }

        //updated task
        InitializeManager.getInstance().getInitializer().getConcurrencyController().updateTask(taskContext);
    }

    /**
     * Private constructor
     */
    private TaskCacheMgr() {
        // Size and write age come from the initializer once at construction. Soft values let the
        // collector drop entries under memory pressure, which also fires the removal listener.
        tasksCache = CacheBuilder.newBuilder()
            .softValues()
            .maximumSize(InitializeManager.getInstance().getInitializer().getMaxNumSize())
            .expireAfterWrite(InitializeManager.getInstance().getInitializer().getMaxExpireTime(), TimeUnit.SECONDS)
            .removalListener(this::doAutoRemoveAction)
            .build();
    }

    /**
     * Singleton internal class for implementing lazy loading
     */
    private static class SingletonHolder {
        /**
         * Singleton
         */
        private static final TaskCacheMgr INSTANCE = new TaskCacheMgr();
    }

    /**
     * Returns the instance
     *
     * @return this
     */
    public static TaskCacheMgr getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Add task
     *
     * @param uuid        UUID
     * @param executeTask Tasks to perform
     */
    public void put(String uuid, Tasker executeTask) {
        // Putting an existing uuid replaces the old tasker and fires the removal listener for the
        // replaced entry.
        tasksCache.put(uuid, executeTask);
    }

    /**
     * Removes the task from the local cache
     *
     * @param uuid UUID
     */
    public void invalidate(String uuid) {
        // Explicit removal also runs doAutoRemoveAction, so a running task is marked failed.
        tasksCache.invalidate(uuid);
    }
}
