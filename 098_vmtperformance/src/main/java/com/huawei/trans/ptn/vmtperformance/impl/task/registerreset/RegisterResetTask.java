/*
 * Handles a request to reset performance data for a list of monitored objects. The objects are
 * grouped by network element, and each group is translated into reset actions of one kind, chosen
 * by the request's flag. All groups then run as one batch through an MO service. The response
 * either echoes the request's object list or lists each failed object with its error code, and an
 * operation log entry is written from that response. The flag picks the same translator in both
 * the preparation and the result-building steps, so the two branch chains must stay in step.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.registerreset;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjIDList;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmRstBsRegReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmRstBsRegRsp;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.trans.ptn.vmtperformance.model.ResetCESEvent;
import com.huawei.trans.ptn.vmtperformance.model.ResetCurData;
import com.huawei.trans.ptn.vmtperformance.model.ResetHisData;
import com.huawei.trans.ptn.vmtperformance.model.ResetUATEvent;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Task for one request/response pair; the generic parameters fix the ASN request and response
 * types that the framework passes to executeTask.
 */
public class RegisterResetTask   extends AbstractQTask<AsnPfmRstBsRegReq, AsnPfmRstBsRegRsp>{

    private static final Logger logger = LoggerFactory.getLogger(RegisterResetTask.class);
    
    /**
     * Values of the request's first registration flag. 1 and 3 map to the 15-minute task name and
     * 2 and 4 to the 24-hour one. 5 selects UAT events, and any other value falls through to the
     * CES event branch in both prepareMoService and constuctRst.
     */
    private static final int RESET_15MIN_CURRENT = 1;
    private static final int RESET_24HOUR_CURRENT = 2;
    private static final int RESET_15MIN_HISDATA = 3;
    private static final int RESET_24HOUR_HISDATA = 4; 
    private static final int RESET_UATDATA = 5; 
    
    @Override
    protected void executeTask(AsnPfmRstBsRegReq req, AsnPfmRstBsRegRsp rsp, Task task) {
        AsnPfmMonObjIDList molist = req.moList;
        // Only the first flag in the list is read, so every object in the request is reset the
        // same way; an empty flag list makes get(0) throw IndexOutOfBoundsException.
        int regFlag = ((BigInteger)req.regFlagList.get(0)).intValue();
        // Groups objects by NE id so each NE gets its own action context, with request order kept
        // inside a group. Example: objects on NEs 7, 9, 7 give {7: [first, third], 9: [second]}.
        Map<Integer, List<AsnPfmMonObjID>> neMap = new HashMap<>();
        for (Object objID : molist) {
            AsnPfmMonObjID monObj = (AsnPfmMonObjID)objID;
            int neid = monObj.monObjID.neID.intValue();
            if (neMap.containsKey(neid)) {
                neMap.get(neid).add(monObj);
            } else {
                List<AsnPfmMonObjID> monObjList = new ArrayList<>();
                monObjList.add(monObj);
                neMap.put(neid, monObjList);
            }
        }
        
        // A fresh service per request holds the queued jobs and collects the per-MO errors that
        // constuctRst reads afterwards.
        IMOService moSrv = new DefaultMOService();
        prepareMoService(regFlag, neMap, moSrv);
        try {
            logger.info("moSrv execute begin...");
            moSrv.execute();
            logger.info("moSrv execute end...");
        } catch (VMFException e) {
            logger.error(e.getErrorMessage(), e);
            logger.error("execute error ... ");
        };
        // The response must be filled before writeOperLog, which reads its result fields.
        constuctRst(req, rsp, regFlag, moSrv);  
        writeOperLog(req, rsp, task);      
    }

    /**
     * 写操作日志
     * @param req
     * @param rsp
     */
    private void writeOperLog(AsnPfmRstBsRegReq req, AsnPfmRstBsRegRsp rsp, Task task){
        StringBuffer des = new StringBuffer();    
        // The operator's terminal IP is used both in the description text and as the device field
        // of the log record.
        String deviceIP = GetTerminalIP.getOperatorTerminalIP(task);
        des.append(MessageUtil.getI18NMsg("DEVICEINFORMATION"));
        des.append(":");
        des.append(deviceIP);
        String decription = des.toString();
        
        StringBuilder logDetailInfo = new StringBuilder();
        logDetailInfo.append(decription);

        // Defaults describe a successful operation: return code 0 and log result 0.
        int iReturn = 0;
        int result = 0; // NM_LOG_SUCCESS

        if (!rsp.result.isSuccess) {
            result = 2; // NM_LOG_FAILED
            iReturn = rsp.result.retCode.intValue();
            // Error text and code are appended only when the response carries a reason; without
            // one the detail holds just the device description. The reason bytes are decoded with
            // the platform default charset, the same charset the process methods used to encode
            // them.
            if (rsp.result.reason != null) {
                logDetailInfo.append(ResConstants.SEMICOLON);
                logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorinfo"));
                logDetailInfo.append(new String(rsp.result.reason));
                logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorcode"));
                logDetailInfo.append(rsp.result.retCode.intValue());
            }
        }  
        // Both the user id and the command code come from the task.
        WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task), task.getMsg().getCmdCode(), iReturn, result,
                deviceIP, 0, 0, "", logDetailInfo.toString());
    }
    
    /**
     * 构造对应操作的返回结果
     * @param req
     * @param rsp
     * @param regFlag
     * @param moSrv
     */
    private void constuctRst(AsnPfmRstBsRegReq req, AsnPfmRstBsRegRsp rsp, int regFlag, IMOService moSrv) {
        // No recorded errors means full success, and the request's object list is echoed back
        // unchanged.
        if (0 == moSrv.getAllErrorInfos().size()) {
            rsp.result.isSuccess = true;
            rsp.moList = req.moList;
        } else {
            rsp.result.isSuccess = false;
            // Each failed MO becomes one entry in rsp.moList. The same regFlag test as in
            // prepareMoService picks the handler, because the map keys are the model objects built
            // there and each handler casts to its own type.
            for (Entry<VmfMO, ErrorInfo> entry : moSrv.getAllErrorInfos().entrySet()) {
                if (regFlag == RESET_15MIN_CURRENT || regFlag == RESET_24HOUR_CURRENT) {
                    processCurrentData(entry, rsp);
                } else if (regFlag == RESET_15MIN_HISDATA || regFlag == RESET_24HOUR_HISDATA) {
                    processHisData(entry, rsp);
                } else if (regFlag == RESET_UATDATA) {
                    processUatData(rsp, entry);
                } else {
                    processCsesData(entry, rsp);  
                }
            }
        }      
    }

    /**
     * Turns one failed CES reset into a response entry carrying the error code and, if present,
     * the message as default-charset bytes. The overall retCode and reason are overwritten on each
     * call, so after the loop they hold the last entry iterated. The reason is kept from an
     * earlier entry if the last one has no message.
     */
    private void processCsesData(Entry<VmfMO, ErrorInfo> entry, AsnPfmRstBsRegRsp rsp) {
        ResetCESEvent data = (ResetCESEvent)entry.getKey();
        ErrorInfo errInfo = entry.getValue();
        AsnPfmMonObjID objID = new AsnPfmMonObjID();
        objID.monObjID = ResetCesEventTranslator.decode(data);
        objID.result.isSuccess = false;   
        objID.result.retCode = BigInteger.valueOf(errInfo.getErrorCode());
        if (errInfo.getErrorMessage() != null) {
            objID.result.reason = errInfo.getErrorMessage().getBytes();
            rsp.result.reason = errInfo.getErrorMessage().getBytes();
        }
        
        rsp.moList.add(objID);
        rsp.result.retCode = BigInteger.valueOf(errInfo.getErrorCode());
    }

    /**
     * Same steps as processCsesData for UAT events, with the UAT translator rebuilding the key
     * from the model.
     */
    private void processUatData(AsnPfmRstBsRegRsp rsp, Entry<VmfMO, ErrorInfo> entry) {
        ResetUATEvent data = (ResetUATEvent)entry.getKey();
        ErrorInfo errInfo = entry.getValue();
        AsnPfmMonObjID objID = new AsnPfmMonObjID();
        objID.monObjID = ResetUatDataTranslator.decode(data);
        objID.result.isSuccess = false;   
        objID.result.retCode = BigInteger.valueOf(errInfo.getErrorCode());
        if (errInfo.getErrorMessage() != null) {
            objID.result.reason = errInfo.getErrorMessage().getBytes();
            rsp.result.reason = errInfo.getErrorMessage().getBytes();
        }
        
        rsp.moList.add(objID);
        rsp.result.retCode = BigInteger.valueOf(errInfo.getErrorCode());
    }

    /**
     * Same steps as processCsesData for history-data resets, using the history translator to
     * rebuild the key.
     */
    private void processHisData(Entry<VmfMO, ErrorInfo> entry, AsnPfmRstBsRegRsp rsp) {
        ResetHisData data = (ResetHisData)entry.getKey();
        ErrorInfo errInfo = entry.getValue();
        AsnPfmMonObjID objID = new AsnPfmMonObjID();
        objID.monObjID = ResetHisDataTranslator.decode(data);
        objID.result.isSuccess = false;   
        objID.result.retCode = BigInteger.valueOf(errInfo.getErrorCode());
        if (errInfo.getErrorMessage() != null) {
            objID.result.reason = errInfo.getErrorMessage().getBytes();
            rsp.result.reason = errInfo.getErrorMessage().getBytes();
        }
        
        rsp.moList.add(objID);
        rsp.result.retCode = BigInteger.valueOf(errInfo.getErrorCode());
    }

    /**
     * Same steps as processCsesData for current-data resets, using the current-data translator to
     * rebuild the key.
     */
    private void processCurrentData(Entry<VmfMO, ErrorInfo> entry, AsnPfmRstBsRegRsp rsp) {
        ResetCurData data = (ResetCurData)entry.getKey();
        ErrorInfo errInfo = entry.getValue();
        AsnPfmMonObjID objID = new AsnPfmMonObjID();
        objID.monObjID = ResetCurDataTranslator.decode(data);
        objID.result.isSuccess = false;   
        objID.result.retCode = BigInteger.valueOf(errInfo.getErrorCode());
        if (errInfo.getErrorMessage() != null) {
            objID.result.reason = errInfo.getErrorMessage().getBytes();
            rsp.result.reason = errInfo.getErrorMessage().getBytes();
        }
        
        rsp.moList.add(objID);
        rsp.result.retCode = BigInteger.valueOf(errInfo.getErrorCode());
    }

    /**
     * 准备查询使用的MOService对象
     * @param regFlag
     * @param neMap 网元分类后得到的MO列表
     * @param moSrv 要填充查询参数的MOService对象
     */
    private void prepareMoService(int regFlag, Map<Integer, List<AsnPfmMonObjID>> neMap, IMOService moSrv) {
        // Creates one action context and one job per NE. Example: flag 3 on NE 7 gives
        // ResetHisData items carrying the 15-minute task name, all queued in the context for NE 7.
        for (Integer neid : neMap.keySet()) {
            // Stays empty for flag 5 and other values, whose branches never set a task name.
            String taskName = "";
            if ((regFlag == RESET_15MIN_CURRENT) || (regFlag == RESET_15MIN_HISDATA)) {
                taskName = "sdh_15minute_default";
            } else if ((regFlag == RESET_24HOUR_CURRENT) || (regFlag == RESET_24HOUR_HISDATA)) {
                taskName = "sdh_24hour_default";
            }
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(neid);
            if (regFlag == RESET_15MIN_CURRENT || regFlag == RESET_24HOUR_CURRENT) {
                List<ResetCurData> mos = new ArrayList<>();
                for (AsnPfmMonObjID id : neMap.get(neid)) {
                    // Each requested key is first converted to an InstancePara and may yield
                    // several models. All of them are collected before the task name is set.
                    mos.addAll(ResetCurDataTranslator.encode(AsnfbKeyConvert.encode(id.monObjID)));
                }
                for (ResetCurData mo : mos) {
                    mo.setTaskName(taskName);
                    actionContext.addAction(FeatureName.PM, mo);
                }
            } else if (regFlag == RESET_15MIN_HISDATA || regFlag == RESET_24HOUR_HISDATA) {
                List<ResetHisData> mos = new ArrayList<>();
                for (AsnPfmMonObjID id : neMap.get(neid)) {
                    mos.addAll(ResetHisDataTranslator.encode(AsnfbKeyConvert.encode(id.monObjID)));
                }
                for (ResetHisData mo : mos) {
                    mo.setTaskName(taskName);
                    actionContext.addAction(FeatureName.PM, mo);
                }
            } else if (regFlag == RESET_UATDATA) {
                List<ResetUATEvent> mos = new ArrayList<>();
                for (AsnPfmMonObjID id : neMap.get(neid)) {
                    mos.addAll(ResetUatDataTranslator.encode(AsnfbKeyConvert.encode(id.monObjID)));
                }
                for (ResetUATEvent mo : mos) {
                    actionContext.addAction(FeatureName.PM, mo);
                }
            } else {
                List<ResetCESEvent> mos = new ArrayList<>();
                for (AsnPfmMonObjID id : neMap.get(neid)) {
                    mos.addAll(ResetCesEventTranslator.encode(AsnfbKeyConvert.encode(id.monObjID)));
                }
                for (ResetCESEvent mo : mos) {
                    actionContext.addAction(FeatureName.PM, mo);
                }
            }
            // The context is queued only after all its actions are added; nothing runs until
            // execute is called in executeTask.
            moSrv.addActionJob(actionContext);
        }        
    }
}
