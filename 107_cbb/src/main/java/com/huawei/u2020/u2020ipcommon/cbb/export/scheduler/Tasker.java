/*
 * Runs one export task, identified by its uuid. It fetches the task context from the concurrency
 * controller and creates a temp folder. It then writes each configured table to a CSV file page by
 * page, and zips and transfers the output. The force-cancel flag is polled before each stage,
 * before each table and after each fetched page. Once the try block is entered, the temp folder is
 * removed in the finally block. The context is written back and the cache entry dropped only when
 * the task failed or reached the zip step, not when it was cancelled or threw.
 */
package com.huawei.u2020.u2020ipcommon.cbb.export.scheduler;

import com.google.common.collect.Lists;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.u2020ipcommon.cbb.export.config.ConfigManager;
import com.huawei.u2020.u2020ipcommon.cbb.export.init.InitializeManager;
import com.huawei.u2020.u2020ipcommon.cbb.export.io.CsvWriterUtil;
import com.huawei.u2020.u2020ipcommon.cbb.export.io.FileOperatorUtil;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.LabelModel;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.SqlConfigModel;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.StateEnum;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.TaskContext;
import com.opencsv.CSVWriter;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 导出任务管理
 *
 */
public class Tasker implements Runnable {
    private static final Logger log = LoggerFactory.getLogger(Tasker.class);

    private static final String BE_FORCED_CANCEL = "Be forced cancel, {}";

    private final String uuid;

    /**
     * 构造方法
     *
     * @param uuid 任务id
     */
    public Tasker(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void run() {
        log.info("begin to execute task = {}", uuid);

        execute();

        log.info("end to execute task = {}", uuid);
    }

    /**
     * 是否被强制取消
     *
     * @return boolean
     */
    private boolean isForceCancel() {
        // Queries the controller afresh on each call, so a cancel recorded after the task started
        // is seen at the next check.
        return InitializeManager.getInstance().getInitializer().getConcurrencyController().queryTask(uuid)
            .isForceCancel();
    }

    /**
     * 任务执行
     */
    private void execute() {
        // Checked before the try block, so a task cancelled before it starts returns without
        // touching the temp folder or the stored context.
        if (isForceCancel()) {
            log.error(BE_FORCED_CANCEL, uuid);
            return;
        }

        // 查询任务
        TaskContext taskContext =
            InitializeManager.getInstance().getInitializer().getConcurrencyController().queryTask(uuid);

        // Starts true so that a cancel return or an unchecked exception skips the write-back in
        // the finally block; only the two failure paths and the zip step clear it.
        boolean isForceCancel = true;

        try {
            if (!FileOperatorUtil.createTaskTempFolder(uuid)) {
                taskContext.setResult(StateEnum.FAILED.getState(), "file path prepared failed. ");
                log.warn("prepared temp file path failed. will terminate, {}", uuid);
                isForceCancel = false;
                return;
            }

            log.info("temp file path create success. {}", uuid);

            if (isForceCancel()) {
                log.error(BE_FORCED_CANCEL, uuid);
                return;
            }

            // 导出数据
            if (!exportData(taskContext)) {
                taskContext.setResult(StateEnum.FAILED.getState(), "export data failed.");
                log.warn("export data failed. will terminate, {}", uuid);
                isForceCancel = false;
                return;
            }

            log.info("export data success. {}", uuid);

            if (isForceCancel()) {
                log.error(BE_FORCED_CANCEL, uuid);
                return;
            }

            // The zip outcome is only logged; either way the flag is cleared, so the context is
            // persisted with whatever result is left on it.
            if (FileOperatorUtil.doZipAndTransToHfs(taskContext)) {
                log.warn("Success to zip And Trans To Hfs, {}", uuid);
            } else {
                log.warn("failed to zip And Trans To Hfs, {}", uuid);
            }
            isForceCancel = false;
        } finally {
            FileOperatorUtil.removeTaskTempFolder(uuid);
            if (!isForceCancel) {
                InitializeManager.getInstance().getInitializer().getConcurrencyController().updateTask(taskContext);
                TaskCacheMgr.getInstance().invalidate(uuid);
            }
        }
    }

    /**
     * 导出数据
     *
     * @param taskContext 任务上下文
     * @return 成功标志
     */
    private boolean exportData(TaskContext taskContext) {
        if (Objects.isNull(taskContext)) {
            log.warn("not find taskContext object, {}", uuid);
            return false;
        }

        // 按标签查找数据表
        Optional<LabelModel> taskModel = ConfigManager.queryLabelModel(taskContext.getDataLabel());
        // A label with no configuration yields an empty table list, so the loop below does nothing
        // and the export reports success with no CSV files.
        List<String> sqlLabels = taskModel.map(LabelModel::getTables).orElse(Lists.newArrayList());

        log.info("sql labels = {}", sqlLabels);

        // Table labels that have no SQL configuration are dropped silently instead of failing the
        // export.
        List<SqlConfigModel> sqlConfigModelList =
            sqlLabels.stream().map(ConfigManager::querySqlConfigModel).map(sqlModel -> sqlModel.orElse(null))
                .filter(Objects::nonNull).collect(Collectors.toList());

        try {
            for (SqlConfigModel sqlConfigModel : sqlConfigModelList) {
                // Breaking out still returns true; the caller's next cancel check then stops the
                // task before zipping.
                if (isForceCancel()) {
                    log.error(BE_FORCED_CANCEL, uuid);
                    break;
                }

                List<String> columnList =
                    InitializeManager.getInstance().getInitializer().getDataQuerier().queryColumns(sqlConfigModel);
                sqlConfigModel.setColNames(columnList);

                exportData2Csv(sqlConfigModel, columnList);
            }
            return Boolean.TRUE;
        } catch (ServiceException e) {
            log.error(e.getMessage(), e);
            return false;
        }
    }

    /**
     * 数据导出到文件
     *
     * @param sqlModel  sql配置
     * @param columnList 列名
     * @throws ServiceException 服务异常
     */
    private void exportData2Csv(SqlConfigModel sqlModel, List<String> columnList) throws ServiceException {
        // Zero-based page index, post-incremented inside the query call, so pages 0, 1, 2 and so
        // on are requested with the configured page size.
        int curPage = 0;
        // Thrown before the try block, so a failed open leaves no writer to close.
        CSVWriter openCsvWriter = CsvWriterUtil.open(uuid, sqlModel)
            .orElseThrow(() -> new ServiceException("Open csv writer failed."));

        try {
            CsvWriterUtil.saveHeader2csv(columnList, openCsvWriter);
            while (true) {
                List<Map<String, Object>> dataList =
                    InitializeManager.getInstance().getInitializer().getDataQuerier().queryDatas(sqlModel,
                        curPage++, InitializeManager.getInstance().getInitializer().getMaxCountPerPage());
                // The loop ends only on an empty page or a cancel, so a final short page is still
                // followed by one more query; on cancel the page just fetched is not written.
                if (CollectionUtils.isEmpty(dataList) || isForceCancel()) {
                    break;
                }

                CsvWriterUtil.saveData2csv(dataList, sqlModel, openCsvWriter);
            }
        } finally {
            // Closes the file even when a query or write throws.
            CsvWriterUtil.close(openCsvWriter);
        }
    }
}
