/*
 * Runs event tasks on an ExecutorService and bounds their waiting time with DeadLineTask and
 * TimerQueue. Both the executor and the timer queue are owned here, and stop shuts both of them
 * down.
 */
package com.huawei.uflight.event.client.impl.support;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEventCallback;
import com.huawei.uflight.event.client.impl.NoReentryObserver;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Scheduler {
    private static final Logger LOGGER = LoggerFactory.getLogger(Scheduler.class);

    private ExecutorService mExecutor;
    private TimerQueue timerQueue;

    public Scheduler(ExecutorService executor, TimerQueue timerQueues) {
        mExecutor = executor;
        timerQueue = timerQueues;
    }

    public void scheduleTask(Runnable task) {
        mExecutor.submit(task);
    }

    public EventResponse scheduleSyncTask(Callable<EventResponse> task, int timeout) {
        // The deadline matches the wait below: with timeout 5, the deadline is now + 5000 ms. A
        // task still queued when the wait ends is skipped instead of run.
        Future<EventResponse> future = mExecutor.submit(new DeadLineTask(task, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(timeout)));
        try {
            EventResponse result = future.get(timeout,TimeUnit.SECONDS);
            return result;
        } catch (Exception e) {
            LOGGER.error("scheduleSyncTask fault , task is" + task , e);
        }

        // Reached when the wait times out, is interrupted, or the task throws, giving the same -3
        // code DeadLineTask uses for a missed deadline.
        return new EventResponse(-3);
    }

    public void scheduleTask(Callable<EventResponse> task, int timeout, IEventCallback observer) {
        // The task and the timer both report to this one wrapper instance.
        NoReentryObserver localObserver = new NoReentryObserver(observer);
        long deadTime = System.currentTimeMillis() + timeout * 1000L;
        mExecutor.submit(new DeadLineTask(task, deadTime , localObserver));
        // The timer fires after the full timeout, whether or not the task has already finished.
        timerQueue.scheduleTimer(()-> { localObserver.handleResponse(new EventResponse(-3)); } , TimeUnit.SECONDS.toMillis(timeout));
    }

    public void stop() {
        mExecutor.shutdown();
        timerQueue.stop();
    }
}
