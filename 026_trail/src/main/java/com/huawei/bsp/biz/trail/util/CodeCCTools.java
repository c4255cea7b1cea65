/*
 * Deprecated static helpers that wrap three calls in one place: creating and starting a named
 * thread, interrupting a thread, and opening a file output stream.
 */
package com.huawei.bsp.biz.trail.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 工具类
 */
@Deprecated
public class CodeCCTools {
    private static final Logger LOGGER = LoggerFactory.getLogger(CodeCCTools.class);

    @Deprecated
    public static Thread createAndStartThread(Runnable target, String name) {
        Thread thread = new Thread(target, name);
        // The handler is set before start so it covers the whole run, and it logs only the thread
        // name and exception class, without message or stack trace.
        thread.setUncaughtExceptionHandler((th, ex) -> LOGGER.error(th.getName() + ":" + ex.getClass()));
        thread.start();
        return thread;
    }

    @Deprecated
    public static void interrupt(Thread thread) {
        thread.interrupt();
    }

    @Deprecated
    public static FileOutputStream getFileOutputStream(File file) throws FileNotFoundException {
        return new FileOutputStream(file);
    }
}
