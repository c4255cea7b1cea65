/*
 * Blocks the thread that runs it. It registers the host name directory for create and modify
 * events, waits for each batch, and calls HostNameWatcher.parseHostName whenever an event names
 * HostNameWatcher.FILENAME. It returns when the directory's key turns invalid, on an I/O failure
 * or on interrupt, and the try-with-resources closes the watch service in each case.
 */
package com.huawei.bsp.biz.audit.gapi.impl;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Watches the host name file's directory and reads the host name again whenever that file changes.
 */
class HostNameWatcherTask implements Runnable {

    private static final Logger LOG = LoggerFactory.getLogger(HostNameWatcherTask.class);

    @Override
    public void run() {
        try (WatchService watchService = FileSystems.getDefault().newWatchService()) {
            // Only a directory can be registered, so events for every file in it arrive and are
            // filtered by name below.
            Paths.get(HostNameWatcher.DIR_PATH).register(watchService, StandardWatchEventKinds.ENTRY_CREATE,
                    StandardWatchEventKinds.ENTRY_MODIFY);
            while (true) {
                // take() waits until events arrive; an interrupt here ends the task through the
                // InterruptedException branch.
                WatchKey key = watchService.take();
                for (WatchEvent<?> event : key.pollEvents()) {
                    Object context = event.context();
                    if (context instanceof Path && HostNameWatcher.FILENAME.equals(context.toString())) {
                        HostNameWatcher.parseHostName();
                    }
                }
                // A key that is no longer valid means the directory is gone, and watching ends.
                if (!key.reset()) {
                    LOG.warn("HostNameWatcher stop watching {}", HostNameWatcher.DIR_PATH);
                    return;
                }
            }
        } catch (IOException e) {
            LOG.error("HostNameWatcher watch failed.", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the code that owns the thread can see why the task
            // ended.
            Thread.currentThread().interrupt();
        }
    }
}
