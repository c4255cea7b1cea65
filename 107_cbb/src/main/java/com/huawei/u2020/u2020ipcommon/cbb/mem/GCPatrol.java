/*
 * Runs on a single-threaded scheduler and, every period seconds, decides whether to call
 * System.gc() to shrink the heap, using the old-generation collector MXBean found at construction.
 * Each run logs pool usage, then vetoes the collection if process CPU load exceeds 0.5, if the
 * old-gen collection count rose since the last run, or if skipTimes is still positive.
 * refreshGcTime turns the growth in cumulative old-gen collection time into extra skipped runs,
 * one per whole 1500 ms, so expensive collections push later ones back. start must be called
 * before any run happens. stop, which a shutdown hook also calls, shuts the scheduler down for
 * good.
 */
package com.huawei.u2020.u2020ipcommon.cbb.mem;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryPoolMXBean;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * GC巡检<br/>
 * 定期在进程CPU使用率不高的情况下主动触发Full GC释放内存<br/>
 * 每次Full GC耗时越长（按1.5秒折算），后续跳过的周期越多
 * 
 */
public final class GCPatrol implements Runnable {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(GCPatrol.class);
    
    /**
     * CPU不高于这个值，才可以GC
     */
    private static final double MAX_CPU_LOAD = 0.5;
    
    /**
     * Divisor in refreshGcTime: each whole 1500 ms of new old-gen collection time adds one skipped
     * run.
     */
    private static final long MAX_AVG_FGC_TIME = 1500;
    
    /**
     * Lower bound for the period, in seconds; the constructor raises smaller values to it.
     */
    public static final int DEF_PERIOD = 30;
    
    /**
     * Bean names of the old-generation collectors for CMS, G1 and Parallel. With any other
     * collector, getOldGenGCMXBean returns null and start refuses to schedule.
     */
    private static final Set<String> OLD_GEN_GC_NAMES = new HashSet<String>();
    
    private final ScheduledExecutorService ses = Executors.newSingleThreadScheduledExecutor();
    
    private final OperatingSystemMXBean osBean =
            (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
    
    private final MemoryMXBean memoryMXBean = ManagementFactory.getMemoryMXBean();
    
    private final int period;
    
    private GarbageCollectorMXBean oldGcMXBean;
    
    /**
     * Old-gen collection count seen by the previous run. It starts at 0, so collections that
     * happened before the first run count as already done, and that run is skipped.
     */
    private long lastFGCCount = 0;
    
    private long lastFGCTime = 0;
    
    /**
     * 跳过几次
     */
    private long skipTimes = 0;
    
    static {
        // new gc only need care old gen gc
        OLD_GEN_GC_NAMES.add("ConcurrentMarkSweep");
        OLD_GEN_GC_NAMES.add("G1 Old Generation");
        OLD_GEN_GC_NAMES.add("PS MarkSweep");
    }
    
    private volatile boolean started;
    
    public GCPatrol(int period) {
        this.oldGcMXBean = getOldGenGCMXBean();
        // A requested period of 10 becomes 30. The same value serves as both the initial delay and
        // the delay between runs.
        this.period = Math.max(period, DEF_PERIOD);
        Runtime.getRuntime().addShutdownHook(new Thread(this::stop));
    }
    
    /**
     * 开始
     */
    public synchronized void start() {
        if (started) {
            LOGGER.info("gc patrol already started.......");
            return;
        }
        if (oldGcMXBean == null) {
            LOGGER.error("GC does not support heap shrink.");
            stop();
            return;
        }
        
        if (ses.isShutdown()) {
            LOGGER.info("gc patrol ses already shutdown.......");
            return;
        }
        
        try {
            // The fixed delay counts from the end of one run to the start of the next, so a slow
            // run never overlaps the next one. started is set only after scheduling succeeds.
            ses.scheduleWithFixedDelay(this, period, period, TimeUnit.SECONDS);
        } catch (RejectedExecutionException exception) {
            LOGGER.info("gc patrol failed to start.......", exception);
            return;
        }
        
        LOGGER.info("gc patrol start successfully.......");
        started = true;
    }
    
    /**
     * 停止
     */
    public synchronized void stop() {
        if (!started) {
            return;
        }
        
        printPeakUsage();
        
        LOGGER.info("gc patrol stoped.......");
        
        // Shutdown is final: start checks isShutdown and will not reschedule afterwards.
        ses.shutdown();
        
        started = false;
    }
    
    @Override
    public void run() {
        try {
            doRun();
        } catch (Exception e) {
            LOGGER.error("some error happened.", e);
        }
    }
    
    private void doRun() {
        printMemUsage();
        // 检查该次是否要GC
        boolean shouldGC = true;
        
        // getProcessCpuLoad gives 0.0 to 1.0, or a negative value when the load is unavailable; a
        // negative value does not block GC here.
        double cpuloader = osBean.getProcessCpuLoad();
        LOGGER.info("cpuloader is {}", cpuloader);
        
        // CPU高则本次不GC
        if (cpuloader > MAX_CPU_LOAD) {
            LOGGER.info("cpuloader > 50% ");
            shouldGC = false;
        }
        
        long fgcCount = getFullGCCount();
        LOGGER.info("full gc count is {}", fgcCount);
        
        if (fgcCount < 0) {
            LOGGER.error("fgcCount < 0 ");
            shouldGC = false;
        } else {
            if ((fgcCount - lastFGCCount) > 0) {
                LOGGER.info("already gced, skip this time.");
                shouldGC = false;
                refreshGcTime();
            }
            // Stored even when unchanged, so the next run compares against this run's count.
            lastFGCCount = fgcCount;
        }
        
        if (skipTimes > 0) {
            LOGGER.info("skip count is {}, skip this time.", skipTimes);
            skipTimes--;
            shouldGC = false;
        }
        
        if (shouldGC) {
            System.gc();
            fgcCount = getFullGCCount();
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("max heap memory usage is {}",
                        memoryMXBean.getHeapMemoryUsage().getMax());
            }
            // Recording the count after this run's own System.gc keeps the next run from treating
            // it as an outside collection. refreshGcTime then charges its duration to skipTimes.
            if (fgcCount > 0) {
                lastFGCCount = fgcCount;
                LOGGER.info("gc done, full gc count is {} ", fgcCount);
                refreshGcTime();
            }
        }
        
    }
    
    private void refreshGcTime() {
        long fgcTime = getFullGCTime();
        // Example: lastFGCTime 500 ms and fgcTime 4000 ms give 3500 / 1500 = 2 by integer
        // division, so two runs are skipped. Growth under 1500 ms adds no skipped run.
        long multi = ((fgcTime - lastFGCTime) / MAX_AVG_FGC_TIME);
        LOGGER.info(
                "full gc time is {}, last full gc time is {}, multi is {}, last skip count is {}.",
                fgcTime, lastFGCTime, multi, skipTimes);
        if (multi > 0) {
            skipTimes += multi;
        }
        lastFGCTime = fgcTime;
    }
    
    /**
     * 获得老生代GC的相关bean
     * 
     * @return 老生代GC的bean，找不到时返回null
     */
    private GarbageCollectorMXBean getOldGenGCMXBean() {
        List<GarbageCollectorMXBean> gcMXBeans = ManagementFactory.getGarbageCollectorMXBeans();
        
        // 从后往前找，靠后的大可能是老生代
        for (int i = gcMXBeans.size(); i > 0; i--) {
            GarbageCollectorMXBean gcMXBean = gcMXBeans.get(i - 1);
            if (OLD_GEN_GC_NAMES.contains(gcMXBean.getName())) {
                return gcMXBean;
            }
        }
        
        return null;
    }
    
    /**
     * 获得老生代累计 GC 次数
     * 
     * @return 累计次数，获取不到时返回-1
     */
    private long getFullGCCount() {
        // The MXBean reports a negative count when the collector does not provide one. The bean is
        // then looked up again and asked once more.
        long count = oldGcMXBean.getCollectionCount();
        if (count < 0) {
            oldGcMXBean = getOldGenGCMXBean();
            if (oldGcMXBean == null) {
                return -1;
            } else {
                return oldGcMXBean.getCollectionCount();
            }
        }
        return count;
    }
    
    /**
     * 获得老生代累计 GC 耗时
     * 
     * @return 累计耗时（毫秒），获取不到时返回-1
     */
    private long getFullGCTime() {
        long time = oldGcMXBean.getCollectionTime();
        if (time < 0) {
            oldGcMXBean = getOldGenGCMXBean();
            if (oldGcMXBean == null) {
                return -1;
            } else {
                return oldGcMXBean.getCollectionTime();
            }
        }
        return time;
    }
    
    private void printPeakUsage() {
        if (!LOGGER.isInfoEnabled()) {
            return;
        }
        
        List<MemoryPoolMXBean> memoryPoolMXBeans = ManagementFactory.getMemoryPoolMXBeans();
        
        for (MemoryPoolMXBean memoryPoolMXBean : memoryPoolMXBeans) {
            LOGGER.info("{}, PeakUsage is {} ", memoryPoolMXBean.getName(),
                    memoryPoolMXBean.getPeakUsage());
        }
    }
    
    private void printMemUsage() {
        if (!LOGGER.isInfoEnabled()) {
            return;
        }
        
        List<MemoryPoolMXBean> memoryPoolMXBeans = ManagementFactory.getMemoryPoolMXBeans();
        
        for (MemoryPoolMXBean memoryPoolMXBean : memoryPoolMXBeans) {
            LOGGER.info("{}, Usage is {}", memoryPoolMXBean.getName(), memoryPoolMXBean.getUsage());
        }
    }
}
