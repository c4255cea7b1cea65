package com.huawei.cloudsop.common.tokenhelper.certificate.workers;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes daemon threads, so pending certificate and openssl work never keeps the JVM alive.
 */
public class DaemonThreadFactory implements ThreadFactory {
    /**
     * The counter is shared by all factory instances, so thread names stay unique across them:
     * tokenhelper-1, tokenhelper-2, and so on.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "tokenhelper-" + COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
