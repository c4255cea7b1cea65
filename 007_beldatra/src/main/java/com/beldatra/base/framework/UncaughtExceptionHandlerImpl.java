package com.beldatra.base.framework;

import com.beldatra.base.framework.log.DSLogger;

/**
 * Global handler for exceptions no thread caught: they are logged with the thread's name
 * instead of only going to stderr.
 */
class UncaughtExceptionHandlerImpl implements Thread.UncaughtExceptionHandler {
    private static DSLogger log = DSLogger.getLog(UncaughtExceptionHandlerImpl.class);

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Only logs: the thread still ends, and nothing restarts it or stops the process.
        log.error("uncaught exception in thread " + t.getName(), e);
    }
}
