/*
 * Handles an outdoor data backup request: executeTask delegates to doScriptExport, which checks
 * the request and response, stores the user ID in TaskContext, wraps both objects in a parameter
 * object and runs ExportODScript for the backup script type. ExportODScript walks every handler
 * from TEScriptHandlerMgr, asks each for the commands it supports for that type and exports them
 * one by one. Failures are added to operResult and TEFAsnErrorInfoContext without stopping the
 * loop, and the collected messages are logged once at the end. The returned Result carries
 * operResult's error code, which is an instance field and so persists across calls on the same
 * task object.
 */
package com.huawei.trans.scriptservice.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnODDataBackupReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnODDataBackupRsp;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TECmdNameConvert;
import com.huawei.trans.scriptservice.model.TEScriptCmdAsnPara;
import com.huawei.trans.scriptservice.model.TEScriptFileImpl;
import com.huawei.trans.scriptservice.model.TEScriptFileParaEx;
import com.huawei.trans.scriptservice.model.TEScriptManagementResult;
import com.huawei.trans.scriptservice.service.TEFAsnErrorInfoContext;
import com.huawei.trans.scriptservice.service.TEScriptHandlerMgr;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Outdoor脚本导出任务类
 */
public class TEODScriptExportTask extends TEAbstractTaskHandler<QAsnODDataBackupReq, QAsnODDataBackupRsp> {
    /**
     * 构造函数
     *
     * @param cmdcode 命令代码值
     */
    public TEODScriptExportTask(int cmdcode) {
        super(cmdcode);
    }

    /**
     * log
     */
    private Logger logger = LoggerFactory.getLogger(TEODScriptExportTask.class);

    private Task task;
    /**
     * 回参
     */
    private TEScriptManagementResult operResult = new TEScriptManagementResult();

    /**
     * 脚本导出功能
     * @param req 接口请求参数
     * @param rsp 接口回参
     * @param task 任务
     * @return Result<?> 结果
     */
    public Result<?> doScriptExport(QAsnODDataBackupReq req, QAsnODDataBackupRsp rsp, Task task) {
        // A missing request or response is logged, and the method returns success without
        // exporting anything.
        if (null == req || null == rsp) {
            logger.error("req or rsp is null. doScriptExport error" + ", taskName=" + this.getClass().getName()
                    + ", req=" + req + ", rsp=" + rsp);
            return Result.SUCESS();
        }
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        this.task = task;
        try {
            logger.debug("Start doScriptExport.");
            // The user ID from the request goes into TaskContext before any handler runs, so it is
            // already set while the export is in progress.
            initialTaskContext(req);
            TEScriptCmdAsnPara asnPara = new TEScriptCmdAsnPara();
            // 前置参数处理
            preExecute(req, rsp, asnPara);
            int scriptType = TEScriptDataConstants.SCRIPT_TYPE.ST_ODDATABACKUP.getValue();
            if (TEScriptDataConstants.SCRIPT_TYPE.ST_ODDATABACKUP.getValue() == scriptType) {
                // Outdoor设备导出数据
                ExportODScript(TEScriptDataConstants.SCRIPT_TYPE.ST_ODDATABACKUP.getValue(), asnPara);
            }
        } finally {
            logger.debug("Finish doScriptExport.");
        }
        // The error code comes from whatever ExportODScript and the handlers recorded in
        // operResult during this and any earlier call on the same object.
        return new Result<Object>(operResult.errorCode);
    }

    private void ExportODScript(int sType, TEScriptFileParaEx scriptObj) {
        // 将脚本处理对象设置到句柄
        TEScriptFileImpl sObj = new TEScriptFileImpl();
        // The same file object, carrying the request and response, is passed to every handler's
        // doExport call.
        sObj.setAsnPara(scriptObj);
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd hh:mm:ss");
        List<String> scriptIsEmtpyList = new ArrayList<String>();
        List<String> scriptList = new ArrayList<String>();
        List<String> scriptErrList = new ArrayList<String>();
        List<String> scriptFinishList = new ArrayList<String>();
        // #1 导出业务脚本
        for (Iterator<TEScriptHandlerInf> it = TEScriptHandlerMgr.getInstance().getScriptHandlerIT(); it.hasNext();) {
            TEScriptHandlerInf aScriptHandler = it.next();
            List<TECmdIndex> listScriptItem = aScriptHandler.getSupportCmdList(sType);
            // A handler that returns a null or empty command list for this type is noted for the
            // summary log and skipped.
            if (CollectionUtils.isEmpty(listScriptItem)) {
                scriptIsEmtpyList.add("the instance is " + aScriptHandler.toString() + ",scriptType is " + sType);
                continue;
            }
            for (TECmdIndex cmdIndex : listScriptItem) {
                String cmdInfo = "cmdID:" + cmdIndex.getCmdID() + "and the instance is " + aScriptHandler.toString();
                // Start and finish entries are built only when debug logging is on, so formatting
                // dates costs nothing otherwise; error entries are always collected.
                if (logger.isDebugEnabled()) {
                    Date startDate = new Date();
                    scriptList.add(cmdInfo + ", startDate:" + sdf.format(startDate));
                }
                // 执行单条命令的脚本导出
                int result = aScriptHandler.doExport(0, cmdIndex.getCmdID(), sObj);
                // 收集出错脚本信息，后续继续执行
                if (0 != result) {
                    scriptErrList.add(cmdInfo + ", result=" + result);
                    // 累加单板返回值
                    operResult.appendOperationResult(0, cmdIndex.getFuncID(), result);

                    // If the command ID has no entry in the name map, cmdName is null and is
                    // passed to the error context as it is.
                    final String cmdName = TECmdNameConvert.cmdNameMap.get(cmdIndex.getCmdID());
                    TEFAsnErrorInfoContext.addExportErrorInfo(0, cmdIndex.getCmdID(), cmdName, result, "");
                } else {
                    if (logger.isDebugEnabled()) {
                        Date finishDate = new Date();
                        scriptFinishList.add(cmdInfo + ", finishDate:" + sdf.format(finishDate));
                    }
                }
            }
        }

        // Messages are gathered during the loop and logged once per category here, giving one line
        // per category instead of one per command.
        if (!scriptIsEmtpyList.isEmpty()) {
            logger.info("ListScriptCMD is empty,scriptIsEmtpyList:{}.", scriptIsEmtpyList);
        }
        if (!scriptList.isEmpty()) {
            logger.debug("start export,scriptList={}.", scriptList);
        }
        if (!scriptErrList.isEmpty()) {
            logger.error("export error,scriptErrList={}.", scriptErrList);
        }
        if (!scriptFinishList.isEmpty()) {
            logger.debug("finish export,scriptFinishList={}.", scriptFinishList);
        }
    }

    private void preExecute(QAsnODDataBackupReq req, QAsnODDataBackupRsp rsp, TEScriptCmdAsnPara asnPara) {
        // Only the references are stored; handlers read the request and write the response through
        // this parameter object.
        asnPara.req = req;
        asnPara.rsp = rsp;
    }

    /**
     * 初始化任务上下文功能
     * @param req 接口请求参数
     * @return Result<Object> 返回对象
     */
    private Result<Object> initialTaskContext(QAsnODDataBackupReq req) {
        TaskContext.setUserID(req.userID);
        return Result.SUCESS();
    }

    @Override
    protected Result<?> executeTask(QAsnODDataBackupReq req, QAsnODDataBackupRsp rsp, Task task) {
        // Entry point called through the task handler base class; all the work happens in
        // doScriptExport.
        return doScriptExport(req, rsp, task);
    }
}
