package com.huawei.vmf.adapter.panel.file;

import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;

/**
 * Watches directories every interval (ms) on a daemon thread and hands their changes to listeners.
 * One monitor may be shared: a path is watched once, and starting a running monitor does nothing.
 */
public class FileChangeMonitor
{
    private final FileAlterationMonitor monitor;

    private boolean isRunning = false;

    public FileChangeMonitor(long interval)
    {
        monitor = new FileAlterationMonitor(interval);
        // A daemon thread, so the monitor never keeps the JVM alive.
        monitor.setThreadFactory(runnable -> {
            Thread thread = new Thread(runnable, "panel-file-monitor");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Synchronized with start, so adding a path and starting never interleave.
     */
    public synchronized void addMonitor(String path, FileAlterationListener listener)
    {
        // Paths match by exact string, so two spellings of one directory get two observers. A
        // second listener for the same path is dropped.
        for (FileAlterationObserver observer : monitor.getObservers())
        {
            if (observer.getDirectory().getPath().equals(path))
            {
                return;
            }
        }
        FileAlterationObserver observer = new FileAlterationObserver(path);
        observer.addListener(listener);
        monitor.addObserver(observer);
    }

    public synchronized void start()
        throws Exception
    {
        // The flag guards the call, because commons-io FileAlterationMonitor.start throws
        // IllegalStateException when it is already running.
        if (!isRunning)
        {
            monitor.start();
            isRunning = true;
        }
    }
}
