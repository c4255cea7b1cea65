/*
 * Holds the settings for one FileAlterMonitor; the Lombok setters return this, so calls can be
 * chained.
 */
package com.huawei.baize.monitor.file.model;

import com.huawei.baize.monitor.file.AlterationHandler;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Getter
@Accessors(chain = true)
public class MonitorConf {
    /**
     * With the default MILLISECONDS unit this means a poll every 10 seconds.
     */
    private static final long DEFAULT_INTERVAL = 10_000L;
    /**
     * Lombok's generated setter throws NullPointerException when given null.
     */
    @NonNull
    private Path localMonitorPath;
    private long interval = DEFAULT_INTERVAL;
    private TimeUnit unit = TimeUnit.MILLISECONDS;
    private List<AlterationHandler> handlers;
}
