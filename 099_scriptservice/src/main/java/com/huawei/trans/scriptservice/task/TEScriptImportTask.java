/*
 * Handles a script-import request. Each request entry's ID is converted to a device ID through
 * TEAllNeUtil, and an NE state listener is registered for those devices. For the NE configuration
 * script type, each file is read command by command under a per-NE mutex, and each command is
 * handed to a handler chosen by its command ID. Unless TE_ERR_SCRIPT_NETYPE_SHFTP_VER_DIFF was
 * recorded, the whole request is then forwarded to svc with a timeout scaled by entry count. Local
 * errors in the shared operResult field and entries from TEFAsnErrorInfoContext are merged into
 * the response, and the finally block sends final progress, clears the mission's progress manager
 * and unregisters the listener.
 */
package com.huawei.trans.scriptservice.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptImportReq;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptImportRsp;
import com.huawei.network.qasn.m_asn_script.AsnNeScriptImportReq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.ForwardToSvc;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TEAllNeUtil;
import com.huawei.trans.scriptservice.TEServiceCenter;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptFileImpl;
import com.huawei.trans.scriptservice.model.TEScriptManagementResult;
import com.huawei.trans.scriptservice.model.TEScriptOperationResult;
import com.huawei.trans.scriptservice.service.TEFAsnErrorInfoContext;
import com.huawei.trans.scriptservice.service.TEScriptHandlerMgr;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.trans.scriptservice.util.TEScriptEventStateReg;
import com.huawei.trans.scriptservice.util.TEScriptMgrUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Task handler whose executeTask delegates to doScriptImport. The fields scriptReq, missionID,
 * progressMgr and operResult are set during each call and read by the private helpers, so one
 * instance carries the state of the request being handled.
 */
public class TEScriptImportTask extends TEAbstractTaskHandler<AsnNeMgrScriptImportReq, AsnNeMgrScriptImportRsp>
{
    private final Logger logger = LoggerFactory.getLogger(TEScriptImportTask.class);
    
    private TETaskProgressMgr progressMgr;
    
    /**
     * Set at the start of doScriptImport; iniProgrssMgr reads its missionID, and
     * forwardToSvcForImportScript forwards it unchanged to svc.
     */
    private AsnNeMgrScriptImportReq scriptReq;
    
    private int missionID;
    
    /**
     * Collects the overall error code and per-NE results. It is written by iniProgrssMgr,
     * importNECfgScript and the catch block, and read by fillAsnReturn and the returned Result.
     */
    private TEScriptManagementResult operResult = new TEScriptManagementResult();
    
    /**
     * Function code paired with the per-NE MutexObject; lock and unlock in importNECfgScript must
     * use the same code and object.
     */
    private static String TECMDCODE_SUBTASK_SCRIPTIMPORT = "TECMDCODE_SUBTASK_SCRIPTIMPORT";
    
    /**
     * Per-entry timeout multiplier: a request with three entries passes 3 * 120 = 360 to
     * ForwardToSvc.forward.
     */
    private static int TIMEOUT = 120;
    
    /**
     * Result code that ends the command loop for the current file; when found anywhere in
     * operResult, it stops the request from being forwarded to svc.
     */
    public static final int TE_ERR_SCRIPT_NETYPE_SHFTP_VER_DIFF = 1090614058; 
    
    public TEScriptImportTask(int cmdcode)
    {
        super(cmdcode);
    }
    
    /**
     * 执行脚本的导入操作
     * @param req  操作请求
     * @param rsp  操作结果
     * @param task
     * @return     执行结果的描述
     * 
     */
    public Result<Object> doScriptImport(AsnNeMgrScriptImportReq req, AsnNeMgrScriptImportRsp rsp, Task task)
    {
        // On null input it only logs and returns a success Result, before any progress manager,
        // event listener or task context is set up.
        if (null == req || null == rsp)
        {
            logger.error("req or rsp is null. doScriptImport error, taskName=" + this.getClass().getName() + ", req=" + req + ", rsp=" + rsp);
            
            return Result.SUCESS();
        }
        
        scriptReq = req;
        
        // Gives the response's ASN fields default values, so that errorCode and importResultList
        // can be read and written further down.
        AsnUtil.setDefaultAsnValue(rsp);
        
        // The field is reset for this request. Cancellation detected in iniProgrssMgr is
        // written to it, so it reaches the response built from it.
        operResult = new TEScriptManagementResult();
        
        //IS查询分组后的NIDList
        List<Integer> neIDList = new ArrayList<Integer>();
        
        // Supplies the reliable proxy used to register the NE state listener here and to
        // unregister it in finally.
        MdpSessionImpl mdpSession = new MdpSessionImpl();
        
        // Declared outside try so finally can pass this same object to unRegisterEventState.
        TEScriptEventStateReg eventStateReg = null;
        
        // Read before try so the finally block can decide whether to send the import-end events.
        int scriptType = req.scriptType.intValue();
        
        try
        {
            logger.debug("Start doScriptImport.");
            // 初始化任务上下文信息
            initialTaskContext(req);

            // 初始化context进度 在发往pe前检查取消操作 如果有则记录取消操作的errcode 此时 progressMgr已经被初始化过了
            iniProgrssMgr(task);
            
            int userID = req.userID.intValue();
            
            String dir = new String(req.dirName);
            
            // Sized to the request, but only entries whose device ID lookup succeeds are added.
            List<String> fileList = new ArrayList<String>(req.reqList.size());
            
            // 获取不到phyID值的neID
            List<Integer> phyIdErrList = new ArrayList<Integer>();
            
            // Set when the svc response reports failure; used after fillAsnReturn to keep the svc
            // error when no local error exists.
            boolean svcFailed = false;
            
            
            // 依次存储在neIDList和fileList中，待后续处理
            Iterator<?> iter = req.reqList.iterator();
            
            while (iter.hasNext())
            {
                AsnNeScriptImportReq scriptAsn = (AsnNeScriptImportReq) iter.next();
                // Request IDs are converted to device IDs. Any entry that fails is left out of
                // both neIDList and fileList, so the two lists stay aligned.
                Result<Integer> result1 = TEAllNeUtil.getDevIDByPhyIDFromIS(scriptAsn.neID.intValue());
                
                // Example: request IDs 5, 6 and 7, where 6 fails, give neIDList and fileList two
                // entries each and phyIdErrList [6]; the failure is only logged.
                if (null == result1 || !result1.isValid())
                {
                    phyIdErrList.add(scriptAsn.neID.intValue());
                    continue;
                }
                fileList.add(new String(scriptAsn.fileName));
                neIDList.add(result1.getResultObj());
            }
            
            //注册网元离线监听
            eventStateReg = new TEScriptEventStateReg(neIDList);
            // Registered only for the converted device IDs; finally removes the listener on every
            // path past this point.
            mdpSession.getReliableProxy().registerEventState(eventStateReg);
            
            if (!phyIdErrList.isEmpty())
            {
                logger.error("Cannot find phyid for logicid. phyIdErrList={}.", phyIdErrList);
            }
            
            // When no entry converted, neither the local import nor the svc forward runs, so the
            // response reflects only operResult and the error context.
            if (fileList.isEmpty())
            {
                logger.error("import file list is empty!");
            }
            else
            {
                //获取单例map的脚本服务类
                TEScriptHandlerMgr scriptHandlerMgr = TEScriptHandlerMgr.getInstance();
                // The handler manager is a singleton, so this task's progress manager is handed to
                // it before the import; the detail and command progress calls made through it come
                // after this line.
                scriptHandlerMgr.setTaskProgressMgr(progressMgr);
                //根据脚本类型分发到不同指令
                if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType)
                {
                    //导入网元配置脚本 按照机箱来导入 只能依次导入操作，不能并发
                    importNECfgScript(userID, TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG, dir, neIDList, fileList, operResult);
                }     
                
                // For script types other than ST_NECFG, operResult holds only what iniProgrssMgr
                // set, so this check normally allows the forward.
                boolean isNeedImportSvr = true;//是否需要执行导入pe板的操作  即发送asn给pe板

                //是否有单板类型和版本的不匹配错误,如果有的话 不需要导入网元
                if (TE_ERR_SCRIPT_NETYPE_SHFTP_VER_DIFF == operResult.errorCode)
                {
                    isNeedImportSvr = false;
                }
                else
                {   
                    // A mismatch on any single NE blocks the forward for every NE in the request.
                    for (TEScriptOperationResult iterResult : operResult.operationResults)
                    {
                        if (TE_ERR_SCRIPT_NETYPE_SHFTP_VER_DIFF == iterResult.errorCode)
                        {
                            isNeedImportSvr = false;
                            break;
                        }
                    }
                
                }
                
                if (isNeedImportSvr)
                {
                    // The timeout uses the full request size, which still counts entries dropped
                    // during ID conversion.
                    forwardToSvcForImportScript(task, rsp, req.reqList.size());
                    svcFailed = !rsp.errorCode.isSuccess;
                }
            }
            // Runs after the svc forward, so a local error code overwrites the retCode that svc
            // set on rsp. Otherwise a svc error is kept.
            BigInteger svcRetCode = rsp.errorCode.retCode;
            fillAsnReturn(rsp, operResult);
            // Example: svc fails with code X, operResult.errorCode is 0 and the error context
            // reports success, so fillAsnReturn sets success; this block restores failure with
            // code X.
            if (svcFailed && rsp.errorCode.isSuccess)
            {
                rsp.errorCode.isSuccess = false;
                rsp.errorCode.retCode = svcRetCode;
            }
        }
        catch (Throwable th)
        {
            logger.error("import failed!", th);
            // Keeps a code already recorded, such as cancellation or a lock error, and falls back
            // to a fixed code only when none was set; the same code goes into rsp and into the
            // returned Result.
            if (0 == operResult.errorCode)
            {
                operResult.errorCode = 1090646019;
            }
            rsp.errorCode.isSuccess = false;
            rsp.errorCode.retCode = BigInteger.valueOf(operResult.errorCode);
        }
        finally
        {
            // For ST_NECFG the end event is sent for every converted NE, whether the import
            // succeeded, failed or was cancelled.
            if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType)
            {
                //通知网元脚本导入结束
                notifyNEScriptImportFinish(neIDList);
            }
            
            // Final progress of 100 is reported on success, error and cancellation alike, before
            // the mission's progress manager is cleared.
            progressMgr.sendProgress("", 100, 0, 0);
            TETaskProgressMgr.clearTaskProgressMgr(missionID);
            //取消注册及上报结束
            mdpSession.getReliableProxy().unRegisterEventState(eventStateReg);
            logger.debug("Finish doScriptImport.");
        }
        
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
        // Exceptions caught above return an error code.
        return new Result<Object>(operResult.errorCode);
    }    
    
    
    /**
     * 将脚本导入请求转发给svc
     * @param task
     * @param allRsp 汇总的导入结果
     * @param neNum  网元数量，用于计算超时时间
     * @return 错误码
     */
    private int forwardToSvcForImportScript(Task task, AsnNeMgrScriptImportRsp allRsp, int neNum)
    {
        int errorCode = 0;
        AsnNeMgrScriptImportRsp svcRsp = new AsnNeMgrScriptImportRsp();
        logger.info("Send import script asn to svc.");
        // Forwards scriptReq unchanged with this task's command code. A nonzero return means the
        // forward itself failed, and only then is the error written directly into allRsp.
        errorCode = ForwardToSvc.forward(scriptReq, svcRsp, super.getCmdCode(), task, neNum * TIMEOUT);
        
        if (errorCode != 0)
        {
            logger.error("Failed to send asn to svc for:" + errorCode);
                        
            allRsp.errorCode.retCode = BigInteger.valueOf(errorCode);
            allRsp.errorCode.isSuccess = false;
            
            return errorCode;
        }
        
        logger.info(svcRsp.getClass().getName() + "=" + AsnUtil.toString(svcRsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        // On success the svc errorCode object replaces allRsp's and its results are appended, so
        // doScriptImport reads the svc outcome from rsp.errorCode.
        allRsp.errorCode = svcRsp.errorCode;
        allRsp.importResultList.addAll(svcRsp.importResultList);
        
        return errorCode;
    }
    
    /**
     * Sets rsp's error code in order of precedence: a nonzero operResult code first, then a
     * failure in the import error context reported with a fixed code, otherwise success. The
     * context's result entries are appended after any svc results in every case.
     */
    private void fillAsnReturn(AsnNeMgrScriptImportRsp rsp, TEScriptManagementResult result)
    {
        // Context response whose errorCode and importResultList are merged into rsp below.
        AsnNeMgrScriptImportRsp asnReturn = TEFAsnErrorInfoContext.getImportAsnErrRsp();
        
        //处理错误
        if (result.errorCode != 0)
        {
            rsp.errorCode.retCode = BigInteger.valueOf(result.errorCode);
            rsp.errorCode.isSuccess = false;
        }
        else if (!asnReturn.errorCode.isSuccess)
        {
            rsp.errorCode.isSuccess = false;
            rsp.errorCode.retCode = BigInteger.valueOf(1090600984L);
        }
        else
        {
            rsp.errorCode.isSuccess = true;
            rsp.errorCode.retCode = BigInteger.valueOf(0);
        }
        rsp.importResultList.addAll(asnReturn.importResultList);
    }
    
    /**
     * 初始化任务进度管理对象
     * @param task
     */
    private void iniProgrssMgr(Task task)
    {
        // Must run after scriptReq is set; this missionID keys the progress manager that
        // doScriptImport clears at the end.
        missionID = scriptReq.missionID.intValue();
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        
        // A cancel flagged at this point puts the cancel code in operResult; that code then takes
        // precedence in fillAsnReturn and is kept by the catch block.
        if (progressMgr.getbCancel().get())
        {
            operResult.errorCode = 1090614052;
        }
    }
    
    /**
     * 初始化任务上下文信息
     * @param req
     * @return
     */
    private Result<Object> initialTaskContext(AsnNeMgrScriptImportReq req)
    {
        // Stores the requesting user ID in the thread-local task context before any import work
        // starts.
        TaskContext.setUserID(req.userID.intValue());
        return Result.SUCESS();
    }

    /**
     * Entry point used by TEAbstractTaskHandler; returns doScriptImport's Result, whose code is
     * operResult.errorCode.
     */
    @Override
    protected Result<Object> executeTask(AsnNeMgrScriptImportReq req,AsnNeMgrScriptImportRsp rsp, Task task) {
        return doScriptImport(req, rsp, task);
    }
    
    /**
     * 导入网元配置脚本
     * fileList和neid一一对应
     * @param userID    用户id
     * @param scriptType 脚本类型
     * @param dir       目录名
     * @param neIDList  网元集合
     * @param fileList  文件名集合
     * @param operResult
     */
    public void importNECfgScript(int userID, TEScriptDataConstants.SCRIPT_TYPE scriptType, String dir, List<Integer> neIDList, List<String> fileList,
            TEScriptManagementResult operResult)
    {
        // neIDList and fileList must be index-aligned; NEs are handled one at a time in list
        // order, each under its own mutex.
        int size = fileList.size();

        for (int i = 0; i < size; i++)
        {
            String fileName = fileList.get(i);
            
            int neID = neIDList.get(i).intValue();
            
            //创建模型层的网元对象
            TETransNE neobj = new TETransNE(neID);
            
            // 创建网元所属类型的脚本文件
            TEScriptFileImpl scriptFile = new TEScriptFileImpl(userID, TEScriptDataConstants.OPRATION_CATEGORY.IMPORT, scriptType, neID, dir,
                    operResult);
            
            //按网元加锁
            MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(neID);
            
            // The lock is taken inside try, so a LockServiceException records its code and the
            // loop moves on to the next NE; finally still closes the file, resets the NE status
            // and unlocks.
            try
            {
                
                FunctionMutexUtil.lock(TECMDCODE_SUBTASK_SCRIPTIMPORT, lockObj);
                
                //设置网元操作脚本状态
                neobj.startScriptStatus();
                importOneNEScriptFile(scriptType, dir, operResult, fileName, neID, scriptFile);
            }
            catch (LockServiceException lockEx)
            {
                logger.info("There is a lock on importSingleNEScript");
                // Overwrites operResult.errorCode, so when several NEs fail only the last code is
                // kept.
                operResult.errorCode = lockEx.getErrorCode();
            }
            catch (Exception e)
            {
                logger.error("There is a exception on importSingleNEScript", e);
                
                // Any other failure for this NE records a fixed code and the loop continues with
                // the next NE.
                operResult.errorCode = 1090646019;
            }
            finally
            {
                //关闭文件句柄
                scriptFile.close();
                // 恢复网元状态为正常操作态
                neobj.stopScriptStatus();
                
                FunctionMutexUtil.unlock(TECMDCODE_SUBTASK_SCRIPTIMPORT, lockObj);
            }
        }
    }

    /**
     * 导入单个网元的脚本
     * @param scriptType
     * @param dir
     * @param operResult
     * @param fileName
     * @param neID
     * @param scriptFile
     */
    private void importOneNEScriptFile(TEScriptDataConstants.SCRIPT_TYPE scriptType, String dir, TEScriptManagementResult operResult,
            String fileName, int neID, TEScriptFileImpl scriptFile)
    {

        // If the file cannot be opened, nothing is read and a fixed open-failure code is recorded
        // in operResult.
        if (scriptFile.openForRead(dir, fileName))
        {
            // 将文件指针移到脚本文件第一个配置项的位置
            scriptFile.goToFirstCommand();

            // Reused buffer: getCmdCodeOfCurrCmdAndCheck fills it, only the first ID is used, and
            // it is cleared at the end of each pass.
            List<Integer> cmdIDs = new ArrayList<Integer>();
            
            //发送一个文件开始导入的进度
            TEScriptHandlerMgr.getInstance().sendScriptDetailProgress(TEScriptDataConstants.OPRATION_CATEGORY.IMPORT, scriptType.getValue(), fileName);

            // 循环读取脚本文件中的每一行，并调用脚本Handler去执行相应的操作
            while (scriptFile.getCmdCodeOfCurrCmdAndCheck(cmdIDs))
            {
                // 每条指定仅1个cmdID
                int cmdID = cmdIDs.get(0).intValue();

                // 根据命令id 选择具体的脚本处理实例
                TEScriptHandlerInf scriptHandler = TEScriptHandlerMgr.getInstance().getScriptHandlerByCMDId(scriptType,
                        cmdID);

                // A command with no registered handler is logged and skipped, and reading
                // continues with the next command.
                if (null != scriptHandler)
                {
                    int result = 0;
                    
                    // Looked up for each command, falling back to treating neID as a physical
                    // device ID; if both lookups fail, the rest of this file is skipped with only
                    // a log line.
                    DevSysInfo neMO = TEScriptMgrUtil.getNEMOByNEID(neID);
                    if (null == neMO)
                    {
                        neMO = TEScriptMgrUtil.getNEMOByPhyDevID(neID);
                    }
                    if (neMO == null) {
                		logger.error("import one ne error,neID:" + neID);
                		return;
                	}
                    
                    logger.info("start import,cmdID:" + cmdID + "and the instance is "
                            + scriptHandler.toString() + " ne=" + neID);
                    
                    // 通过脚本Handler实例调用不同的脚本操作实现
                    try
                    {
                        // The handler receives the MO's device ID, the command ID and the open
                        // scriptFile positioned at the current command.
                        result = scriptHandler.doImport(neMO.getDevID(), cmdID, scriptFile);

                        // 指令执行结果不为0时，记录操作结果和错误信息
                        if (0 != result)
                        {
                            logger.error("import error,cmdID:" + cmdID + "and the instance is "
                                    + scriptHandler.toString() + " ne=" + neID + " result="+result);
                            // Failures are recorded per NE in operResult, where doScriptImport
                            // looks for the mismatch code, and per line in the error context,
                            // which fillAsnReturn merges into the response.
                            operResult.appendOperationResult(neID, 0, result);
                            TEFAsnErrorInfoContext.addImportErrorInfo(scriptFile.getLine(), fileName,
                                    result, "");
                        }
                        else
                        {
                            logger.debug("finish import,cmdID:" + cmdID + "and the instance is "
                                    + scriptHandler.toString() + " ne=" + neID);
                        }
                    }
                    catch (Exception e)
                    {
                        logger.error("scriptHandler.toString() exception.", e);
                        // An exception here is reported in progress and added to operResult.
                        result = 1090646019;
                        operResult.appendOperationResult(neID, 0, result);
                        TEFAsnErrorInfoContext.addImportErrorInfo(scriptFile.getLine(), fileName,
                                result, "");
                    }
                    
                    //每个指令执行后都report一个进度
                    TEScriptHandlerMgr.getInstance().sendScriptCmdProgress(TEScriptDataConstants.OPRATION_CATEGORY.IMPORT, cmdID, neMO.getDevName(), result);
                    
                    // A type/version mismatch ends this file at once; the remaining commands are
                    // not imported, and the recorded code later blocks the svc forward.
                    if (TE_ERR_SCRIPT_NETYPE_SHFTP_VER_DIFF == result)
                    {
                        break;
                    }
                }
                else
                {
                    logger.error("There is no scriptHandler to import the cmd:" + cmdID);
                }
                
                //继续读取文件，取脚本文件的下一条配置项
                scriptFile.getNextCmdCode(cmdIDs);
                // Cleared after getNextCmdCode so the loop condition refills it starting from an
                // empty list.
                cmdIDs.clear();
            }
        }
        else
        {
            logger.error(new StringBuilder().append("Open file fail on importNECfgScript, fileName:").append(fileName)
                    .append("Err:").append(1090614021).toString());

            // Written to the overall error code, so fillAsnReturn reports it ahead of any error in
            // the context.
            operResult.errorCode = 1090614021;
        }
    }
    
    private void notifyNEScriptImportFinish(List<Integer> nelist)
    {
        // A null or empty list sends no events.
        if (null == nelist || nelist.isEmpty())
        {
            return;
        }
        
        int size = nelist.size();
        for (int i = 0; i < size; i ++)
        {
             // Each NE gets one end event, sent both synchronously and asynchronously through the
             // NE management event service.
             MapEvent event = new MapEvent("com.huawei.trans.scriptservice.task.IMPORT_SCRIPT_END_EVENT", nelist.get(i).intValue());
             TEServiceCenter.getNemgrEventService().sendSyncEvent(event);
             TEServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        }
    }
    

}
