/*
 * Static helpers that talk to a network element through the adapter MO service: they read whether
 * a statistics task's record file is enabled, switch that flag on or off, and list performance
 * file names inside a time range. Each request is keyed by the NE ID and task name taken from a
 * NeTaskKey. Reads build a QuerySchemaTranslatorContext and poll a DefaultMOService, while writes
 * build a NestingContext and deploy it. Outcomes come back through the service's ErrorInfo, where
 * error code 0 means success. The class holds no state between calls.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask;

import com.huawei.trans.ptn.vmtperformance.model.PfmFileListMethod;
import com.huawei.trans.ptn.vmtperformance.model.PfmFileName;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NeBlukDataGetter
 */
public class NeBlukDataGetter {

    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(NeBlukDataGetter.class);

    /**
     * 查询NE设备标准统计任务记录文件状态
     *
     * @param neTaskKey neTaskKey
     * @return 状态
     * @throws VMFException VMFException
     */
    public static boolean queryNeWriteFile(NeTaskKey neTaskKey)
            throws VMFException {
        // Only the NE ID and task name are set, so they act as the lookup key, and
        // recordFileEnable is the single attribute requested.
        StatisticsTask mo = new StatisticsTask();
        mo.setDevID(neTaskKey.getNeID());
        mo.setTaskName(neTaskKey.getTaskName());
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                neTaskKey.getNeID());
        IMOService queryService = new DefaultMOService(2, TimeUnit.SECONDS);
        queryContext.addQueryAttributes(FeatureName.PM, mo,
                Arrays.asList("recordFileEnable"));

        queryService.addQueryJob(queryContext);
        queryService.poll();
        ErrorInfo errorInfo = queryService.getErrorInfo(mo);
        // A nonzero error code aborts with a VMFException before any result is read; a
        // VMFException from the query itself also propagates to the caller.
        if (errorInfo.getErrorCode() != 0) {
            throw new VMFException(1090646019,
                    "Failed to queryService");
        }
        List<StatisticsTask> result = new ArrayList<>();
        result.addAll(queryContext.getQueryResult(StatisticsTask.class));

        // Only the first returned task is inspected; true only for the exact, case-sensitive text
        // "Enable", so "Disable", other text or null give false, while an empty result throws.
        if (!result.isEmpty()) {
            LOGGER.debug("queryNeWriteFile result: {}.", result);
            StatisticsTask oneInfo = result.get(0);
            return "Enable".equals(oneInfo.getRecordFileEnable());
        } else {
            throw new VMFException(1090646019,
                    "Failed to get NeWriteFile status.");
        }
    }

    /**
     * 使能NE设备标准统计任务记录文件
     *
     * @param neTaskKey neTaskKey
     * @return boolean
     */
    public static boolean enableNeWriteFile(NeTaskKey neTaskKey) {
        StatisticsTask mo = new StatisticsTask();
        mo.setDevID(neTaskKey.getNeID());
        mo.setTaskName(neTaskKey.getTaskName());
        // The MO carries only the key fields plus the flag; modifyStatisticsTaskMo marks just
        // taskName and recordFileEnable as changed.
        mo.setRecordFileEnable("Enable");
        return modifyStatisticsTaskMo(mo);
    }

    /**
     * 禁用NE设备标准统计任务记录文件
     *
     * @param neTaskKey neTaskKey
     * @return boolean
     */
    public static boolean disableNeWriteFile(NeTaskKey neTaskKey) {
        StatisticsTask mo = new StatisticsTask();
        mo.setDevID(neTaskKey.getNeID());
        mo.setTaskName(neTaskKey.getTaskName());
        mo.setRecordFileEnable("Disable");
        return modifyStatisticsTaskMo(mo);
    }

    /**
     * modifyStatisticsTaskMo
     *
     * @param stMo StatisticsTask
     * @return booean
     */
    public static boolean modifyStatisticsTaskMo(StatisticsTask stMo) {
        NestingContext context = new NestingContext(stMo.getDevID(), false);
        context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
        // Two change records mark taskName and recordFileEnable as modified on the same MO, so
        // those two properties of stMo are what gets deployed.
        context.addChangeRecord(StatisticsTask.class).addModify(stMo,
                new PropertyChangeItem("taskName"));
        context.addChangeRecord(StatisticsTask.class).addModify(stMo,
                new PropertyChangeItem("recordFileEnable"));

        IMOService deployService = new DefaultMOService();
        deployService.addDeployJob(context);

        // No VMFException escapes: a deploy exception and a nonzero error code both log and return
        // false, so callers only see the boolean.
        try {
            deployService.deploy();
            ErrorInfo error = deployService.getErrorInfo(stMo);

            if (error.getErrorCode() == 0) {
                return true;
            } else {
                LOGGER.error("PFM | Enable NE Write File, {}, {}.", stMo, error.getErrorCode());
                return false;
            }

        } catch (VMFException e) {
            LOGGER.error("PFM | ", e);
            return false;
        }

    }

    /**
     * 通过时间区间查找文件列表
     *
     * @param neTask NetaskKey
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return List<PfmFileName>
     */
    public static List<PfmFileName> getFileNames(NeTaskKey neTask, String startTime, String endTime) {
        List<PfmFileName> rst = new ArrayList<>();
        PfmFileListMethod mo = new PfmFileListMethod();
        mo.setDevID(neTask.getNeID());
        mo.setTaskName(neTask.getTaskName());
        mo.setStartTime(startTime);
        mo.setEndTime(endTime);
        // Runs as a method call named filterByTimeFileList rather than an attribute read;
        // startTime and endTime pass through as strings without parsing or validation here.
        mo.setMethodName("filterByTimeFileList");
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                neTask.getNeID());
        IMOService queryService = new DefaultMOService(2, TimeUnit.SECONDS);
        ErrorInfo errorInfo = new ErrorInfo();
        queryContext.addQueryAttributes(FeatureName.PM, mo, null);
        queryContext.setOperationType(EOperationType.METHOD);
        queryService.addQueryJob(queryContext);
        // Exceptions from polling are folded into errorInfo instead of thrown, and the code is
        // only logged, so a list is returned in either case: whatever results the context holds,
        // possibly empty when the query failed.
        try {
            queryService.poll();
            errorInfo = queryService.getErrorInfo(mo);
        } catch (VMFException e) {
            errorInfo.setErrorCode(e.getErrorCode());
            errorInfo.setErrorMessage(e.getErrorMessage());
        }

        LOGGER.info("the errorCode is "+ errorInfo.getErrorCode());

        rst.addAll(queryContext.getQueryResult(PfmFileName.class));

        return rst;
    }

}
