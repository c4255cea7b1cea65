/*
 * Wraps a ScheduledExecutorService to run one-shot tasks after a delay in milliseconds; stop shuts
 * that executor down.
 */
package com.huawei.uflight.event.client.impl.support;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TimerQueue {
    private ScheduledExecutorService executors;

    public void scheduleTimer(Runnable task , long delay) {
        executors.schedule(()-> { task.run(); }, delay , TimeUnit.MILLISECONDS);
    }

    public void stop() {
        executors.shutdown();
    }

    public TimerQueue(ScheduledExecutorService executors) {
        this.executors = executors;
    }
}
