/*
 * Wraps a Callable so that it is skipped, not run, when it starts at or after an absolute deadline
 * in epoch milliseconds. The outcome is returned and also passed to an optional observer. A late
 * start yields EventResponse(-3). An exception from the task yields EventResponse(-4), which is
 * returned instead of rethrown.
 */
package com.huawei.uflight.event.client.impl.support;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEventCallback;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeadLineTask implements Callable<EventResponse> {
    private static final Logger LOGGER = LoggerFactory.getLogger(DeadLineTask.class);

    private IEventCallback observer;
    private final long deadLine;
    private Callable<EventResponse> task;

    /**
     * deadline is absolute: it is compared with System.currentTimeMillis(), not treated as a
     * duration.
     */
    public DeadLineTask(Callable<EventResponse> task,long deadline , IEventCallback observer ) {
        this.task = task;
        this.deadLine = deadline;
        this.observer = observer;
    }
    
    public DeadLineTask(Callable<EventResponse> task, long deadline) {
        this(task, deadline, null);
    }

    @Override
    public EventResponse call() throws Exception {
        EventResponse result;
        // Example: a deadline of 10000 reached at time 10000 counts as expired, because the check
        // uses >=.
        if (System.currentTimeMillis() >= deadLine) {
            result = new EventResponse(-3);
            LOGGER.error("scheduler is busy, task was discarded");
            if(observer != null) {
                observer.handleResponse(result);
            }
        } else {
            try {
                result = task.call();
            } catch (Exception ex) {
                LOGGER.error("task call Exception",ex);
                if(observer != null) {
                    observer.handleResponse(new EventResponse(-4));
                }
                // Returns directly, so the shared observer call below is not reached on this path.
                return new EventResponse(-4);
            }
        }
        if(observer != null) {
            observer.handleResponse(result);
        }
        return result;
    }

}
