/*
 * Drives one file-generation job on a network element through the steps that generate chains.
 * executeAction reads the current transaction number and sends the generate action. waitActionDone
 * polls the state query until the file is finished or the retry limit is hit. encodeRsp wraps the
 * final state in a NeFile with the NE-side path, local cache path, local file name and physical NE
 * ID. Every step goes through queryTransState, which fills and returns the single queryMo
 * instance, so the state passed between steps is that same object.
 */
package com.huawei.trans.common.task;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.util.cfg.TaskConfigMgr;
import com.huawei.trans.util.task.TaskExecutor;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * 生成网元文件的公共步骤
 *
 */
public class NeFileGenerator<M extends GenerateCfgFile, T extends NeFileState>
    extends TaskExecutor implements IGenerator<NeFile<T>> {
    /**
     * neId picks the target NE for every action and query context, and its text form is the task
     * key given to TaskExecutor.
     */
    private int neId;
    private M actionMo;
    /**
     * queryMo is refilled and returned by each queryTransState call; tClazz is its runtime class
     * and is used to pull typed results out of the action and query contexts.
     */
    private T queryMo;
    private Class<T> tClazz;

    /**
     * With the defaults, polling sleeps 5000 ms before each of up to 240 queries, so a file that
     * never finishes gets about 240 × 5 s = 1200 s (20 minutes).
     */
    protected static final int CHECK_TARGET_FILE_MAX_TIMES_DEFAULT = 240;

    protected static final int CHECK_TARGET_FILE_INTERVAL_DEFAULT = 5000;

    /**
     * Keys read through TaskConfigMgr in waitActionDone; when a key has no value, the matching
     * default above is used.
     */
    protected static final String CHECK_TARGET_FILE_MAX_TIMES_CFG_KEY = "CheckTargetFileMaxTimes";
    protected static final String CHECK_TARGET_FILE_INTERVAL_CFG_KEY = "CheckTargetFileInterval";

    /**
     * The task name is empty and the task key is the NE ID as text; tClazz is the concrete class
     * of the given queryMo, not the bound of T.
     */
    private NeFileGenerator(int neId, M actionMo, T queryMo) {
        super("", String.valueOf(neId));
        this.neId = neId;
        this.actionMo = actionMo;
        this.queryMo = queryMo;
        this.tClazz = (Class<T>)queryMo.getClass();
    }

    public static <K extends GenerateCfgFile, V extends NeFileState> NeFileGenerator<K, V> create(
        int neId, K actionMo, V queryMo) {
        return new NeFileGenerator<>(neId, actionMo, queryMo);
    }

    /**
     * 执行getFile动作，执行查询动作等待文件写完成，并将网元返回数据解析成NeFile<T>的对象.
     *
     * @return parsed NeFile
     */
    @Override
    public NeFile<T> generate() {
        logStage("Start to generate file.");

        // A null from any map step empties the Optional, so a failed action or a wait that never
        // saw a state skips encodeRsp and yields null. A state that ended as ERROR, or is still
        // running, still reaches encodeRsp and is left for later steps to reject.
        NeFile<T> fileRstObj =
            Optional.of(actionMo)
                .map(actionMo -> executeAction(actionMo))
                .filter(fileState -> fileState != null)
                .map(fileState -> waitActionDone(fileState))
                .filter(finalFileState -> (finalFileState != null))
                .map(finalFileState -> encodeRsp(finalFileState))
                .orElse(null);

        logStage("End to generate file. ret:" + fileRstObj);
        return fileRstObj;
    }

    /**
     * 执行Action动作，生成网元配置文件.
     *
     * @param actionMo get file mo
     * @return 执行动作前查询到的文件状态
     */
    protected T executeAction(M actionMo) {

        T fileState = null;
        try {
            // The state query runs first so that the action can reuse the NE's current transaction
            // number; if the query returns null, transNum is not set on the action here.
            fileState = queryTransState();
            if (null != fileState) {
                actionMo.setTransNum(fileState.getTransNum());
            }

            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(neId);
            actionContext.addAction(actionMo.getFeatureName(), actionMo);

            // The action service is built with a 2-second timeout, while queryTransState builds
            // its service with no arguments.
            IMOService actionService = new DefaultMOService(2, TimeUnit.SECONDS);

            actionService.addActionJob(actionContext);
            actionService.execute();


            ErrorInfo errorInfo = actionService.getErrorInfo(actionMo);
            // A nonzero error code returns null, which stops generate before any polling.
            if (errorInfo.getErrorCode() != 0) {
                stageLogger.error("Failed to generate. ErrCode={}, ErrMsg={}, actionMo={}",
                                  errorInfo.getErrorCode(), errorInfo.getErrorMessage(), actionMo);
                return null;
            }

            // The action result is only logged; the value returned is the state read before the
            // action, and that is what waitActionDone polls.
            List<T> actionResult = new ArrayList<>();
            actionResult.addAll(actionContext.getActionResult(tClazz));
            if (!actionResult.isEmpty()) {
                stageLogger.debug("decode result: {}.", actionResult);
            } else {
                stageLogger.error("action result is null. actionMo={}", actionMo);
            }
        } catch (VMFException ex) {
            stageLogger.error("Failed to generate. actionMo={}.", actionMo, ex);
        }

        stageLogger.debug("Success to generate, fileState={}.", fileState);

        return fileState;
    }


    /**
     * 执行采集文件动作，等动作执行完成.
     *
     * @param fileState generate file result
     * @return query state result
     */
    protected T waitActionDone(T fileState) {
        T currentFileState = null;
        T finalFileState = null;
        try {
            int tryTime = 0;
            int waitInterval = TaskConfigMgr.getInt(CHECK_TARGET_FILE_INTERVAL_CFG_KEY)
                .orElse(CHECK_TARGET_FILE_INTERVAL_DEFAULT);
            int maxTryTimes = TaskConfigMgr.getInt(CHECK_TARGET_FILE_MAX_TIMES_CFG_KEY)
                .orElse(CHECK_TARGET_FILE_MAX_TIMES_DEFAULT);
            while (true) {
                // The sleep comes before each query, so the first check happens one interval after
                // the action was sent; the interval is in milliseconds.
                Thread.sleep(waitInterval);
                currentFileState = queryTransState();
                // A null query result keeps the last good state. Because queryTransState returns
                // queryMo itself, that object has had fileState and fileName cleared by the failed
                // call.
                finalFileState = (currentFileState != null) ? currentFileState : finalFileState;
                tryTime++;

                stageLogger.debug("Query the transaction state,the time: {}, currentFileState: {},"
                        + " finalFileState: {}.",
                        tryTime, currentFileState, finalFileState);

                // The loop ends on SUCCESS or ERROR, or after maxTryTimes queries; with the
                // defaults, a file still writing after the 240th query is returned in its running
                // state.
                if (isActionDone(finalFileState) || tryTime >= maxTryTimes) {
                    break;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt or a query exception ends polling early, and the last state seen is
            // returned.
            stageLogger.error("Failed to wait.", e);
        } catch (VMFException e) {
            stageLogger.error("Failed to generate.", e);
        }

        return finalFileState;
    }


    /**
     * 执行查询状态列表动作.
     *
     * @return 查询到的状态实例，失败时为null
     */
    protected T queryTransState() throws VMFException {
        // fileState and fileName are cleared so values from an earlier query never carry into this
        // one; transNum is kept so later queries target the same transaction.
        queryMo.setFileState(null);
        queryMo.setFileName(null);

        List<String> queryAttrs = null;
        // Until a transaction number is known, only the transNum attribute is requested; once it
        // is set, a null attribute list is passed.
        if (queryMo.getTransNum() == null) {
            queryAttrs = Arrays.asList("transNum");
        }

        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neId);
        IMOService queryService = new DefaultMOService();

        queryContext.addQueryAttributes(queryMo.getFeatureName(), queryMo, queryAttrs);

        queryService.addQueryJob(queryContext);
        queryService.poll();

        ErrorInfo errorInfo = queryService.getErrorInfo(queryMo);
        if (errorInfo.getErrorCode() != 0) {
            stageLogger.error("Faild to query state, ErrorCode: {}, ErrorMessage: {}, queryMo: {}.",
                              errorInfo.getErrorCode(), errorInfo.getErrorMessage(), queryMo);

            return null;
        }

        List<T> neFileStates = new ArrayList<>();
        neFileStates.addAll(queryContext.getQueryResult(tClazz));
        if (!neFileStates.isEmpty()) {
            stageLogger.debug("query result: {}, {}.", queryMo, neFileStates);
            // Only the first result is used. Its three fields are copied into queryMo, and queryMo
            // itself is returned, so callers keep receiving the same instance.
            T queryRst = neFileStates.get(0);
            queryMo.setTransNum(queryRst.getTransNum());
            queryMo.setFileName(queryRst.getFileName());
            queryMo.setFileState(queryRst.getFileState());
            return queryMo;

        } else {
            stageLogger.error("Faild to query state, the result is null, {}, {}, queryMo: {}.",
                              errorInfo.getErrorCode(), errorInfo.getErrorMessage(), queryMo);

            return null;
        }
    }

    /**
     * 判断文件生成动作是否已完成.
     *
     * @return true:动作已完成 false:动作未完成
     */
    protected boolean isActionDone(T fileState) {
        // feileState为null则认为动作执行未完成
        if (fileState == null) {
            return false;
        }

        String state = fileState.getFileState();

        if (state == null || state.isEmpty()) {
            return false;
        }

        // ERROR counts as done so that polling stops at once; the extract and transform steps then
        // reject the file because its state is not SUCCESS.
        switch (state) {
            case NeFileState.SUCCESS:
                return true;

            case NeFileState.ERROR:
                stageLogger.error("The action is failed, ErrCode:{}.", state);
                return true;

            case NeFileState.RUNNING:
                stageLogger.debug("The action is {}.", state);
                return false;

            default:
                // Any unrecognised state, like RUNNING, keeps polling until the retry limit.
                return false;
        }

    }

    /**
     * 文件动作执行成功后将网元回复的结果加入NeFile并填入必要的NeFile信息.
     *
     * @param fileState 文件状态
     * @return NeFile对象
     */
    protected NeFile<T> encodeRsp(T fileState) {
        NeFile<T> neFile = new NeFile<T>(neId, fileState);

        // 设置网元对应文件所在的网元侧路径
        StringBuilder neCfgPath = new StringBuilder();

        // The NE-side directory is picked by feature: FM maps to /nms/fmatrr and PM to
        // /nms/pmatrr. For example, PM with transNum 17 gives /nms/pmatrr/17, and any other
        // feature is logged and gives just /17.
        if (actionMo.getFeatureName().equals(FeatureName.FM)) {
            neCfgPath.append("/nms/fmatrr");
        } else if (actionMo.getFeatureName().equals(FeatureName.PM)) {
            neCfgPath.append("/nms/pmatrr");
        } else {
            stageLogger.error("Unsupport FeatureName : {}.", actionMo.getFeatureName());
        }

        neCfgPath.append("/");
        neCfgPath.append(fileState.getTransNum());

        neFile.setNeFilePath(neCfgPath.toString());

        // 设置北向文件系统上的本地路径
        String cacheDir = NeFile.NMS_LOCAL_FILE_PATH;
        File dir = new File(cacheDir);
        // Only the last directory level is created, because mkdir does not create parents; a
        // failure is only logged and the path is still set.
        if (!dir.exists()) {
            if (!dir.mkdir()) {
                stageLogger.error("Folder directory does not exist. : {}.", cacheDir);
            }
        }
        // The local name put right after this prefixes the NE ID to the NE's file name, so NE 5
        // with file cfg.dat gives 5_cfg.dat, and files from different NEs can share the cache
        // directory.
        neFile.setLocalFilePath(cacheDir);

        // 设置北向文件系统上的文件名称
        neFile.setLocalFileName(neId + "_" + neFile.getMo().getFileName());

        // 设置网元物理ID
        Optional.ofNullable(TEDeviceCache.getInstance().getDevice(neId))
            .ifPresent(devSysInfo -> {
                // This runs only when the device cache has an entry for neId; otherwise realNEID
                // is left as it was and the download uses that value.
                neFile.setRealNEID(devSysInfo.getDevPhyID());
            });

        return neFile;
    }

}
