/*
 * Runs a script-export task: it converts the request's NE ids to ints and binds a progress manager
 * to the request's mission id. It then writes one export script file per NE through the registered
 * script handlers and forwards the same request to svc. For the NE-config type it follows with a
 * second per-NE pass that writes the board manufacturing info. Both passes hold a per-NE function
 * mutex while the NE's script status is marked, and close the file before unlocking. The fields
 * scriptReq, missionID, progressMgr and operResult carry state between steps, so scriptReq must be
 * set before the progress manager is built and before forwarding.
 */
package com.huawei.trans.scriptservice.task;

import static com.huawei.trans.scriptservice.util.TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG;
import static com.huawei.trans.scriptservice.util.TEScriptDataConstants.SCRIPT_TYPE.ST_PORTNAME;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptExportReq;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptExportRsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.ForwardToSvc;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TECmdNameConvert;
import com.huawei.trans.scriptservice.model.TEScriptFileImpl;
import com.huawei.trans.scriptservice.model.TEScriptFileName;
import com.huawei.trans.scriptservice.model.TEScriptManagementResult;
import com.huawei.trans.scriptservice.service.TEFAsnErrorInfoContext;
import com.huawei.trans.scriptservice.service.TEScriptHandlerMgr;
import com.huawei.trans.scriptservice.util.SubmapMap;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants.OPRATION_CATEGORY;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants.SCRIPT_TYPE;
import com.huawei.trans.scriptservice.util.TEScriptMgrUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

// Exports NE configuration scripts for the NEs in the request, then forwards the request to svc
// and finally exports the board manufacturing info
public class TEScriptExportTask extends TEAbstractTaskHandler<AsnNeMgrScriptExportReq, AsnNeMgrScriptExportRsp> {
    private Logger logger = LoggerFactory.getLogger(TEScriptExportTask.class);

    /**
     * Function-mutex name used to lock and unlock each NE in both export passes, so the two passes
     * and any other holder of this name on the same NE exclude each other.
     */
    private static final String TECMDCODE_SUBTASK_SCRIPTEXPORT = "TECMDCODE_SUBTASK_SCRIPTEXPORT";

    /**
     * Looked up by missionID in iniProgrssMgr and handed to the shared handler manager; stays null
     * until then.
     */
    private TETaskProgressMgr progressMgr;

    /**
     * Mission id copied from the request; keys the progress manager and is cleared from it in
     * doScriptExport's finally block.
     */
    private int missionID;

    /**
     * Accumulates the outcome of all steps; every failure assigns errorCode, so only the last code
     * written survives, and doScriptExport never resets it.
     */
    private TEScriptManagementResult operResult = new TEScriptManagementResult();

    private Task task;

    // 单板制造信息命令索引，不随网元配置脚本导出，由exportBoardManuInfo单独导出
    private TECmdIndex cmdIndexBDMANU = new TECmdIndex(0x00FF0001, 2,
        com.huawei.trans.scriptservice.util.TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue());

    /**
     * The command code passed to the base class is read back through getCmdCode when the request
     * is forwarded to svc.
     */
    public TEScriptExportTask(int cmdCode) {
        super(cmdCode);
    }

    /**
     * The returned Result carries only operResult.errorCode, so an svc failure that is written
     * just into rsp does not change the returned code when the local steps succeeded.
     */
    public Result<Object> doScriptExport(AsnNeMgrScriptExportReq req, AsnNeMgrScriptExportRsp rsp, Task task) {

        // CollectionUtils.isEmpty is true for null or empty, and this early return leaves rsp
        // untouched and sends no progress.
        if (CollectionUtils.isEmpty(req.neList)) {
            logger.info("TEScriptExportTask.doScriptExport:input neList is empty.");
            return Result.SUCESS();
        }

        // Must precede iniProgrssMgr and the svc forward, which both read scriptReq instead of a
        // parameter.
        this.scriptReq = req;
        // Done before any step writes into rsp.errorCode or appends to rsp.exportResultList.
        AsnUtil.setDefaultAsnValue(rsp);

        this.task = task;

        try {
            logger.debug("Start doScriptExport.");

            // 初始化线程上下文
            initialTaskContext(req);

            int userID = req.userID.intValue();
            String dir = new String(req.dirName);
            int scriptType = req.scriptType.intValue();

            // Conversion stops at the first entry that is not a BigInteger, e.g. [5, "x", 7]
            // yields [5]; BigInteger.intValue keeps only the low 32 bits of larger ids.
            List<Integer> neIDList = new ArrayList<>(req.neList.size());
            for (Object neID : req.neList) {
                if (!(neID instanceof BigInteger))
                {
                   logger.info("neId is not instance of Integer. neId=" + neID);
                   break;
                }
                neIDList.add(Integer.valueOf(((BigInteger) neID).intValue()));
            }

            // A cancellation seen here only sets an error code; the exports below still run.
            iniProgrssMgr(task);

            TEScriptHandlerMgr scriptHandlerMgr = TEScriptHandlerMgr.getInstance();

            // The handler manager is a singleton, so this makes the per-command progress calls in
            // exportOneNEScript report to this mission.
            scriptHandlerMgr.setTaskProgressMgr(progressMgr);

            // Only these two types are exported locally; any other type is just logged and still
            // forwarded to svc.
            if (ST_NECFG.getValue() == scriptType) {
                exportNECfgScript(userID, ST_NECFG, dir, neIDList, operResult);

            } else if (ST_PORTNAME.getValue() == scriptType) {
                exportNECfgScript(userID, ST_PORTNAME, dir, neIDList, operResult);
            } else {
                logger.info("Unkown support script type for:" + scriptType);
            }
            // forward to svc to export script
            forwardToSvcForExportScript(task, rsp);

            // Board manufacturing info is written only for NE-config exports, after svc has
            // answered.
            if (ST_NECFG.getValue() == scriptType) {

                exportBoardManuInfo(userID, ST_NECFG, dir, neIDList, operResult);
            }

            // Runs after the forward so it can see the errorCode that svc placed in rsp.
            fillAsnReturn(rsp, operResult);
        }
        finally {

            // 强制通知进度完成
            progressMgr.sendProgress("", 100, 0, 0);
            // Sending 100 before clearing means listeners get a final progress even when a step
            // threw.
            TETaskProgressMgr.clearTaskProgressMgr(missionID);
            logger.debug("Finish doScriptExport.");
        }
        return new Result(operResult.errorCode);
    }

    /**
     * Forwards scriptReq with this task's command code; it returns svc's error code, 0 on success,
     * and appends svc's export results to allRsp in both outcomes.
     */
    private int forwardToSvcForExportScript(Task task, AsnNeMgrScriptExportRsp allRsp) {

        AsnNeMgrScriptExportRsp svcRsp = new AsnNeMgrScriptExportRsp();

        logger.info("Send export script asn to svc.");
        int errorCode = ForwardToSvc.forward(scriptReq, svcRsp, super.getCmdCode(), task);
        if (errorCode != 0) {
            logger.error("Failed to send asn to svc for:" + errorCode);
            allRsp.errorCode.retCode = BigInteger.valueOf(errorCode);
            allRsp.errorCode.isSuccess = false;
            allRsp.exportResultList.addAll(svcRsp.exportResultList);
            return errorCode;
        }
        logger.info(svcRsp.getClass().getName() + "=" + AsnUtil.toString(svcRsp, AsnUtil.getRequestAsnPrintTruncateSize()));

        // Replaces the errorCode object itself, so fillAsnReturn later mutates svc's instance.
        allRsp.errorCode = svcRsp.errorCode;
        allRsp.exportResultList.addAll(svcRsp.exportResultList);
        return errorCode;
    }

    /**
     * Precedence: a local operResult code wins, then a failed error-context response; e.g.
     * operResult 0 with a failed context gives isSuccess false and the fixed retCode, while a
     * context that succeeded leaves an svc failure in rsp unchanged.
     */
    private void fillAsnReturn(AsnNeMgrScriptExportRsp rsp, TEScriptManagementResult operResult) {
        // 把处理结果写入到asn里面
        AsnNeMgrScriptExportRsp returnInfo = TEFAsnErrorInfoContext.getExportAsnErrRsp();
        if (operResult.errorCode != 0) {
            rsp.errorCode.retCode = BigInteger.valueOf(operResult.errorCode);
            rsp.errorCode.isSuccess = false;
        } else {
            if (!returnInfo.errorCode.isSuccess) {
                rsp.errorCode.isSuccess = false;
                rsp.errorCode.retCode = BigInteger.valueOf(1090600984L);
            } else if (rsp.errorCode.isSuccess) {
                rsp.errorCode.isSuccess = true;
                rsp.errorCode.retCode = BigInteger.valueOf(0L);
            }
        }
        // The context's results are appended after svc's, whichever branch ran.
        rsp.exportResultList.addAll(returnInfo.exportResultList);
    }

    /**
     * 初始化网元的进度管理
     * @param task 异步任务
     */
    private void iniProgrssMgr(Task task) {

        // 脚本维护总任务号,后续任务进度根据此进度号获取
        // 导入导出脚本时使用此missionID监听用户中止操作
        missionID = scriptReq.missionID.intValue();
        // One manager per missionID; the same id is later used to clear it.
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);

        // 监听用户中止操作,设置中止标识
        progressMgr.registerProgressCancel(task, missionID);

        // Checked once, right after registration, so a cancel that arrives later is not seen here.
        if (progressMgr.getbCancel().get()) {
            logger.info("Script export progress cancel for missionID=" + missionID);
            operResult.errorCode = 1090614052;
        }
    }

    /**
     * Stores the request's user id in the thread's task context; the returned success is ignored
     * by the caller.
     */
    private Result<Object> initialTaskContext(AsnNeMgrScriptExportReq req) {
        // 初始化线程上下文
        TaskContext.setUserID(req.userID.intValue());
        return Result.SUCESS();
    }

    @Override
    protected Result<?> executeTask(AsnNeMgrScriptExportReq req, AsnNeMgrScriptExportRsp rsp, Task task) {
        // Entry point from the base handler; all work is delegated.
        return doScriptExport(req, rsp, task);
    }

    /**
     * Set by doScriptExport and read by iniProgrssMgr and forwardToSvcForExportScript.
     */
    private AsnNeMgrScriptExportReq scriptReq;

    /**
     *
     * @param userID
     * @param scriptType
     * @param dir directory to save the script file
     * @param neIDList
     * @param operResult
     * void
     */
    public void exportNECfgScript(int userID, SCRIPT_TYPE scriptType, String dir, List<Integer> neIDList,
        TEScriptManagementResult operResult) {

        TEScriptHandlerMgr scriptHandlerMgr = TEScriptHandlerMgr.getInstance();
        // With no handlers it returns without touching operResult, so nothing is recorded as an
        // error.
        if (scriptHandlerMgr.isScriptHandlerEmpty()) {
            logger.error("script handler instances is empty");
            return;
        }

        // 加载子网信息
        List<String> lstSubmapID = new ArrayList<String>();
        // Bulk subnet info is published through the static TEScriptMgrUtil.allsubMap while the NE
        // loop runs and is reset to null afterwards.
        SubmapMap subMap = new SubmapMap();
        TEScriptMgrUtil.getBulkSubmapInfo(lstSubmapID, subMap);
        TEScriptMgrUtil.allsubMap = subMap;

        // Each NE is handled on its own; lock failures and exceptions are recorded in operResult
        // and the loop moves on to the next NE.
        for (Integer neID : neIDList) {
            TEScriptFileImpl scriptFile = null;

            TETransNE neobj = new TETransNE(neID);

            MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(neID);
            try {
                FunctionMutexUtil.lock(TECMDCODE_SUBTASK_SCRIPTEXPORT, lockObj);
                // Script status is marked only after the NE lock is held, and it is stopped in the
                // finally block below.
                neobj.startScriptStatus();
                scriptFile = exportOneNEScript(userID, scriptType, neID, dir, operResult);
            }
            catch (LockServiceException lockEx) {
                logger.info("There is a lock on exportSingleNEScript");
                // The lock service's own code overwrites any earlier code.
                operResult.errorCode = lockEx.getErrorCode();
            }
            catch (Exception e) {
                logger.error("There is a exception on exportSingleNEScript", e);
                operResult.errorCode = 1090646019;
            }
            finally {
                try {
                    if (scriptFile != null) {
                        // A file exists only if exportOneNEScript returned; it is closed here, not
                        // in that method.
                        scriptFile.close();
                    }
                    neobj.stopScriptStatus();
                } catch (Exception e) {
                    logger.error("scriptFile close fail or stopScriptStatus fail", e);
                } finally {
                    // The nested finally unlocks even when close or stopScriptStatus throws.
                    FunctionMutexUtil.unlock(TECMDCODE_SUBTASK_SCRIPTEXPORT, lockObj);
                }
            }
        }

        TEScriptMgrUtil.allsubMap = null;
    }

    /**
     * Export Configuration script for one NE
     * @param userID
     * @param scriptType
     * @param neID
     * @param dir directory to save the script file
     * @param operResult 导出脚本结果
     * @return scriptFile
     * TEScriptFileImpl
     */
    private TEScriptFileImpl exportOneNEScript(int userID, SCRIPT_TYPE scriptType, int neID, String dir,
        TEScriptManagementResult operResult) {
        // The file object is created before the MO check, so a value is always returned for the
        // caller to close.
        TEScriptFileImpl scriptFile = new TEScriptFileImpl(userID, OPRATION_CATEGORY.EXPORT, scriptType, neID, dir,
            operResult);

        // 根据设备类型 neID 获得设备MO信息
        TEScriptFileName scriptFileName = new TEScriptFileName();
        String fileName = scriptFileName.generateFileName(scriptType, neID, TEScriptMgrUtil.getUserCfgScriptEncoding());
        DevSysInfo neMO = TEScriptMgrUtil.getNEMOByNEID(neID);

        // An unknown NE records no error code and leaves the file unopened.
        if (neMO == null) {
            logger.error("export one ne error,neID:" + neID);
            return scriptFile;
        }

        // File-level progress is sent before the file is opened.
        TEScriptHandlerMgr.getInstance().sendScriptDetailProgress(OPRATION_CATEGORY.EXPORT, scriptType.getValue(),
            fileName);

        boolean short_open = true;

        if (scriptFile.openForWrite(scriptType, fileName, short_open) == true) {
            // 上一步文件打开没有异常
            Iterator<TEScriptHandlerInf> it = TEScriptHandlerMgr.getInstance().getScriptHandlerIT();
            while (it.hasNext()) {
                // 取每个脚本处理者的实例
                TEScriptHandlerInf aScriptHandler = it.next();

                // 查询本handler 中支持的命令序列
                List<TECmdIndex> listScriptItem = aScriptHandler.getSupportCmdList(scriptType.getValue());
                // Handlers with no commands for this script type are skipped.
                if (CollectionUtils.isEmpty(listScriptItem)) {
                    logger.info("ListScriptCMD is empty,and the instance is " + aScriptHandler.toString() + ",scriptType is "
                        + scriptType.getValue());
                    continue;
                }
                // A handler whose list contains the board manufacturing index, as judged by
                // TECmdIndex.equals, is skipped entirely; exportOneBoardManuInfo writes it
                // instead.
                if (listScriptItem.contains(cmdIndexBDMANU)) {
                    continue;
                }
                for (TECmdIndex cmdIndex : listScriptItem) {
                    logger.debug("start export,cmdID:" + cmdIndex.getCmdID() + "and the instance is "
                        + aScriptHandler.toString() + " ne=" + neID);
                    // 调用每个脚本项的导出脚本处理
                    int result = aScriptHandler.doExport(neID, cmdIndex.getCmdID(), scriptFile);
                    if (0 != result) {
                        // 如果出现错误,则输出本条命令的错误信息.尝试继续下一条命令的执行
                        logger.error("export error,cmdID:" + cmdIndex.getCmdID() + "and the instance is "
                            + aScriptHandler.toString() + " ne=" + neID + " result=" + result);
                        // The failure is recorded per NE and function id, and also added to the
                        // error context that fillAsnReturn merges.
                        operResult.appendOperationResult(neID, cmdIndex.getFuncID(), result);

                        //收集错误信息
                        String cmdName = TECmdNameConvert.cmdNameMap.get(cmdIndex.getCmdID());
                        TEFAsnErrorInfoContext.addExportErrorInfo(neID, cmdIndex.getCmdID(), cmdName, result, "");
                    } else {
                        logger.debug("finish export,cmdID:" + cmdIndex.getCmdID() + "and the instance is "
                            + aScriptHandler.toString() + " ne=" + neID);
                    }
                    // 同步刷新脚本进度
                    TEScriptHandlerMgr.getInstance().sendScriptCmdProgress(OPRATION_CATEGORY.EXPORT,
                        cmdIndex.getCmdID(), neMO.getDevName(), result);
                }
            }
        } else {
            // 打开文件错误,写入错误代码，然后退出
            logger.error("Open File err on exportSingleNEScript, file: " + scriptFileName + "Err:"
                + 1090614021);
            // An open failure sets this code; the unopened file is still returned so the caller
            // closes it.
            operResult.errorCode = 1090614021;
        }

        return scriptFile;
    }

    /**
     * Second pass with the same lock, status and close order as exportNECfgScript, but without
     * loading subnet info.
     */
    private void exportBoardManuInfo(int userID, SCRIPT_TYPE scriptType, String dir, List<Integer> neIDList,
        TEScriptManagementResult operResult) {

        TEScriptHandlerMgr scriptHandlerMgr = TEScriptHandlerMgr.getInstance();
        if (scriptHandlerMgr.isScriptHandlerEmpty()) {
            logger.error("scrript handler instances is empty");
            return;
        }
        for (Integer neID : neIDList) {

            TEScriptFileImpl scriptFile = null;

            TETransNE neobj = new TETransNE(neID);

            MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(neID);
            try {
                FunctionMutexUtil.lock(TECMDCODE_SUBTASK_SCRIPTEXPORT, lockObj);
                neobj.startScriptStatus();
                scriptFile = exportOneBoardManuInfo(userID, scriptType, neID, dir, operResult);
            }
            catch (LockServiceException lockEx) {
                logger.info("There is a lock on exportOneBoardManuInfo");
                operResult.errorCode = lockEx.getErrorCode();
            }
            catch (Exception e) {
                logger.error("There is a exception on exportOneBoardManuInfo", e);
                operResult.errorCode = 1090646019;
            }
            finally {
                try {
                    if (scriptFile != null) {
                        scriptFile.close();
                    }
                    neobj.stopScriptStatus();
                } catch (Exception e) {
                    logger.error("scriptFile close fail or stopScriptStatus fail", e);
                } finally {
                    FunctionMutexUtil.unlock(TECMDCODE_SUBTASK_SCRIPTEXPORT, lockObj);
                }
            }
        }
    }

    /**
     * Mirrors exportOneNEScript with the filter inverted and no file-level progress message.
     */
    private TEScriptFileImpl exportOneBoardManuInfo(int userID, SCRIPT_TYPE scriptType, int neID, String dir,
        TEScriptManagementResult operResult) {
        TEScriptFileImpl scriptFile = new TEScriptFileImpl(userID, OPRATION_CATEGORY.EXPORT, scriptType, neID, dir,
            operResult);

        // 根据设备类型 neID 获得设备MO信息
        TEScriptFileName scriptFileName = new TEScriptFileName();
        String fileName = scriptFileName.generateFileName(scriptType, neID, TEScriptMgrUtil.getUserCfgScriptEncoding());
        DevSysInfo neMO = TEScriptMgrUtil.getNEMOByNEID(neID);
        if (neMO == null) {
            logger.error("export one ne error,neID:" + neID);
            return scriptFile;
        }
        // Opened with false where the NE-config pass passes true.
        if (scriptFile.openForWrite(scriptType, fileName, false) == true) {
            // 上一步文件打开没有异常
            Iterator<TEScriptHandlerInf> it = TEScriptHandlerMgr.getInstance().getScriptHandlerIT();
            while (it.hasNext()) {
                // 取每个脚本处理者的实例
                TEScriptHandlerInf aScriptHandler = it.next();

                // 查询本handler 中支持的命令序列
                List<TECmdIndex> listScriptItem = aScriptHandler.getSupportCmdList(scriptType.getValue());

                if (CollectionUtils.isEmpty(listScriptItem)) {
                    logger.info("ListScriptCMD is empty,and the instance is " + aScriptHandler.toString() + ",scriptType is "
                        + scriptType.getValue());
                    continue;
                }
                // Only handlers whose list holds the board manufacturing index are used, and then
                // every command in that handler's list is exported, not just that index.
                if (!listScriptItem.contains(cmdIndexBDMANU)) {
                    continue;
                }
                for (TECmdIndex cmdIndex : listScriptItem) {
                    logger.debug("start export,cmdID:" + cmdIndex.getCmdID() + "and the instance is "
                        + aScriptHandler.toString() + " ne=" + neID);
                    // 调用每个脚本项的导出脚本处理
                    int result = aScriptHandler.doExport(neID, cmdIndex.getCmdID(), scriptFile);
                    if (0 != result) {
                        // 如果出现错误,则输出本条命令的错误信息.尝试继续下一条命令的执行
                        logger.error("export error,cmdID:" + cmdIndex.getCmdID() + "and the instance is "
                            + aScriptHandler.toString() + " ne=" + neID + " result=" + result);
                        // Failures are recorded the same way as in the NE-config pass, so
                        // fillAsnReturn sees both passes together.
                        operResult.appendOperationResult(neID, cmdIndex.getFuncID(), result);

                        //收集错误信息
                        String cmdName = TECmdNameConvert.cmdNameMap.get(cmdIndex.getCmdID());
                        TEFAsnErrorInfoContext.addExportErrorInfo(neID, cmdIndex.getCmdID(), cmdName, result, "");
                    } else {
                        logger.debug("finish export,cmdID:" + cmdIndex.getCmdID() + "and the instance is "
                            + aScriptHandler.toString() + " ne=" + neID);
                    }
                    // 同步刷新脚本进度
                    TEScriptHandlerMgr.getInstance().sendScriptCmdProgress(OPRATION_CATEGORY.EXPORT,
                        cmdIndex.getCmdID(), neMO.getDevName(), result);

                }
            }
        } else {
            // 打开文件错误,写入错误代码，然后退出
            logger.error("Open File err on exportSingleNEScript, file: " + scriptFileName + "Err:"
                + 1090614021);
            // As in the NE-config pass, the file is still returned so the caller's finally block
            // closes it.
            operResult.errorCode = 1090614021;
        }
        return scriptFile;
    }
}
