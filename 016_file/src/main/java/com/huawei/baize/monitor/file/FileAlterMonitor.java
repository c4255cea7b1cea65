/*
 * Builds a Commons IO polling monitor from a MonitorConf and exposes start and stop calls that
 * turn any failure into a BaizeTaskException. Each handler gets its own observer on the same root
 * directory with that handler's filter. Each observer also gets its own FileAlterListener feeding
 * that handler's consumer, so one handler never receives another's batches. The monitor's thread
 * checks all observers once per interval.
 */
package com.huawei.baize.monitor.file;

import com.huawei.baize.monitor.file.model.MonitorConf;
import com.huawei.baize.task.base.BaizeTaskException;
import com.huawei.baize.task.base.TaskExpEnum;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件变更监听器
 *
 */
public final class FileAlterMonitor {
    private static final Logger log = LoggerFactory.getLogger(FileAlterMonitor.class);
    private final Path path;
    private final long interval;
    private final List<AlterationHandler> handlers;
    private final FileAlterationMonitor monitor;

    public FileAlterMonitor(MonitorConf monitorConf) {
        this.path = monitorConf.getLocalMonitorPath();
        // Converted to milliseconds, so interval 10 with unit SECONDS gives 10000.
        this.interval = monitorConf.getUnit().toMillis(monitorConf.getInterval());
        this.handlers = monitorConf.getHandlers();
        // Called last because createMonitor reads the path, interval and handlers set above; a
        // null handlers list fails here.
        this.monitor = this.createMonitor();
    }

    public void startMonitor() throws BaizeTaskException {
        try {
            this.monitor.start();
            log.info("Start monitor success.");
        } catch (Exception e) {
            // Any failure, such as starting a monitor that is already running, is rethrown
            // carrying only the cause's message.
            throw new BaizeTaskException(TaskExpEnum.NO_TASK_RUNNER, e.getMessage());
        }
    }

    public void stopMonitor() throws BaizeTaskException {
        try {
            this.monitor.stop();
            log.info("Stop monitor success.");
        } catch (Exception e) {
            throw new BaizeTaskException(TaskExpEnum.NO_TASK_RUNNER, e.getMessage());
        }
    }

    /**
     * 停止监视器
     *
     * @param timeout 超时间隔
     * @param unit    超时时间单位
     * @throws BaizeTaskException 例行异常
     */
    public void stopMonitor(long timeout, TimeUnit unit) throws BaizeTaskException {
        try {
            // The timeout is converted to milliseconds before it is passed to the monitor's stop.
            this.monitor.stop(unit.toMillis(timeout));
            log.info("Stop monitor success.");
        } catch (Exception e) {
            throw new BaizeTaskException(TaskExpEnum.NO_TASK_RUNNER, e.getMessage());
        }
    }

    private FileAlterationMonitor createMonitor() {
        FileAlterationMonitor mon = new FileAlterationMonitor(this.interval);
        for (AlterationHandler handler : this.handlers) {
            FileAlterationObserver obs = new FileAlterationObserver(path.toFile(), handler.filter());
            obs.addListener(new FileAlterListener(handler.process()));
            mon.addObserver(obs);
        }
        return mon;
    }

}
