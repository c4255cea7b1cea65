/*
 * Periodically retries stored audit logs: each run asks every AuditConsumer held by LocalAudit to
 * replay its files. A run is skipped while another run is active or while LocalAudit reports it is
 * recording.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

class AuditWriteBackTask implements Runnable {

    private static final OssLog LOGGER = OssLogFactory.getLogger(AuditWriteBackTask.class);

    /**
     * Static, so at most one run proceeds at a time across all instances of this task.
     */
    private static final AtomicBoolean RUNNING = new AtomicBoolean(false);

    private LocalAudit localAudit;

    AuditWriteBackTask(LocalAudit localAudit) {
        this.localAudit = localAudit;
        ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("LocalAuditLog-%d").build();
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, threadFactory);
        // Each construction starts its own single-thread scheduler; the first run comes after 60
        // s, then 60 s after each run ends.
        executor.scheduleWithFixedDelay(this, 60000, 60000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void run() {
        if (!RUNNING.compareAndSet(false, true)) {
            LOGGER.warn("audit is doing");
            return;
        }
        if (localAudit.isRecording()) {
            LOGGER.warn("local audit is recording");
            RUNNING.compareAndSet(true, false);
            return;
        }
        try {
            //audit retry
            writeBackAudit();
        } catch (Throwable e) {
            LOGGER.error("handle local file failed", e);
            return;
        } finally {
            // Runs even after the return in the catch block, so a failed run does not block later
            // ones.
            RUNNING.compareAndSet(true, false);
        }
    }

    private void writeBackAudit() {
        Map<AuditType, AuditConsumer> map = localAudit.getConsumerMap();
        // An exception escaping one consumer skips the remaining consumers until the next run.
        map.values().forEach(AuditConsumer::consume);
    }
}
