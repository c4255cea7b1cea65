/*
 * Fetches one NE's performance-data files for a time range and turns them into history records.
 * getHisData first calls fetchPfmFiles, which makes sure the NE writes such files and lists them
 * sorted by creation time. Each file then gets an HftpExtractor whose download is chained into a
 * FileTransformer parse, on separate pools. The call blocks until every file is done or the
 * configured timeout passes, shuts down any pool that is not the registered shared one, and
 * returns the concatenated records; no loader is used.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper;

import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.HisDataUtil;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeBlukDataGetter;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTaskKey;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmData;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmException;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.extractor.Extractor;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.extractor.HftpExtractor;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.loader.Loader;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.pipeline.AbstractTaskPipeline;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.transformer.FileTransformer;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.transformer.Transformer;
import com.huawei.trans.ptn.vmtperformance.model.PfmFile;
import com.huawei.trans.ptn.vmtperformance.model.PfmFileName;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.util.cfg.TaskConfigMgr;
import com.huawei.trans.util.threadpool.TaskPoolsMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the extract and transform stages of the inherited pipeline on PfmFile inputs, producing one
 * PfmData per file; the NeTask given here is held by the superclass as task and handed to every
 * extractor and transformer.
 */
public class HistoryDataQueryByFile extends AbstractTaskPipeline<PfmFile, PfmData> {
    private static final Logger LOGGER = LoggerFactory.getLogger(HistoryDataQueryByFile.class);

    public HistoryDataQueryByFile(NeTask task) {
        super(task);
    }

    /**
     * 根据PfmFile生成相应的Extractor
     * @param request 包含Ne信息，以及查询参数等信息
     * @return Extractor
     */
    public Extractor<PfmFile> supplyExtractor(PfmFile request) {
        // Each file gets its own HftpExtractor tied to this pipeline's task, so downloads of
        // different files can run on separate threads.
        return new HftpExtractor(task, request);
    }

    /**
     * 获取转换器
     * @return Transformer
     */
    @Override
    public Transformer<PfmFile, PfmData> getTransformer() {
        // getHisData evaluates getTransformer inside the per-file lambda, so each file is parsed
        // by its own FileTransformer instance.
        return new FileTransformer(task);
    }

    /**
     * 获取加载器
     * @return 加载器
     */
    @Override
    public Loader<PfmData> getLoader() {
        // getHisData never calls this, so no load stage runs here; parsed records are handed back
        // to the caller instead of being stored.
        return null;
    }

    /**
     * 获取HFTP线程池
     * @return ExecutorService
     */
    @Override
    public ExecutorService getExtractService() {
        // Uses the pool registered as shared under hftpPool when there is one; otherwise the pool
        // built by TaskPoolsMgr with this pipeline's name suffix is returned, and getHisData
        // treats that pool as its own.
        return TaskPoolsMgr.getInstance().<ExecutorService>getSharedPool("hftpPool")
                .orElse(TaskPoolsMgr.getInstance().newFixedThreadPool("hftpPool",
                        this.getPoolNameSuffix(), 8, 60));
    }

    /**
     * 获取pfm文件解析线程池
     * @return ExecutorService
     */
    @Override
    public ExecutorService getTransformService() {
        return TaskPoolsMgr.getInstance().<ExecutorService>getSharedPool("fileParserPool")
                .orElse(TaskPoolsMgr.getInstance().newFixedThreadPool("fileParserPool",
                        this.getPoolNameSuffix(), 4, 60));
    }

    /**
     * 获取入库线程池
     * @return ExecutorService
     */
    @Override
    public ExecutorService getLoadService() {
        return TaskPoolsMgr.getInstance().<ExecutorService>getSharedPool("loaderPool")
                .orElse(TaskPoolsMgr.getInstance().newFixedThreadPool("loaderPool",
                        this.getPoolNameSuffix(), 1, 60));
    }

    /**
     * Drives the whole query: lists the NE's files for the range, downloads and parses them
     * concurrently, waits for all of them, then concatenates their records in file creation-time
     * order. Interruption, a failure in any download or parse, and the timeout are all rethrown as
     * the same PfmException.
     */
    public List<PfmHistoryData> getHisData(int neid, String startDateTime, String endtDateTime)
            throws PfmException{
        // 获取性能数据文件列表
        List<PfmFile> taskPfmFiles = fetchPfmFiles(neid, startDateTime, endtDateTime);
        // 获取从Ne下载文件线程池
        ExecutorService extractService = this.getExtractService();
        // 获取解析线程
        ExecutorService transformService = this.getTransformService();
        // The identity check against the registered shared pool decides ownership: only a pool
        // that is not the shared instance is shut down by this method.
        boolean extractShared = isSharedPool("hftpPool", extractService);
        boolean transformShared = isSharedPool("fileParserPool", transformService);

        List<PfmHistoryData> peroidDatas = new ArrayList<PfmHistoryData>();
        try {
            // One future per file: download on the extract pool, then parse on the transform pool,
            // so one file can be parsing while the next is still downloading.
            CompletableFuture<PfmData>[] cfs = taskPfmFiles.stream()
                    .map(PfmFile::configure) // 配置此任务参数
                    .map(this::supplyExtractor) // 组织对应的HftpExtractor
                    .map((Extractor<PfmFile> extractor) -> CompletableFuture.supplyAsync(extractor::extract, extractService)
                            .thenApplyAsync(getTransformer()::transform, transformService))
                            .toArray(CompletableFuture[]::new);
            // 获取任务超时时长
            long timeout = TaskConfigMgr.getLong("neTaskTimeout").orElse(2 * 60 * 60L);
            // The configured value is in seconds; without the neTaskTimeout key the wait is 2 * 60
            // * 60 = 7200 s, and it covers all files together rather than each file.
            Duration duration = Duration.ofSeconds(timeout);
            // 阻塞获取结果，直到全部完成或者超时
            CompletableFuture.allOf(cfs).get(duration.getSeconds(), TimeUnit.SECONDS);

            // shutdown
            if (!extractShared) {
                extractService.shutdown();
            }
            // Pools created for this call are shut down after a successful wait; shared pools
            // stay open for later calls.
            if (!transformShared) {
                transformService.shutdown();
            }
            // allOf has already completed, so get returns at once; the array keeps the sorted file
            // order, so records are appended oldest file first.
            for (CompletableFuture<PfmData> cf : cfs) {
                PfmData peroidPfmData = cf.get();
                // 内存总共小于90%时再加入peroidDatas
                if (peroidPfmData != null && HisDataUtil.isMemoryNotFull(HisDataUtil.BASE_RATE_90)) {
                    peroidDatas.addAll(peroidPfmData.getDatas());
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e){
            throw new PfmException("The task is timeout.", e);
        } finally {
            // Shuts non-shared pools down on the exception path too; isShutdown stops a second
            // shutdown after the normal path.
            if (extractService != null && !extractShared && !extractService.isShutdown()) {
                extractService.shutdown();
            }
            if (transformService != null && !transformShared && !transformService.isShutdown()) {
                transformService.shutdown();
            }
        }
        return peroidDatas;
    }

    /**
     * True only when the shared pool registered under name is the very same object as service.
     */
    private static boolean isSharedPool(String name, ExecutorService service) {
        return TaskPoolsMgr.getInstance().<ExecutorService>getSharedPool(name)
                .filter(pool -> pool == service).isPresent();
    }

    private List<PfmFile> fetchPfmFiles(int neid, String startDateTime, String endtDateTime) {
        String endTime = endtDateTime;
        String startTime = startDateTime;
        NeTaskKey taskKey = this.task.getKey();
        // 查询此NE是否已开启写性能文件，查询报错或未开启时先开启再获取
        boolean isEnable = false;
        try {
            isEnable = NeBlukDataGetter.queryNeWriteFile(taskKey);
        } catch (VMFException e) {
            // The failure is only logged, and the flow continues as if writing were switched off.
            LOGGER.info("VMFException | The VMFException info is: {}.", e);
        }
        if (!isEnable) {
            isEnable = NeBlukDataGetter.enableNeWriteFile(taskKey);
        }
        // 获取对应的性能数据详情列表
        List<PfmFileName> files = NeBlukDataGetter.getFileNames(taskKey, startTime, endTime);
        // Each name becomes a PfmFile for this neid; sorting by creation time fixes the order in
        // which getHisData submits downloads and appends results.
        List<PfmFile> taskPfmFiles = files.stream()
                .map(fileName -> new PfmFile(neid, fileName)) // 转换为PfmFile列表
                .sorted(Comparator.comparing(PfmFile::getCreateTime)) // 按文件产生时间从早到晚排序
                .collect(Collectors.toList());

        LOGGER.debug("PFM | The Pfm files for this task: {}.", taskPfmFiles);
        return taskPfmFiles;
    }
}
