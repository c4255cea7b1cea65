/*
 * Collects history performance for one NE task over NETCONF in two parallel parts. The first is an
 * NE-level clock query, run on the calling thread by doClockQuery and then loaded on the load
 * pool. The second is one extract per board parameter set, each loaded by CommonLoader as soon as
 * it finishes. revertTime and doClockQuery set startTime, endTime and neClockPerfDatas, which
 * loadClockData later reads, so the clock query must finish before its load is scheduled. Failures
 * and timeouts are logged rather than thrown, and pools this task created are shut down at the
 * end.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.pipeline;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.CommonQuery;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.InstanceTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTaskManager;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PerfCollectErrorCode;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmData;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.extractor.Extractor;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.extractor.NetconfExtractor;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.loader.CommonLoader;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.loader.Loader;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.transformer.Transformer;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryMethod;
import com.huawei.trans.util.cfg.TaskConfigMgr;
import com.huawei.trans.util.threadpool.TaskPoolsMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetconfTaskPipeline extends AbstractTaskPipeline<PfmData, PfmData> {
    private static final Logger LOGGER = LoggerFactory.getLogger(NetconfTaskPipeline.class);

    /**
     * Name of the task period, set in the constructor; revertTime picks the window from it and the
     * clock query is tagged with it.
     */
    private String taskName = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Clock query results, filled on the calling thread and read by loadClockData on the load
     * pool.
     */
    private List<PfmHistoryData> neClockPerfDatas;

    public NetconfTaskPipeline(NeTask task) {
        super(task);
        this.taskName = task.getTaskPeriod().getTaskPeriodName();
    }

    public Extractor<PfmData> supplyExtractor(InstancePara boardParas) {
        return new NetconfExtractor(this.task, boardParas);
    }

    @Override
    public Transformer<PfmData, PfmData> getTransformer() {
        // This pipeline has no transform stage: extractor output goes straight to the loader, and
        // execute uses neither this nor getTransformService.
        return null;
    }

    @Override
    public Loader<PfmData> getLoader() {
        // Returns a new CommonLoader on each call; execute obtains one per board chain.
        return new CommonLoader(this.task);
    }

    @Override
    public ExecutorService getExtractService() {
        return TaskPoolsMgr.getInstance().getSharedPool("netconfPool")
            .orElse(TaskPoolsMgr.getInstance().newFixedThreadPool("netconfPool", getPoolNameSuffix(),
                1, 60L));
    }

    @Override
    public ExecutorService getTransformService() {
        return null;
    }

    @Override
    public ExecutorService getLoadService() {
        return TaskPoolsMgr.getInstance().getSharedPool("loaderPool")
            .orElse(TaskPoolsMgr.getInstance().newFixedThreadPool("loaderPool", getPoolNameSuffix(),
                1, 60L));
    }

    @Override
    public void execute() {
        LOGGER.info("PFM | Start to NETCONF, task key : {}.", task.getKey());

        ExecutorService extractService = getExtractService();
        ExecutorService loadService = getLoadService();
        // Only pools that are not the registered shared instance are shut down in the finally
        // block.
        boolean ownExtractService = !isSharedPool("netconfPool", extractService);
        boolean ownLoadService = !isSharedPool("loaderPool", loadService);

        try {
            // Must complete before loadClockData is scheduled, because that method reads this list
            // and the window set here.
            neClockPerfDatas = new ArrayList<>();
            doClockQuery(neClockPerfDatas);

            TaskContext.setNEObject(TENEListMgr.getInstance().getTransNE(task.getNeId()));

            // Runs on loadService, the pool the board loads use.
            CompletableFuture<Void> neClockCf = CompletableFuture.runAsync(this::loadClockData, loadService);

            // One chain per board parameter set: extract on the NETCONF pool, then load on the
            // load pool; the results are consumed, not returned.
            CompletableFuture<?>[] cfs = task.getBoardParas().stream()
                .map(this::supplyExtractor)
                .map(
                    extractor -> CompletableFuture.supplyAsync(extractor::extract, extractService)
                        .thenAcceptAsync(getLoader()::load, loadService))
                .toArray(CompletableFuture[]::new);

            long timeout = TaskConfigMgr.getLong("neTaskTimeout").orElse(TASK_TIME_OUT_DEFAULT);
            Duration duration = Duration.ofSeconds(timeout);

            // Each wait gets the full timeout on its own, first the clock load and then all board
            // chains together. If the first wait fails, the second is never reached and the error
            // is only logged.
            neClockCf.get(duration.getSeconds(), TimeUnit.SECONDS);
            CompletableFuture.allOf(cfs).get(duration.getSeconds(), TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            LOGGER.error("PFM | failed to execute task : " + task + ".", e);
        } finally {
            // Shutdown runs on every path; under ExecutorService.shutdown, work already queued
            // still completes.
            if (ownExtractService) {
                extractService.shutdown();
            }
            if (ownLoadService) {
                loadService.shutdown();
            }
        }
        LOGGER.info("PFM | The NETCONF pipeline is done.");
    }

    private static boolean isSharedPool(String poolName, ExecutorService service) {
        return TaskPoolsMgr.getInstance().getSharedPool(poolName).filter(pool -> pool == service).isPresent();
    }

    /**
     * Resumes from the instance's stored query time when it lies inside the window, skips the
     * query when it is at or past endTime, and logs a timeout gap when it is older than startTime.
     * Times are compared as strings, so they must share one sortable format.
     */
    private void doClockQuery(List<PfmHistoryData> result) {
        int neid = task.getNeId();
        this.revertTime();
        InstancePara para = new InstancePara(neid);
        InstanceTask insTask = new InstanceTask(para, this.taskName, task.getKey().getTaskId());
        String oldTime = NeTaskManager.getInsQryTime(insTask);
        if (oldTime != null && !oldTime.isEmpty()) {
            // Example: with a window of 07:45 to 11:45, a stored time of 09:00 moves the start to
            // 09:00; a stored 11:45 or later returns without a query; a stored 06:00 logs the gap
            // from 06:00 to 07:45 and keeps the window.
            if (oldTime.compareTo(startTime) >= 0 && oldTime.compareTo(endTime) < 0) {
                startTime = oldTime;
            } else {
                if (oldTime.compareTo(endTime) >= 0) {
                    return;
                } else {
                    NeTaskManager.loggerCollectStatus(task, para, oldTime, startTime,
                        PerfCollectErrorCode.TE_UEASYERR_PERF_TIMEOUT, null);
                }
            }
        }
        NeTaskManager.modifyInsQryTime(insTask, endTime);
        // Query descriptor for the clksync instance at NE level, with chassis, board, subcard and
        // port set to -1 and the time window just computed.
        PfmHistoryMethod temp = new PfmHistoryMethod();
        temp.setDevID(neid);
        temp.setInstanceTypeName("clksync");
        temp.setInstanceName("NULL");
        temp.setChassis(-1);
        temp.setBoard(-1);
        temp.setSubcard(-1);
        temp.setPort(-1);
        temp.setTaskName(this.taskName);
        temp.setMethodName("filterByTime2");
        temp.setStartTime(this.startTime);
        temp.setEndTime(this.endTime);
        ErrorInfo err = CommonQuery.queryHistoryPMByMo(neid, temp, result);
        // A non-zero error code is only logged; the result list may stay empty and is still loaded
        // by loadClockData.
        if (err.getErrorCode() != 0) {
            LOGGER.error(
                "doClockQuery Failed, errCode:{}, errMsg:{}. ",
                err.getErrorCode(),
                err.getErrorMessage());
        } else {
            NeTaskManager.modifyInsQryTime(insTask, endTime);
        }
    }

    /**
     * Loads the clock results as one PfmData over the computed window, with the loader switched to
     * NE clock mode.
     */
    private void loadClockData() {
        InstancePara nePara = new InstancePara(task.getNeId());
        PfmData pfmData = new PfmData(nePara, startTime, endTime, neClockPerfDatas);
        CommonLoader loader = new CommonLoader(task);
        loader.setNEClock(true);
        loader.load(pfmData);
    }

    /**
     * Sets the window back from the NE's current time. For sdh_15minute_default, endTime is 15
     * minutes earlier and startTime 4 hours before that, so at 12:00 the window is 07:45 to 11:45.
     * For any other task, endTime is 24 hours back and the window spans the 24 hours before it.
     */
    private void revertTime() {
        int secSub = 0;
        int basesub = 0;
        if (this.taskName.equals("sdh_15minute_default")) {
            basesub = 60 * 15;
            secSub = 4 * 60 * 60;
        } else {
            basesub = 24 * 60 * 60;
            secSub = 24 * 60 * 60;
        }
        endTime = DateTimeUtil.getNeCurrentDate();
        endTime = DateTimeUtil.getNeSubStrByAsnDate(DateTimeUtil.getAsnDateByNeStr(endTime), basesub);
        startTime = DateTimeUtil.getNeSubStrByAsnDate(DateTimeUtil.getAsnDateByNeStr(endTime), secSub);
    }
}
