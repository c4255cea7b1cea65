// Stand-in for the platform's task service (outside code): runs each task on a pool of daemon
// threads; a failing task is logged and does not stop the pool.
package com.huawei.baize.task.framework;

import com.huawei.baize.task.base.Task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskService {
    private static final Logger log = LoggerFactory.getLogger(TaskService.class);

    private final AtomicInteger threadNo = new AtomicInteger();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "baize-task-" + threadNo.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    public Future<?> runTask(Task task) {
        return executor.submit(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                log.error("Task failed.", e);
            }
        });
    }
}
