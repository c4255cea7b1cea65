/*
 * Runs one scheduled history performance collection and reports the outcome in the response. The
 * request and the task configuration decide the output mode (CSV, TXT or DB), zero filling, the
 * number of periods and the query time window. NE-level monitor objects are expanded into one
 * entry per board. Entries are then grouped by NE, and each group is submitted as one NeTask to a
 * thread pool. When every NeTask has finished, the HFS files for the task are committed. Each
 * NeTask receives this object, so it can reach the lock, dataCount and txtFileName held here.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmScheduleDataReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmScheduleDataRsp;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.common.PerformanceEnumUtil;
import com.huawei.trans.ptn.vmtperformance.common.TaskPeriod;
import com.huawei.trans.ptn.vmtperformance.common.TaskStatus;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.CommonUtil;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.filter.ComFilter;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.trans.util.cfg.TaskConfigMgr;
import com.huawei.trans.util.threadpool.TaskPoolsMgr;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SchHistoryDataTask extends AbstractQTask<AsnPfmScheduleDataReq, AsnPfmScheduleDataRsp> {

    private static final Logger LOGGER = LoggerFactory.getLogger(SchHistoryDataTask.class);

    /* nm是否支持hftp，默认为false no */
    private static final boolean NM_IS_ENABLE_HFTP_DEFAULT = false;

    /* 网元支持性能文件功能的起始版本，默认5.111.06.15 */
    private static final String NE_VERSION_SUPPORT_HFTP = StringUtil.concatStringWithDot("5", "111", "06", "15");

    /**
     * Created in initProgressBar and used in executeTask to report 10, 95 and 100 percent.
     */
    private TETaskProgressMgr progressBar = null;

    /**
     * Last progress percentage sent.
     */
    private int curProcess;

    /**
     * Both IDs are copied from the request at the start of executeTask, before initProgressBar
     * needs missionId.
     */
    private int taskId;
    private int missionId;

    /** boolean variable that define is or define not save data to CSV **/
    private boolean isSaveCsv = false;

    /** boolean variable that define is or define not save data to TXT **/
    private boolean isSaveTxt = false;

    /**
     * True when the request or configuration flag HisPfmSaveToTransPerfDB equals 1.
     */
    private boolean isSaveDB = false;

    /** boolean variable that define is or define not replenish zero value */
    private boolean isReplenishZero = false;

    /** 是否支持性能文件 */
    private boolean isEnablePerfFile;

    /** 网元第一次支持性能文件的版本号 */
    private String neVersionSupportHftp;

    /**
     * Output directory for CSV; for TXT, prepare appends the TXT file name.
     */
    private String fileFullPath = "";

    /**
     * Built once per run from the current date, for example Schedule_pfm_WDM_<date>.txt.
     */
    private String txtFileName = "";

    /* 采集周期 */
    private TaskPeriod taskPeriod = TaskPeriod.TASK_SDH_15M;

    /**
     * Number of periods covered by one query. For 15-minute tasks it multiplies the look-back
     * window.
     */
    private int periodNum = 16;

    /**
     * After prepare, one period interval earlier than the current NE time.
     */
    private String endTime = "";

    /**
     * Built from the query's type lists and object filter, and shared by all NeTasks of the run.
     */
    private ComFilter filter = null;

    /**
     * Filled by PerformanceConst.initEvtMap and passed to every NeTask.
     */
    private Map<Integer, Integer> nbiMap_evt;
    private Map<Integer, List<Integer>> nbiMap_group;

    private final ReentrantLock lock = new ReentrantLock();

    /**
     * Running count kept for the whole task; read and written only through the accessors below.
     */
    private long dataCount = 0;

    /**
     * Fills every run setting from the request. When no WDM schedule config is present, the
     * settings come from the task configuration instead. It also rewrites the start and end times
     * of the query filter and creates the output directory.
     */
    private void prepare(AsnPfmScheduleDataReq request, AsnPfmScheduleDataRsp response) {
        // 后台开关 是否支持性能文件功能
        isEnablePerfFile = TaskConfigMgr.getBoolean("isEnablePerfFileCollection").orElse(false);

        // 网元第一次支持性能文件的版本号
        neVersionSupportHftp = TaskConfigMgr.get("neVersionSupportHftp").orElse(NE_VERSION_SUPPORT_HFTP);

        // Only the first period ID is read. An unknown ID falls back to 15 minutes.
        int taskPeriodId = ((BigInteger) request.pfmWDMQry.filter.periodList.get(0)).intValue();
        taskPeriod = PerformanceEnumUtil.getTaskPeriodById(taskPeriodId).orElse(TaskPeriod.TASK_SDH_15M);

        if (request.pfmScheduleWDMConfig != null) {
            // With a request config, exactly one of CSV and TXT is chosen: export type 1 means
            // CSV, and any other value means TXT.
            isSaveCsv = request.pfmScheduleWDMConfig.exportFileType.intValue() == 1 ? true : false;
            isSaveTxt = isSaveCsv ? false : true;
            // Taken from the request as-is, with no range check.
            periodNum = request.pfmScheduleWDMConfig.gSave2csvPeriodInterval.intValue();
            isReplenishZero = request.pfmScheduleWDMConfig.iCompleteZeroForSchedule.intValue() == 1 ? true : false;
            isSaveDB = request.pfmScheduleWDMConfig.iHisPfmSaveToTransPerfDB.intValue() == 1;
        } else {
            final String bEnableFillZero = TaskConfigMgr.get("CompleteZeroForSchedule").orElse("");
            final int g_Save2csvPeriodInterval =
                TaskConfigMgr.getInt("g_Save2csvPeriodInterval").orElse(16);
            final int HisPfmSaveToTransPerfDB = TaskConfigMgr.getInt("HisPfmSaveToTransPerfDB").orElse(BigInteger.ZERO.intValue());
            // With configuration only, an interval of 0 selects TXT and 1 to 16 selects CSV. Any
            // other value selects neither.
            isSaveTxt = g_Save2csvPeriodInterval == 0 ? true : false;
            isSaveCsv = g_Save2csvPeriodInterval >= 1 && g_Save2csvPeriodInterval <= 16 ? true : false;
            isSaveDB = HisPfmSaveToTransPerfDB == 1 ? true : false;

            isReplenishZero = "1".equals(bEnableFillZero);
            // A 24-hour period always covers one period. A 15-minute period uses the configured
            // interval only when it is between 1 and 16, otherwise 16. Other periods leave
            // periodNum unchanged.
            if (taskPeriod.equals(TaskPeriod.TASK_SDH_24H)) {
                periodNum = 1;
            } else if (taskPeriod.equals(TaskPeriod.TASK_SDH_15M)) {
                if (g_Save2csvPeriodInterval > 0 && g_Save2csvPeriodInterval <= 16) {
                    periodNum = g_Save2csvPeriodInterval;
                } else {
                    periodNum = 16;
                }
            }
        }

        // Look-back length. With 15-minute periods and periodNum 4, secSub equals four intervals;
        // any other period looks back one interval.
        int secSub = 0;
        int basesub = taskPeriod.getInterval();
        if (taskPeriod.equals(TaskPeriod.TASK_SDH_15M)) {
            secSub = basesub * periodNum;
        } else {
            secSub = basesub;
        }

        endTime = DateTimeUtil.getNeCurrentDate();
        request.pfmWDMQry.filter.endTime = DateTimeUtil.getAsnDateByNeStr(endTime);
        // The start time is now minus secSub. The request keeps the current time as its end, while
        // the endTime field is moved back one interval.
        String startTime = DateTimeUtil.getNeSubStrByAsnDate(DateTimeUtil.getAsnDateByNeStr(endTime), secSub);
        request.pfmWDMQry.filter.startTime = DateTimeUtil.getAsnDateByNeStr(startTime);
        endTime = DateTimeUtil.getNeSubStrByAsnDate(DateTimeUtil.getAsnDateByNeStr(endTime), basesub);

        txtFileName = MessageFormat.format("Schedule_pfm_WDM_{0}.txt", DateTimeUtil.getCurrentDateStr());

        fileFullPath = isSaveTxt ? PerformanceConst.SCH_PFM_DUMP_TXT_PATH : PerformanceConst.SCH_PFM_SAVE_CSV_PATH;
        // For CSV, a path given by the request replaces the default directory.
        if (isSaveCsv && request.pfmScheduleWDMConfig != null && request.pathWDMName != null) {
            String relativePath = new String(request.pathWDMName);
            // The first two characters (the leading "./") are dropped. The rest must normalize to
            // a relative path that does not climb out with "..". For example, "./pfm/out" gives
            // "pfm/out", while "./../x" is rejected and the default path is kept.
            if (relativePath != null && (!relativePath.isEmpty()) && isRelativeInsideBase(relativePath.substring(2))) {
                // 需要去掉‘./’
                fileFullPath = relativePath.substring(2);
            } else {
                LOGGER.error("PFM | invalid pathWDMName, {}.", relativePath);
            }
        }
        // 创建路径
        HFSFile file = new HFSFile(fileFullPath);
        // The directory is created before the TXT file name is appended, so only the directory is
        // made.
        if (!file.exists()) {
            file.mkdirs();
        }
        if (isSaveTxt) {
            fileFullPath += HFSFile.separator + txtFileName;
        }

        filter = new ComFilter(request.pfmWDMQry.filter.mainTypeList, request.pfmWDMQry.filter.subTypeList,
            request.pfmWDMQry.filter.exTypeList);
        filter.setObjFilter(request.pfmWDMQry.objFilter.intValue());

        nbiMap_evt = new HashMap<>();
        nbiMap_group = new HashMap<>();
        PerformanceConst.initEvtMap(nbiMap_evt, nbiMap_group);
        // Marks success early; executeTask's catch block resets it on failure.
        response.result.isSuccess = true;
        LOGGER.info("PFM | prepare is done, taskPeriod({}),isSaveCsv({}),isSaveDB({}),isSaveTxt({}),isReplenishZero({})."
            + "isEnablePerfFile({}),neVersionSupportHftp({}),filter({}).", taskPeriod, isSaveCsv, isSaveDB, isSaveTxt, isReplenishZero,
            isEnablePerfFile, neVersionSupportHftp, filter);
    }

    /**
     * Returns true only for a path that, after normalization, has no root, is not absolute and
     * does not begin with "..". An unparsable path gives false.
     */
    private static boolean isRelativeInsideBase(String path) {
        try {
            Path normalized = Paths.get(path).normalize();
            return !normalized.isAbsolute() && normalized.getRoot() == null && !normalized.startsWith("..");
        } catch (InvalidPathException ex) {
            return false;
        }
    }

    /**
     * Needs missionId already set. Also registers cancellation of the task with the progress
     * manager.
     */
    private void initProgressBar(Task task) {
        progressBar = TETaskProgressMgr.getTaskProgressMgr(missionId, task);
        progressBar.registerProgressCancel(task, missionId);
    }

    @Override
    protected void executeTask(AsnPfmScheduleDataReq request, AsnPfmScheduleDataRsp response, Task task) {
        LOGGER.debug("PFM | Start with the request:{}.", request);
        // Reuses the shared "neTaskPool" if one exists, else builds a two-thread pool; only a pool
        // built here is shut down in finally.
        ExecutorService sharedPool = TaskPoolsMgr.getInstance().getSharedPool("neTaskPool").orElse(null);
        ExecutorService neTaskService = sharedPool != null ? sharedPool
            : TaskPoolsMgr.getInstance().newFixedThreadPool("neTaskPool", null, 2, 60L);

        try {
            // The early return skips prepare and the final 100 percent progress. The finally block
            // still runs, but with TXT off it touches neither the progress bar nor the response.
            if (request.pfmWDMQry == null) {
                // 定时采集功能，没有导出相应的文件
                response.result.isSuccess = true;
                response.result.retCode = BigInteger.valueOf(1090588725);
                response.exportType = BigInteger.valueOf(1);
                response.exportFileName = null;
                LOGGER.error("PFM | Request is invalid cause by none wdm query : {}.", request);
                return;
            }

            taskId = request.taskID.intValue();
            missionId = request.pfmWDMQry.misID.intValue();
            LOGGER.info("PFM | Start with the mission,taskId:{} , missionId:{}.", taskId, missionId);
            initProgressBar(task);
            prepare(request, response);

            // 按框槽采 使用InstancePara
            List<InstancePara> insObjs = new ArrayList<>();
            for (Object objID : request.pfmWDMQry.moList) {
                AsnPfmMonObjID monObj = (AsnPfmMonObjID) objID;
                InstancePara insObj = AsnfbKeyConvert.encode(monObj.monObjID);
                // An NE-level object becomes one InstancePara per board, copying slot ID and board
                // type. If the board lookup fails, the NE-level object is kept as-is. An empty
                // board list adds nothing for that NE.
                if (insObj.isNeQuery()) {
                    Result<List<TETransBoard>> boardMos = TEServiceCenter.getTEMOService().getBoardByNe(insObj.neID);
                    if (boardMos == null || boardMos.isFailed()) {
                        insObjs.add(insObj);
                        continue;
                    }
                    InstancePara boardInsObj = null;
                    for (TETransBoard board : boardMos.getResultObj()) {
                        boardInsObj = new InstancePara(insObj);
                        boardInsObj.slotID = board.getSlotid();
                        boardInsObj.cptype = board.getType();
                        insObjs.add(boardInsObj);
                    }
                } else {
                    insObjs.add(insObj);
                }
            }

            // 10 percent marks the end of input expansion.
            curProcess = 10;
            progressBar.sendProgress(null, curProcess, 0, 0);

            // 按网元id分组 提交给线程池
            CompletableFuture<Void>[] cfs = insObjs.stream().sorted().collect(Collectors.groupingBy(InstancePara::getNeID)).entrySet().stream()
                .map(entry -> NeTask.builder()
                    .key(new NeTaskKey(entry.getKey(), taskPeriod.getTaskPeriodName(), taskId))
                    .neId(entry.getKey()).taskName(taskPeriod).isSaveCsv(isSaveCsv).isSaveDB(isSaveDB).isSaveTxt(isSaveTxt)
                    .status(TaskStatus.INIT).fileFullPath(fileFullPath).isReplenishZero(isReplenishZero).boardParas(entry.getValue())
                    .isEnablePerfFile(isEnablePerfFile).neVersionSupportHftp(neVersionSupportHftp).filter(filter).nbiMapEvt(nbiMap_evt)
                    .nbiMapGroup(nbiMap_group).missionId(String.valueOf(missionId))
                    .periodNum(periodNum).schTask(this).build())
                .map(neTask -> NeTaskManager.getInstance().execute(neTask, neTaskService)).toArray(CompletableFuture[]::new);
            // 等待任务结束
            CompletableFuture.allOf(cfs).join();
            // 任务结束 提交文件
            HfsFileTask.commitHfsFileByTaskId(taskId);
        } catch (Exception ex) {
            LOGGER.error("PFM | Failed to collect peformance data.", ex);
            response.result.isSuccess = false;
            response.result.retCode = BigInteger.valueOf(1090588725);
            // getMessage() may be null, in which case the exception's string form is used.
            response.result.reason = (ex.getMessage() != null ? ex.getMessage() : ex.toString()).getBytes();
            // 定时采集功能，没有导出相应的文件
            response.exportType = BigInteger.valueOf(1);
            response.exportFileName = null;
        } finally {
            // Runs after both success and failure. With WDM export the TXT name is returned with
            // export type 2. If SDH export is also present, it is checked second and resets the
            // type to 1 with no file.
            if (isSaveTxt) {
                curProcess = 95;
                progressBar.sendProgress(null, curProcess, 0, 0);
                if ((request.pathWDMName != null) && (request.pfmWDMExp != null)) {
                    // 定时采集功能，导出的文件是txt文件
                    // WDM txt
                    response.exportType = BigInteger.valueOf(2);
                    response.exportFileName = txtFileName.getBytes();
                    response.result.retCode = BigInteger.ZERO;
                }
                if ((request.pathSDHName != null) && (request.pfmSDHExp != null)) {
                    // 定时采集功能，没有导出相应的文件
                    // SDH 没有文件导出
                    response.exportType = BigInteger.valueOf(1);
                    response.exportFileName = null;
                }
            }
            if (neTaskService != null && neTaskService != sharedPool && (!neTaskService.isShutdown())) {
                neTaskService.shutdown();
            }
        }
        // Reached only when the try block did not return early.
        curProcess = 100;
        progressBar.sendProgress(null, curProcess, 0, 0);
        LOGGER.info("PFM | End with the mission:{}.", missionId);
    }

    @Deprecated
    private Map<Integer, List<InstancePara>> groupingInsParasByNe(List<AsnPfmMonObjID> monObjs) {
        List<InstancePara> insParas = new ArrayList<>(monObjs.size());
        for (AsnPfmMonObjID monObj : monObjs) {
            InstancePara para = AsnfbKeyConvert.encode(monObj.monObjID);
            insParas.add(para);
        }

        // sort ne
        Collections.sort(insParas);
        Map<Integer, List<InstancePara>> neInsParasMap = new HashMap<>();
        CommonUtil.sortByNe(insParas, neInsParasMap);
        return neInsParasMap;
    }

    public String getTxtFileName() {
        return txtFileName;
    }

    public void setTxtFileName(String txtFileName) {
        this.txtFileName = txtFileName;
    }

    /**
     * Returns the same lock on every call, so all holders of this task share one lock.
     */
    public ReentrantLock getLock() {
        return lock;
    }

    public long getDataCount() {
        return dataCount;
    }

    public void setDataCount(long dataCount) {
        this.dataCount = dataCount;
    }
}
