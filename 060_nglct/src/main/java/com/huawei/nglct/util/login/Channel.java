package com.huawei.nglct.util.login;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request channel: requests put in are run, in order of arrival, by a fixed number of worker
 * threads.
 */
public class Channel {
    private static final Logger LOG = LoggerFactory.getLogger(Channel.class);

    /**
     * Unbounded, so putRequest never blocks or fails for capacity. Requests queued before
     * startWorkers wait until the workers run.
     */
    private final BlockingQueue<Runnable> requests = new LinkedBlockingQueue<Runnable>();

    private final int workerCount;

    /**
     * Read and set only inside synchronized startWorkers.
     */
    private boolean started = false;

    /**
     * @param workerCount the number of worker threads
     */
    public Channel(int workerCount) {
        this.workerCount = workerCount;
    }

    /**
     * Starts the worker threads (once).
     */
    public synchronized void startWorkers() {
        if (started) {
            return;
        }
        started = true;
        for (int i = 0; i < workerCount; i++) {
            Thread worker = new Thread("Channel-Worker-" + i) {
                @Override
                public void run() {
                    while (true) {
                        Runnable request;
                        try {
                            request = requests.take();
                        } catch (InterruptedException e) {
                            // An interrupt ends this worker for good. started stays true, so the
                            // worker is never replaced.
                            return;
                        }
                        try {
                            request.run();
                        } catch (RuntimeException e) {
                            LOG.error("request " + request + " failed", e);
                        }
                    }
                }
            };
            // Daemon, so idle workers waiting in take() don't keep the JVM alive.
            worker.setDaemon(true);
            worker.start();
        }
    }

    /**
     * Queues request for the workers.
     */
    public void putRequest(Runnable request) {
        requests.add(request);
    }
}
