/*
 * Buffers audit log strings in a bounded queue and writes them to a per-type directory on one
 * background thread. logger enqueues, then either wakes an idle writer or marks running and
 * submits startLocalAudit. startLocalAudit opens a FileObjectWriter through FileLoader and loops:
 * drain the queue in batches, then wait on LOCK. The running and waiting flags change under LOCK;
 * the writer stops after a write failure, or closes its file and stops after five idle minutes
 * with an empty queue.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

class AuditRecorder {
    private static final OssLog LOG = OssLogFactory.getLogger(AuditRecorder.class);

    private static final long MAX_IDLE_TIME = TimeUnit.MINUTES.toMillis(5);

    private static final int WAIT_TIME = 1000;

    private static final int BLOCK_SIZE = 100;

    private static final int MAX_LOG_QUEUE_SIZE = 1000;

    /**
     * Capacity 1000; when it is full, logger waits up to WAIT_TIME ms and then drops the entry
     * with a warning.
     */
    private final BlockingQueue<String> logQueue = new LinkedBlockingQueue<>(MAX_LOG_QUEUE_SIZE);

    private final ExecutorService singleExecutor;

    private final Object LOCK = new Object();

    private final String dirPath;

    private boolean running;

    private boolean waiting;

    AuditRecorder(AuditType type, String pathCustom) {
        ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("local-audit-" + type + "-%d").build();
        // Core size 0 and at most one thread, so batches are never written by two threads at once.
        this.singleExecutor = new ThreadPoolExecutor(0, 1, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue<>(),
                threadFactory);
        dirPath = type.getPath() + File.separator + pathCustom;
    }

    void logger(String log) {
        try {
            if (!logQueue.offer(log, WAIT_TIME, TimeUnit.MILLISECONDS)) {
                LOG.warn("discard original logs:{}", log);
            }
        } catch (InterruptedException e) {
            LOG.error("catch exception while adding logs to queue", e);
        }
        synchronized (LOCK) {
            if (running) {
                if (waiting) {
                    LOCK.notifyAll();
                }
                return;
            }
            running = true;
        }
        singleExecutor.submit(this::startLocalAudit);
    }

    boolean isRunning() {
        return running;
    }

    private void startLocalAudit() {
        try {
            recordAuditLoop(FileLoader.loadWriter(FileUtils.getFile(dirPath)));
        } catch (IOException e) {
            LOG.error("get active file failed.", e);
            synchronized (LOCK) {
                // Cleared so that the next logger call submits a fresh attempt to open the
                // directory.
                running = false;
            }
        }
    }

    private void recordAuditLoop(FileObjectWriter fileObjectWriter) {
        BlockingQueue<String> queue = logQueue;
        while (true) {
            boolean failed = dumpAuditToRecord(fileObjectWriter);
            synchronized (LOCK) {
                if (failed) {
                    running = false;
                    return;
                }
                // The isEmpty check and the wait below happen while LOCK is held, so a logger that
                // enqueued after the check can only enter its synchronized block once wait
                // releases LOCK, and its notifyAll then wakes this thread.
                if (!queue.isEmpty()) {
                    continue;
                }
                if (waitTime(queue)) {
                    running = false;
                    fileObjectWriter.close();
                    return;
                }
            }
        }
    }

    private boolean dumpAuditToRecord(FileObjectWriter fileObjectWriter) {
        List<String> logBuffer = new ArrayList<>(BLOCK_SIZE);
        while (!logQueue.isEmpty()) {
            logBuffer.clear();
            // Drains at most BLOCK_SIZE entries per batch; 250 queued entries give batches of 100,
            // 100 and 50.
            logQueue.drainTo(logBuffer, BLOCK_SIZE);
            if (!fileObjectWriter.batchRecord(logBuffer)) {
                return true;
            }
        }
        return false;
    }

    private boolean waitTime(BlockingQueue<String> queue) {
        long startWaitTime = System.currentTimeMillis();
        boolean isTimeout;
        synchronized (LOCK) {
            try {
                waiting = true;
                LOCK.wait(MAX_IDLE_TIME);
                waiting = false;
            } catch (InterruptedException e) {
                LOG.error("Interrupted:{}", Thread.interrupted());
            }
            // Returns true only when a full MAX_IDLE_TIME has passed and the queue is still empty;
            // a notify after 2 seconds gives false, so the loop dumps again.
            isTimeout = System.currentTimeMillis() - startWaitTime >= MAX_IDLE_TIME;
            return queue.isEmpty() && isTimeout;
        }
    }
}
