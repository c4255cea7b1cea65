/*
 * Holds the machine's host name, read from the kernel hostname file, in a static field for other
 * classes to read. Loading the class reads the file once and then submits a HostNameWatcherTask to
 * a single-thread executor. Until a non-empty name has been read, getHostName returns the empty
 * string.
 */
package com.huawei.bsp.biz.audit.gapi.impl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HostNameWatcher {

    private static final Logger LOG = LoggerFactory.getLogger(HostNameWatcher.class);

    /**
     * On Linux this gives "/proc/sys/kernel".
     */
    static final String DIR_PATH = File.separator + "proc" + File.separator + "sys" + File.separator
            + "kernel";

    static final String FILENAME = "hostname";

    private static String hostName = "";

    static {
        // Any error here is only logged, so class loading still succeeds and keeps whatever name
        // was read.
        try {
            parseHostName();
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.submit(new HostNameWatcherTask());
        } catch (Throwable e) {
            LOG.error("start HostNameWatcherTask fail", e);
        }
    }

    private HostNameWatcher() {
    }

    public static String getHostName() {
        return hostName;
    }

    static void setHostName(String hostName) {
        HostNameWatcher.hostName = hostName;
    }

    /**
     * Only the first line of the file is used. An unreadable or empty file leaves the current name
     * unchanged, and the field is written only when the new name is non-empty and differs from the
     * current one.
     */
    static void parseHostName() {
        String newHostName = "";
        try {
            Path path = new File(DIR_PATH + File.separator + FILENAME).toPath();
            List<String> allLines = Files.readAllLines(path);
            if (CollectionUtils.isNotEmpty(allLines)) {
                newHostName = allLines.get(0);
            }
        } catch (IOException e) {
            LOG.error("HostNameWatcher read hostName IOException.");
        }

        if (StringUtils.isNotEmpty(newHostName) && !newHostName.equals(getHostName())) {
            LOG.warn("HostNameWatcher change hostName to {}", newHostName);
            setHostName(newHostName);
        }

    }
}
