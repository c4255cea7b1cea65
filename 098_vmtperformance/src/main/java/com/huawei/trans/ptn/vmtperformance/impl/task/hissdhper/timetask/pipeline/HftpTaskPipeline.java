/*
 * Collects history performance files for one NE task. fetchPfmFiles lists the files in a recent
 * time window, keeps those newer than the last file recorded for the task and records the newest
 * one. execute then downloads and parses each file in parallel, merges the results and loads them
 * in one batch. Each file flows through HftpExtractor on the extract pool, then FileTransformer on
 * the transform pool, and the merged PfmData goes to NeDataLoader on the load pool. fetchPfmFiles
 * sets the startTime and endTime fields that execute uses as a fallback window, so it must run
 * first.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.pipeline;

import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.trans.ptn.vmtperformance.common.TaskPeriod;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeBlukDataGetter;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTaskKey;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTaskManager;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PerfCollectErrorCode;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmData;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmException;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.extractor.Extractor;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.extractor.HftpExtractor;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.loader.Loader;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.loader.NeDataLoader;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.transformer.FileTransformer;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.transformer.Transformer;
import com.huawei.trans.ptn.vmtperformance.model.PfmFile;
import com.huawei.trans.ptn.vmtperformance.model.PfmFileName;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.util.cfg.TaskConfigMgr;
import com.huawei.trans.util.threadpool.TaskPoolsMgr;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HftpTaskPipeline extends AbstractTaskPipeline<PfmFile, PfmData> {
    private static final Logger LOGGER = LoggerFactory.getLogger(HftpTaskPipeline.class);

    /**
     * Query window as NE time strings, filled by fetchPfmFiles and reused by execute when no file
     * yields data.
     */
    private String startTime;
    private String endTime;

    public HftpTaskPipeline(NeTask task) {
        super(task);
    }

    /**
     * Builds one extractor per configured file; execute maps each file through this before
     * scheduling its download.
     */
    public Extractor<PfmFile> supplyExtractor(PfmFile request) {
        return new HftpExtractor(this.task, request);
    }

    @Override
    public Transformer<PfmFile, PfmData> getTransformer() {
        // Returns a new FileTransformer on each call; execute calls it once per file while
        // building the chains.
        return new FileTransformer(this.task);
    }

    @Override
    public Loader<PfmData> getLoader() {
        return null;
    }

    @Override
    public ExecutorService getExtractService() {
        // Prefers the shared hftpPool registered under that name; otherwise it uses a fixed pool
        // named with this task's suffix, which execute treats as its own and shuts down.
        return TaskPoolsMgr.getInstance().getSharedPool("hftpPool")
            .orElse(TaskPoolsMgr.getInstance().newFixedThreadPool("hftpPool", getPoolNameSuffix(),
                2, 60L));
    }

    @Override
    public ExecutorService getTransformService() {
        return TaskPoolsMgr.getInstance().getSharedPool("fileParserPool")
            .orElse(TaskPoolsMgr.getInstance().newFixedThreadPool("fileParserPool", getPoolNameSuffix(),
                2, 60L));
    }

    @Override
    public ExecutorService getLoadService() {
        // Same choice as the other pools, here for the single-thread load stage used by
        // NeDataLoader.
        return TaskPoolsMgr.getInstance().getSharedPool("loaderPool")
            .orElse(TaskPoolsMgr.getInstance().newFixedThreadPool("loaderPool", getPoolNameSuffix(),
                1, 60L));
    }

    @Override
    public void execute() throws PfmException {
        logStage("Start");

        List<PfmFile> taskPfmFiles = fetchPfmFiles();

        logStage("End to fetch files, fileList : " + taskPfmFiles.toString());

        ExecutorService extractService = getExtractService();
        ExecutorService transformService = getTransformService();
        ExecutorService loadService = getLoadService();
        // A pool counts as shared only if it is the very instance registered under its name; only
        // non-shared pools are shut down here, so other tasks keep using the shared ones.
        boolean ownExtractService = !isSharedPool("hftpPool", extractService);
        boolean ownTransformService = !isSharedPool("fileParserPool", transformService);
        boolean ownLoadService = !isSharedPool("loaderPool", loadService);

        try {
            // Each file is configured, wrapped in an extractor and extracted on the extract pool,
            // then transformed on the transform pool once its extract finishes; nothing is awaited
            // yet.
            CompletableFuture<PfmData>[] cfs = taskPfmFiles.stream()
                .map(PfmFile::configure)
                .map(this::supplyExtractor)
                .map(extractor -> CompletableFuture.supplyAsync(extractor::extract, extractService)
                    .thenApplyAsync(this.getTransformer()::transform, transformService))
                .toArray(CompletableFuture[]::new);

            // Timeout in seconds read from neTaskTimeout, falling back to 7200.
            long timeout = TaskConfigMgr.getLong("neTaskTimeout").orElse(TASK_TIME_OUT_DEFAULT);
            Duration duration = Duration.ofSeconds(timeout);

            // Waits for every download and parse; a failure in any chain or an expired wait throws
            // here and skips the load.
            CompletableFuture.allOf(cfs).get(duration.getSeconds(), TimeUnit.SECONDS);
            // Extract and transform work is done, so pools owned by this task can stop before the
            // load step.
            if (ownExtractService) {
                extractService.shutdown();
            }
            if (ownTransformService) {
                transformService.shutdown();
            }

            logStage("Finished to dowload & parse file");

            InstancePara nePara = new InstancePara(task.getNeId());

            List<PfmHistoryData> peroidDatas = new ArrayList<>();
            List<String> periodTimes = new ArrayList<>();

            // All futures are already complete, so get returns at once; a null result means that
            // file produced nothing and is left out of the merge.
            for (CompletableFuture<PfmData> cf : cfs) {
                PfmData peroidPfmData = cf.get();
                if (peroidPfmData != null) {
                    peroidDatas.addAll(peroidPfmData.getDatas());
                    periodTimes.add(peroidPfmData.getEndTime());
                }
            }

            // With no file data, the window from fetchPfmFiles is passed instead, so the loader
            // still receives start and end times.
            if (periodTimes.isEmpty()) {
                periodTimes.add(startTime);
                periodTimes.add(endTime);
            }
            PfmData allPfmDatas = new PfmData(nePara, periodTimes, peroidDatas);

            // Loads the merged data on the load pool through a NeDataLoader built here; getLoader
            // is not used for this.
            NeDataLoader loader = new NeDataLoader(task, loadService);
            loader.load(allPfmDatas);

            if (ownLoadService) {
                loadService.shutdown();
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            throw new PfmException("The task is timeout.", e);
        } finally {
            logStage("The HFTP pipeline is done");
            // Shuts down any owned pool that the success path did not reach, for example after a
            // timeout; the isShutdown check avoids a second call.
            if (ownExtractService && extractService != null && !extractService.isShutdown()) {
                extractService.shutdown();
            }
            if (ownTransformService && transformService != null && !transformService.isShutdown()) {
                transformService.shutdown();
            }
            if (ownLoadService && loadService != null && !loadService.isShutdown()) {
                loadService.shutdown();
            }
        }
    }

    private static boolean isSharedPool(String poolName, ExecutorService service) {
        // Identity check against the registered pool; when no pool is registered under the name,
        // the result is false.
        return TaskPoolsMgr.getInstance().getSharedPool(poolName).filter(pool -> pool == service).isPresent();
    }

    /**
     * Returns the files this run must process, sorted by creation time. As side effects it updates
     * the task's last-file record and logs a collect status.
     */
    private List<PfmFile> fetchPfmFiles() {
        InstancePara para = new InstancePara(task.getNeId());
        endTime = DateTimeUtil.getNeCurrentDate();
        // Default look-back is 10 hours from the NE's current time.
        startTime = DateTimeUtil.getNeSubStrByNeStr(endTime, 10 * 3600);
        // 24-hour tasks look back a full day instead of 10 hours
        if (task.getTaskPeriod() == TaskPeriod.TASK_SDH_24H) {
            startTime = DateTimeUtil.getNeSubStrByNeStr(endTime, 24 * 3600);
        }
        NeTaskKey taskKey = task.getKey();
        List<PfmFileName> files = NeBlukDataGetter.getFileNames(taskKey, startTime, endTime);
        String recordPfmTimeVRP = UserCfgParamMgr.getInstance().GetTransValueByName("RecordPfmTimeVRP");
        // When RecordPfmTimeVRP is "0", no last file is used, so every file in the window is
        // taken; otherwise the stored last file for the task is used, or "" if none is stored.
        String lastFileName = "0".equals(recordPfmTimeVRP)
            ? ""
            : (String) NeTaskManager.getNeTaskLastFile(taskKey).orElse("");

        // Group 2 captures the text between "default" and the two digits before ".zip", used below
        // as the last file's creation time; without a match it stays empty.
        String pattern = "(sdh.*default)(.*)\\d{2}.zip";

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(lastFileName);
        String lastFileCreateTime = "";
        if (m.find()) {
            lastFileCreateTime = m.group(2);
        }
        LOGGER.debug("PFM | The last file name for this task is {}, files: {}.", lastFileName, files);
        // Keeps only names that sort lexically after the last processed file, then orders them by
        // creation time so the first and last entries bound the new range.
        List<PfmFile> taskPfmFiles = files.stream()
            .filter(fileName -> lastFileName.isEmpty() || fileName.getFileName().compareTo(lastFileName) > 0)
            .map(fileName -> new PfmFile(task.getNeId(), fileName))
            .sorted(Comparator.comparing(PfmFile::getCreateTime))
            .collect(Collectors.toList());
        LOGGER.debug("PFM | The Pfm files for this task: {}.", taskPfmFiles);
        if (taskPfmFiles.size() > 0) {
            PfmFile first = taskPfmFiles.get(0);
            PfmFile last = taskPfmFiles.get(taskPfmFiles.size() - 1);
            // Records the newest file before any data is downloaded, so the next run starts after
            // it.
            NeTaskManager.modifyNeTaskLastFile(taskKey, last.getFileName());

            // Gap check: both creation times are parsed as yyyyMMddHHmm and their difference in
            // seconds is compared with the period interval. A last file at 10:00 and a first new
            // file at 10:45 give 2700, which exceeds an interval of 900 and logs a timeout status
            // for that span. An empty or malformed time fails the parse and is only logged.
            if (lastFileName.compareTo(taskPfmFiles.get(0).toString()) < 0) {
                SimpleDateFormat simpleDateFormat;
                try {
                    simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                    Date lastTime = simpleDateFormat.parse(lastFileCreateTime);
                    Date currentTime = simpleDateFormat.parse(first.getCreateTime());
                    long interval = (currentTime.getTime() - lastTime.getTime()) / 1000;
                    if (interval > task.getTaskPeriod().getInterval()) {
                        NeTaskManager.loggerCollectStatus(task, para, lastFileCreateTime, first.getCreateTime(),
                            PerfCollectErrorCode.TE_UEASYERR_PERF_TIMEOUT, null);
                    }
                } catch (Exception ex) {
                    LOGGER.error("Invalid fileName.", ex);
                }
            }
        } else {
            // No new file in the window, so a timeout status is logged from the last file's time
            // up to the current end time.
            NeTaskManager.loggerCollectStatus(task, para, lastFileCreateTime, endTime,
                PerfCollectErrorCode.TE_UEASYERR_PERF_TIMEOUT, null);
        }
        return taskPfmFiles;
    }
}
