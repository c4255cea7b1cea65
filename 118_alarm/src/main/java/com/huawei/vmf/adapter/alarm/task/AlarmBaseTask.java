/*
 * Handles alarm task-manager commands. Every handler is bound to task manager ID 5 and takes an
 * ASN request, a response to fill and the Task. Most handlers follow the same order: call
 * taskBeginCallBack, optionally check the caller's rights, delegate to a dedicated task class or
 * to a registered extension point, then call taskEndCallBack with a return code, or with the
 * response plus ERROR_PATH. doApplyTemplateToDevice does its own work: it converts the template
 * once, then filters and deploys it for each device and writes an operation log entry. The device
 * and NETCONF services are looked up lazily and cached in fields shared across calls.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.asn1alarmdefinition.AsnALarmSupressReq;
import com.huawei.network.qasn.asn1alarmdefinition.AsnALarmSupressRetList;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmReq;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRet;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRetList;
import com.huawei.network.qasn.asn1alarmdefinition.QAsnGetHelpIDbyAlarmKeyReq;
import com.huawei.network.qasn.asn1alarmdefinition.QAsnGetHelpIDbyAlarmKeyRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnBrdAttrSetRet;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnBrdInverseStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2EMInverseSetReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2EMInverseSetRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnPortInverse;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSeverityGetReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSeverityGetRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSeveritySetReq;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmsUtilErrInfo;
import com.huawei.network.qasn.m_q_pms_twamp.QAsnGetTWAMPIfbyNEReq;
import com.huawei.network.qasn.m_q_pms_twamp.QAsnGetTWAMPIfbyNEResp;
import com.huawei.vmf.adapter.alarm.Activator;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmAttrGetRsp;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmAttrList;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmAttrSetReq;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmAttrSetRsp;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmAttrStru;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmCliQueryNEHisAlmReq;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmCliQueryViewRsp;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmProgress;
import com.huawei.vmf.adapter.alarm.asn.AsnBrdAttrSetRet;
import com.huawei.vmf.adapter.alarm.asn.AsnBrdAttrSetRetSeqOf;
import com.huawei.vmf.adapter.alarm.asn.AsnBrdInverseSeqOf;
import com.huawei.vmf.adapter.alarm.asn.AsnBrdInverseStru;
import com.huawei.vmf.adapter.alarm.asn.AsnCheckNEDataReq;
import com.huawei.vmf.adapter.alarm.asn.AsnCheckNEDataRsp;
import com.huawei.vmf.adapter.alarm.asn.AsnCheckNEDataRspSeqOfSeq;
import com.huawei.vmf.adapter.alarm.asn.AsnCheckSyncRspStrc;
import com.huawei.vmf.adapter.alarm.asn.AsnInverseSetReq;
import com.huawei.vmf.adapter.alarm.asn.AsnManuCheckSyncReqList;
import com.huawei.vmf.adapter.alarm.asn.AsnPortInverse;
import com.huawei.vmf.adapter.alarm.asn.AsnRecordTypeGetReq;
import com.huawei.vmf.adapter.alarm.common.AlarmCommon;
import com.huawei.vmf.adapter.alarm.qasn.QAsnSeverityAutoReportSetReq;
import com.huawei.vmf.adapter.alarm.qasn.QAsnSeverityAutoReportSetRsp;
import com.huawei.vmf.adapter.alarm.service.ITemplateInfoService;
import com.huawei.vmf.adapter.alarm.service.TemplateInfoService;
import com.huawei.vmf.adapter.alarm.util.AlarmUtil;
import com.huawei.vmf.adapter.asn.common.AsnIPDeviceInfo;
import com.huawei.vmf.adapter.asn.common.AsnIntList;
import com.huawei.vmf.adapter.asn.common.apply.AsnApplyTemplateToDeviceReq;
import com.huawei.vmf.adapter.asn.common.apply.AsnApplyTemplateToDeviceRsp;
import com.huawei.vmf.adapter.asn.nealarmeventsetting.AsnAlarmEventInfo;
import com.huawei.vmf.adapter.asn.nealarmeventsetting.AsnAlarmEventTemplate;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.extendpoint.alarm.IAlarmExtPoint;
import com.huawei.vmf.adapter.extendpoint.alarm.IBaseAlarmNBIFor98VRPExtPoint;
import com.huawei.vmf.adapter.extendpoint.alarm.IGetAlarmNBIFor98VRPExtPoint;
import com.huawei.vmf.adapter.extendpoint.alarm.ISetAlarmNBIFor98VRPExtPoint;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.AlarmInfo;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.TemplateInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.netconf.para.service.INetConfService;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 告警任务基类
 * 
 */
public class AlarmBaseTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AlarmBaseTask.class);

    /**
     * Path given to taskEndCallBack along with a whole response list, telling it where each
     * element keeps its return code. alarmInverseFromNM, alarmInverse, doRespSupressToNE,
     * doSyncDeviceAlarm and doSyncDevAlarm pass it this way; the other handlers pass one return
     * code directly.
     */
    private static final String ERROR_PATH = "retStru.retCode";

    // 模板重复（数据重复，或模板名重复）错误码
    public static final int TEMPLATE_DUPLICATE_ERRORCODE = 1107492973;

    // 错误码
    // 返回结果成功
    public static final int OPER_SUCCESS = 0;

    // 返回结果失败
    public static final int OPER_FAIL = -1;

    // 返回结果unknown
    public static final int OPER_NOTOK = 2;

    // 对象类型标识
    public static final int OBJECTTID = 0xc9;

    // 设备对象子类型
    public static final int OBJECTSTID = 0xc;

    // 默认的device ID
    public static final int DEFALT_DEVID = -1;

    // 任务管理器服务器ID
    public static final int TASKMGR_ID = 5;

    /**
     * Used by doApplyTemplateToDevice as both the total code and the per-device code when a
     * device's operating status equals 3. In that case the template is not deployed to that
     * device.
     */
    public static final int VMF_ERR_DEVCONNECT_FAIL = 1107498885;

    /**
     * Filled by getDevService on the first successful lookup. It stays null when the lookup
     * throws, so the next call tries again.
     */
    private IDeviceService deviceService;

    /**
     * Filled the same way as deviceService, but by getNetConfService.
     */
    private INetConfService netconfService;


    /**
     * Northbound inverse request. It copies each board and its per-port inverse flags from the Q
     * structures into an AsnInverseSetReq and runs AlarmInverseTask. It then copies every board
     * result back into rsp.result and reports each non-null return code to the tracker. Unlike
     * alarmInverse, no right check is made here.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 11538108, cmdForServer = 1)
    public void alarmInverseFromNM(QAsnNM2EMInverseSetReq req, QAsnNM2EMInverseSetRsp rsp, Task task)
    {
        LOGGER.info("alarmInverseFromNM begin");
        TrackerWrapper.getInstance().taskBeginCallBack();
        AsnInverseSetReq asnReq = new AsnInverseSetReq();
        asnReq.progress = new AsnAlmProgress();
        // The mission ID is carried over so the inner task sees the same progress identity as the
        // northbound request.
        asnReq.progress.missionId = req.missid;
        for (Object obj : req.brdList)
        {
            AsnBrdInverseStru asnBrdInverseStru = new AsnBrdInverseStru();
            QAsnBrdInverseStru qAsnBrdInverseStru = (QAsnBrdInverseStru)obj;
            // Only neID and slotID are copied, and only when the source OID exists. The target's
            // brdOID is written to directly, so the code relies on new AsnBrdInverseStru already
            // holding a brdOID object.
            if (null != qAsnBrdInverseStru.brdOID)
            {
                asnBrdInverseStru.brdOID.neID = qAsnBrdInverseStru.brdOID.neID;
                asnBrdInverseStru.brdOID.slotID = qAsnBrdInverseStru.brdOID.slotID;
            }
            asnBrdInverseStru.brdType = qAsnBrdInverseStru.brdType;
            for (Object portobj : qAsnBrdInverseStru.inverseList)
            {
                AsnPortInverse asnPortInverse = new AsnPortInverse();
                QAsnPortInverse qAsnPortInverse = (QAsnPortInverse)portobj;
                // Any positive value counts as inverted: 1 gives true, 0 or a negative value gives
                // false.
                asnPortInverse.inverse = (qAsnPortInverse.inverse > 0);
                // portID is widened to BigInteger because the inner request stores ports as ASN
                // integers.
                asnPortInverse.portID = BigInteger.valueOf(qAsnPortInverse.portID);
                asnBrdInverseStru.inverseList.add(asnPortInverse);
            }
            asnReq.brdList.add(asnBrdInverseStru);
        }
        LOGGER.info("AlarmInverseTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        AsnBrdAttrSetRetSeqOf asnRsp = new AsnBrdAttrSetRetSeqOf();
        AlarmInverseTask inverseTask = new AlarmInverseTask();
        // Must run before execute. The log info gathered during execute is read back afterwards by
        // getLogInfoSeq into rsp.loginfo.
        inverseTask.initLogInfoSeq();
        inverseTask.execute(asnReq, asnRsp, task);
        LOGGER.info("AlarmInverseTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        rsp.loginfo = inverseTask.getLogInfoSeq();
        // Walks the inner results in their own order, so rsp.result follows the order
        // AlarmInverseTask produced, with one northbound entry per inner entry.
        for (Object obj : asnRsp)
        {
            AsnBrdAttrSetRet asnBrdRet = (AsnBrdAttrSetRet)obj;
            QAsnBrdAttrSetRet qAsnBrdRet = new QAsnBrdAttrSetRet();
            if (null != asnBrdRet.brdOID)
            {
                qAsnBrdRet.brdOID.neID = asnBrdRet.brdOID.neID;
                qAsnBrdRet.brdOID.slotID = asnBrdRet.brdOID.slotID;
            }
            if (null != asnBrdRet.retStru)
            {
                qAsnBrdRet.retStru.isSuccess = asnBrdRet.retStru.isSuccess;
                qAsnBrdRet.retStru.reason = asnBrdRet.retStru.reason;
                if (null != asnBrdRet.retStru.retCode)
                {
                    // The BigInteger code is converted through its decimal string. A code outside
                    // int range therefore makes parseInt throw NumberFormatException instead of
                    // wrapping.
                    qAsnBrdRet.retStru.retCode = Integer.parseInt(String.valueOf(asnBrdRet.retStru.retCode));
                    // The reason bytes are decoded as UTF-8, and a null reason stays null. The
                    // code and the text are then added to the tracker's extra information, one
                    // pair per board that has a code.
                    String desc = asnBrdRet.retStru.reason != null
                        ? new String(asnBrdRet.retStru.reason, StandardCharsets.UTF_8) : null;
                    TrackerWrapper.getInstance().addErrorInfo2ExtInfo(asnBrdRet.retStru.retCode.intValue(), desc);
                }
            }
            rsp.result.add(qAsnBrdRet);
        }

        // Passes the converted northbound list, not asnRsp, so the tracker reads codes from the
        // QAsn result structures through ERROR_PATH.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result, ERROR_PATH);
        LOGGER.info("alarmInverseFromNM end");
    }

    /**
     * Client-side inverse request. It gathers the NE ID of every board and checks the token user's
     * right on all of them for this command. It runs AlarmInverseTask only when that check returns
     * 0.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 2100255)
    public void alarmInverse(AsnInverseSetReq req, AsnBrdAttrSetRetSeqOf rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        AsnBrdInverseSeqOf brdList = req.brdList;
        // The user ID comes from the token in the message header, not from the request body.
        String strToken = task.getMsg().mheader.getTokenString();
        int userID = AlarmCommon.getUserIDFromToken(strToken);
        // One entry per board, so an NE holding several boards appears several times. The list is
        // passed to checkRight as is.
        Collection<Integer> devIdList = new ArrayList<Integer>(brdList.size());
        for (Object obj : brdList)
        {
            AsnBrdInverseStru brdInverseStruct = (AsnBrdInverseStru)obj;
            int iNEID = brdInverseStruct.brdOID.neID;
            devIdList.add(iNEID);
        }
        // Any non-zero value is treated as a denial. The early return below skips the request log
        // and taskEndCallBack.
        int ret = ImapRight.checkRight(userID, task, devIdList, 2100255);
        if (0 != ret)
        {
            // After defaults are set, exactly one failed entry carrying the right-check code is
            // appended, whatever the board count. For example, a denied request for three boards
            // gets a single failed element.
            AsnUtil.setDefaultAsnValue(rsp);
            AsnBrdAttrSetRet asnBrdAttrSetRet = new AsnBrdAttrSetRet();
            asnBrdAttrSetRet.retStru.isSuccess = false;
            asnBrdAttrSetRet.retStru.retCode = BigInteger.valueOf(ret);
            rsp.add(asnBrdAttrSetRet);
            return;
        }
        LOGGER.info("AlarmInverseTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        new AlarmInverseTask().execute(req, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp, ERROR_PATH);
        LOGGER.info("AlarmInverseTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Reads alarm attributes for the NE IDs in req.neList. Each BigInteger ID is narrowed with
     * intValue for the right check, so an ID beyond int range keeps only its low 32 bits.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 2179750)
    public void almAttrsGetTask(AsnRecordTypeGetReq req, AsnAlmAttrGetRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        AsnIntList lstInDevID = req.neList;
        int devSize = lstInDevID.size();
        String strToken = task.getMsg().mheader.getTokenString();
        int userID = AlarmCommon.getUserIDFromToken(strToken);
        Collection<Integer> devIdList = new ArrayList<Integer>(devSize);
        for (int i = 0; i < devSize; i++)
        {
            devIdList.add(((BigInteger)lstInDevID.get(i)).intValue());
        }
        int ret = ImapRight.checkRight(userID, task, devIdList, 2179750);
        if (0 != ret)
        {
            AsnUtil.setDefaultAsnValue(rsp);
            // rsp.result is replaced after the defaults so isSuccess and retCode can be set on a
            // known object. This handler uses the imported AsnSingleReturn type, while
            // almAttrsSetTask names the adapter common type in full.
            rsp.result = new AsnSingleReturn();
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(ret);
            return;
        }
        LOGGER.info("GetAlmAttrsTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        new GetAlmAttrsTask().execute(req, rsp, task);

        // Only the single return code that GetAlmAttrsTask leaves in rsp.result is reported. No
        // list path is used.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("GetAlmAttrsTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Sets alarm attributes. The right check covers the neID of every attribute entry, so one
     * entry per attribute is checked even when several share an NE. The work then runs through
     * SetAlmAttrsTask with MODIFY via executeTask.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 2179751)
    public void almAttrsSetTask(AsnAlmAttrSetReq req, AsnAlmAttrSetRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        AsnAlmAttrList almList = req.almAttrList;
        int devSize = almList.size();
        String strToken = task.getMsg().mheader.getTokenString();
        int userID = AlarmCommon.getUserIDFromToken(strToken);
        Collection<Integer> devIdList = new ArrayList<Integer>(devSize);
        for (int i = 0; i < devSize; i++)
        {
            AsnAlmAttrStru asnalmattr = (AsnAlmAttrStru)almList.get(i);
            devIdList.add(asnalmattr.neID.intValue());
        }
        int ret = ImapRight.checkRight(userID, task, devIdList, 2179751);
        if (0 != ret)
        {
            AsnUtil.setDefaultAsnValue(rsp);
            // The fully qualified name is needed because another AsnSingleReturn type is imported
            // into this file.
            rsp.result = new com.huawei.vmf.adapter.asn.common.AsnSingleReturn();
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(ret);
            return;
        }

        LOGGER.info("SetAlmAttrsTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        new SetAlmAttrsTask(EOperationType.MODIFY).executeTask(req, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("SetAlmAttrsTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Reads alarm severities without any right check here. The int result is boxed before it goes
     * to the tracker.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 11536721, cmdForServer = 1)
    public void almlevelGetTask(QAsnSeverityGetReq req, QAsnSeverityGetRsp rsp, Task task)
    {
        LOGGER.info("AlarmLevelGetTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        TrackerWrapper.getInstance().taskBeginCallBack();
        AlarmLevelGetTask alarmTask = new AlarmLevelGetTask();
        alarmTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(Integer.valueOf(rsp.errorInfo.result));
        LOGGER.info("AlarmLevelGetTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Sets alarm severities through AlarmLevelSetTask with MODIFY. The response is a bare
     * error-info return whose result field goes to the tracker.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 11536722, cmdForServer = 1)
    public void almlevelSetTask(QAsnSeveritySetReq req, QAsnErrInfoReturn rsp, Task task)
    {
        LOGGER.info("AlarmLevelSetTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        TrackerWrapper.getInstance().taskBeginCallBack();
        new AlarmLevelSetTask(EOperationType.MODIFY).execute(req, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(Integer.valueOf(rsp.result));
        LOGGER.info("AlarmLevelSetTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Runs a manual alarm check-and-sync through AlarmCheckTask. Its ulErrorCode becomes the
     * tracked end code.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 4555, cmdForServer = 1)
    public void checkAlarm(AsnManuCheckSyncReqList req, AsnCheckSyncRspStrc rsp, Task task)
    {
        LOGGER.info("AlarmCheckTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        TrackerWrapper.getInstance().taskBeginCallBack();
        new AlarmCheckTask().execute(req, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.ulErrorCode);
        LOGGER.info("AlarmCheckTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }
    
    /**
     * Clears dying-gasp alarms for the NEs in req.neidList. When the right check fails, the
     * overall errorCode and one resultList entry per requested NE all carry the same code. For
     * example, NEs 10 and 11 denied with code c give two entries, each with c.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 2179823)
    public void clearDyingGaspAlarm(AsnCheckNEDataReq req, AsnCheckNEDataRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        
        // The list is sized from the request. IDs are narrowed with intValue as they are added, so
        // out-of-range IDs keep only their low 32 bits.
        Collection<Integer> devIdList = new ArrayList<Integer>(req.neidList.size());
        String strToken = task.getMsg().mheader.getTokenString();
        int userID = AlarmCommon.getUserIDFromToken(strToken);
        for (Object neid : req.neidList)
        {
            BigInteger neID = (BigInteger)neid;
            devIdList.add(neID.intValue());
        }
        int ret = ImapRight.checkRight(userID, task, devIdList, 2179823);
        if (0 != ret)
        {
            AsnUtil.setDefaultAsnValue(rsp);
            rsp.errorCode = new com.huawei.vmf.adapter.asn.common.AsnSingleReturn();
            rsp.errorCode.isSuccess = false;
            rsp.errorCode.retCode = BigInteger.valueOf(ret);
            // Iterates the narrowed ID list, so the result entries follow request order, and a
            // duplicated NE gets duplicate entries.
            for (Iterator<Integer> it = devIdList.iterator(); it.hasNext();)
            {
                Integer devID = it.next();
                AsnCheckNEDataRspSeqOfSeq asnCheckNEDataRsp = new AsnCheckNEDataRspSeqOfSeq();
                asnCheckNEDataRsp.neID = BigInteger.valueOf(devID.intValue());
                asnCheckNEDataRsp.errorCode.isSuccess = false;
                asnCheckNEDataRsp.errorCode.retCode = BigInteger.valueOf(ret);
                rsp.resultList.add(asnCheckNEDataRsp);
            }
            rsp.errorCode.isSuccess = false;
            rsp.errorCode.retCode = BigInteger.valueOf(ret);
            return;
        }
        
        LOGGER.info("ClearDyingGaspAlarmTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        new ClearDyingGaspAlarmTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorCode.retCode);
        LOGGER.info("ClearDyingGaspAlarmTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Applies an alarm suppression template to each listed device. The ASN template is converted
     * once. For each managed device, the alarms it does not support are dropped, and the template
     * is deployed together with a mask-type clone through a template service. Only errors from the
     * source template go into rsp.oResult, and each handled device gets an operation log entry.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 8586105, cmdForServer = 1)
    public void doApplyTemplateToDevice(AsnApplyTemplateToDeviceReq req, AsnApplyTemplateToDeviceRsp rsp, Task task)
    {
        LOGGER.info("doApplyTemplateToDevice req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        TrackerWrapper.getInstance().taskBeginCallBack();
        // A single TemplateInfo object is reused for every device. setAlarmInfos and setDevID
        // overwrite it in each loop pass, so it reflects only the latest device.
        TemplateInfo templateInfo = this.transTemplateInfo(req.template);
        templateInfo.setTemplateType(TemplateInfo.TEMPLATE_TYPE_ENUM.SUPRESS_TEMPLATE);
        try
        {
            IDeviceService deviceService = getDevService();
            @SuppressWarnings("unchecked")
            List<AlarmInfo> allAlarms = templateInfo.getAlarmInfos();
            // The total code starts as success and is overwritten by every later failure, so the
            // last failure wins. If device A fails with x and device B succeeds, the total stays
            // x. If A fails with x and B with y, it ends as y.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(OPER_SUCCESS);
            for (Object deviceObj : req.deviceList)
            {
                AsnIPDeviceInfo device = (AsnIPDeviceInfo)deviceObj;
                int devId = device.devicdId.intValue();
                // A device whose system info cannot be found is skipped after logging. It adds no
                // error entry, writes no operation log and leaves the total code unchanged.
                DevSysInfo devInfo = deviceService.getDevSysInfo(devId);
                if (null == devInfo)
                {
                    LOGGER.error("doApplyTemplateToDevice task--null==devInfo, DevID = {}", devId);
                    continue;
                }
                // The resource strings are looked up per device. operateDesc is built first with
                // the failure text, because the unmanaged branch logs it unchanged.
                String operateObject = WriteLog.getString("RES_AlarmAttrTemplateManagement");
                String resultRes = WriteLog.getString("ALARM_CFGSUBTASK_FAIL");
                String devNameRes = WriteLog.getString("DEVICE_NAME");
                String strTemplateName = WriteLog.getString("TEMPLATE_NAME");
                String operateDesc = resultRes + "\n" + devNameRes + devInfo.getDevName() + ","
                    + strTemplateName + new String(req.template.templateName, StandardCharsets.UTF_8);
                // 设备非托管
                if (null != devInfo.getOperStatus()
                    && devInfo.getOperStatus().equals(3))
                {
                    // Reached when operStatus equals 3. The total and per-device codes are set to
                    // VMF_ERR_DEVCONNECT_FAIL with an empty description, a failure log entry is
                    // written, and the device is skipped without deploying.
                    rsp.oResult.poiTotalErrCode = BigInteger.valueOf(VMF_ERR_DEVCONNECT_FAIL);
                    // 设备非托管，单个设备下发模板错误码
                    AsnDmsUtilErrInfo errInfo = new AsnDmsUtilErrInfo();
                    errInfo.iErrCode = BigInteger.valueOf(VMF_ERR_DEVCONNECT_FAIL);
                    errInfo.strObjName = device.deviceName;
                    errInfo.strErrDesc = "".getBytes(StandardCharsets.UTF_8);
                    rsp.oResult.olstErrInfo.addElement(errInfo);
                    // The arguments are the user ID, this command code, the error code, the result
                    // kind (2 here, matching the failure value used below), the client IP, the
                    // object type and subtype, and the two resource texts.
                    WriteLog.writeLog(req.userId.intValue(),
                            8586105,
                            errInfo.iErrCode.intValue(), 2, req.ipAddress.longValue(), OBJECTTID,
                            OBJECTSTID, operateObject, operateDesc);
                    continue;
                }
                // A new list with the same AlarmInfo objects. Removing items affects only this
                // device's list, but setDevID below changes objects that all devices share.
                List<AlarmInfo> alarmList = new ArrayList<AlarmInfo>(allAlarms);

                // The return value is not used, so the filtering acts on the passed list. It is
                // given a fresh lookup of the device's system info.
                AlarmUtil.removeNotSupportAlarms(alarmList, deviceService.getDevSysInfo(devId));

                for (AlarmInfo info : alarmList)
                {
                    // Stamps each remaining alarm with this device's ID. Because the objects are
                    // shared, an alarm kept for a later device is re-stamped then.
                    info.setDevID(devId);
                }
                templateInfo.setAlarmInfos(alarmList);
                templateInfo.setDevID(devId);
                // getTemplateService creates a new service on each call, so the error map read
                // below holds only this device's deploy results.
                ITemplateInfoService service = getTemplateService();
                ArrayList<TemplateInfo> templateInfoLst = new ArrayList<TemplateInfo>();
                templateInfoLst.add(templateInfo);
                // The clone is made after the alarms and device ID are set, so the mask copy
                // carries this device's data. The cast is needed because clone returns Object.
                TemplateInfo tempinClone = (TemplateInfo)templateInfo.clone();
                // 源模板的副本作为屏蔽模板下发
                tempinClone.setTemplateType(TemplateInfo.TEMPLATE_TYPE_ENUM.MASK_TEMPLATE);
                templateInfoLst.add(tempinClone);
                // The source template and its mask copy are deployed in one call, source first.
                service.deploy(templateInfoLst);
                // Errors are keyed by the same TemplateInfo instances placed in the list, so the
                // lookup below uses those instances directly.
                Map<TemplateInfo, ErrorInfo> errors = service.getErrorInfos();
                int result = OPER_SUCCESS;
                for (TemplateInfo template : templateInfoLst)
                {
                    ErrorInfo error = errors.get(template);
                    // 源模板错误信息反馈给前端
                    if ((error != null) && (error.getErrorCode() != OPER_SUCCESS)
                        && (!TemplateInfo.TEMPLATE_TYPE_ENUM.MASK_TEMPLATE.equals(template.getTemplateType())))
                    {
                        // Reached only for a non-mask template with a non-zero code. Errors on the
                        // mask copy affect neither the response nor the logged result.
                        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(error.getErrorCode());
                        // 模板部分下发错误
                        AsnDmsUtilErrInfo errInfo = new AsnDmsUtilErrInfo();
                        errInfo.iErrCode = BigInteger.valueOf(error.getErrorCode());
                        String errorInfo = error.getErrorMessage();
                        errInfo.strErrDesc = StringUtil.globalByte(null != errorInfo ? errorInfo : "");
                        errInfo.strObjName = device.deviceName;
                        rsp.oResult.olstErrInfo.addElement(errInfo);
                        LOGGER.error("deploy ApplyTemplate To Device has some error:{}", error);
                        // Inside this branch the code is never OPER_SUCCESS, so result always
                        // becomes 1107499878 here rather than the deploy code itself.
                        result = OPER_SUCCESS == error.getErrorCode() ? OPER_SUCCESS
                            : 1107499878;
                    }
                }
                // Rebuilds the log text for the actual outcome. The failure text set earlier was
                // only a default for the unmanaged branch.
                if (result == OPER_SUCCESS)
                {
                    resultRes = WriteLog.getString("ALARM_CFGSUBTASK_SUCCESS");
                }
                else
                {
                    resultRes = WriteLog.getString("ALARM_CFGSUBTASK_FAIL");
                }
                operateDesc = resultRes + "\n" + devNameRes + devInfo.getDevName() + ","
                    + strTemplateName + new String(req.template.templateName, StandardCharsets.UTF_8);
                // The result kind is 0 when result is success and 2 otherwise, matching the value
                // used for the unmanaged branch.
                WriteLog.writeLog(req.userId.intValue(),
                        8586105, result, (result == OPER_SUCCESS)
                            ? 0 : 2, req.ipAddress.longValue(), OBJECTTID,
                        OBJECTSTID, operateObject, operateDesc);
            }
        }
        catch (VMFException e)
        {
            // The try covers the whole loop, so a VMFException stops processing of every remaining
            // device. encodeErrorInfo then overwrites the total code and adds one entry with no
            // device name.
            LOGGER.error("deploy alarm suppress template fail {}", e.getErrorMessage());
            // 下发模板错误
            encodeErrorInfo(rsp, e);
        }

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.poiTotalErrCode);
        LOGGER.info("doApplyTemplateToDevice rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Pushes alarm suppression settings to NEs through AlarmSupressTask with MODIFY. No right
     * check is made here, and the tracker reads each returned element's code through ERROR_PATH.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 11534866, cmdForServer = 1)
    public void doRespSupressToNE(AsnALarmSupressReq req, AsnALarmSupressRetList rsp, Task task)
    {
        LOGGER.info("AlarmSupressTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        TrackerWrapper.getInstance().taskBeginCallBack();
        new AlarmSupressTask(EOperationType.MODIFY).executeTask(req, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp, ERROR_PATH);
        LOGGER.info("AlarmSupressTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Syncs alarms for the devices in req.objList. The right check covers only the command, not
     * the devices. On denial, a failed entry carrying the device name and the right code is added
     * for each device whose info is found. A missing device is only logged. A lookup exception
     * returns at once with the entries built so far.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 11534865)
    public void doSyncDeviceAlarm(AsnSynNEAlmReq req, AsnSynNEAlmRetList rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        com.huawei.network.qasn.asnutil.AsnIntList lstInDevID = req.objList;
        int devSize = lstInDevID.size();
        String strToken = task.getMsg().mheader.getTokenString();
        int userID = AlarmCommon.getUserIDFromToken(strToken);
        int ret = ImapRight.checkRight(userID, task, 11534865);
        if (0 != ret)
        {
            AsnUtil.setDefaultAsnValue(rsp);
            for (int i = 0; i < devSize; i++)
            {
                BigInteger bDevID = (BigInteger)lstInDevID.get(i);
                AsnSynNEAlmRet oAsnSynNEAlmRet = new AsnSynNEAlmRet();
                oAsnSynNEAlmRet.neID = bDevID;
                // A new SyncDeviceAlarmTask is created for each device here only to reach its
                // device service for the name lookup.
                SyncDeviceAlarmTask syncDeviceAlarmTask = new SyncDeviceAlarmTask();
                DevSysInfo devInfo = null;
                try
                {
                    devInfo = syncDeviceAlarmTask.getDeviceService().getDevSysInfo(bDevID.intValue());
                }
                catch (VMFException e)
                {
                    LOGGER.error(e.getErrorMessage());
                    return;
                }
                if (null == devInfo)
                {
                    LOGGER.error("doSyncDeviceAlarm task--null==evInfo, DevID = {}", bDevID);
                }
                else
                {
                    oAsnSynNEAlmRet.objTreeData = devInfo.getDevName().getBytes(StandardCharsets.UTF_8);
                    AsnSingleReturn oAsnSingleReturn = new AsnSingleReturn();
                    oAsnSingleReturn.isSuccess = false;
                    oAsnSingleReturn.retCode = BigInteger.valueOf(ret);
                    oAsnSynNEAlmRet.retStru = oAsnSingleReturn;
                    rsp.add(oAsnSynNEAlmRet);
                }
            }
            return;
        }
        

        // A registered IAlarmExtPoint takes over the whole sync. Otherwise the default task runs
        // with the user ID taken from the token.
        IAlarmExtPoint alarmExtPoint = (IAlarmExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IAlarmExtPoint.class);
        if (null == alarmExtPoint)
        {
            LOGGER.info("SyncDeviceAlarmTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
            new SyncDeviceAlarmTask().executeTask(req, rsp, task, userID);
            LOGGER.info("SyncDeviceAlarmTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        }
        else
        {
            alarmExtPoint.doSyncDeviceAlarm(task, req, rsp);
        }
        TrackerWrapper.getInstance().taskEndCallBack(rsp, ERROR_PATH);
    }

    /**
     * Same dispatch as doSyncDeviceAlarm, but without a right check. The default task gets the
     * user ID from req.userID instead of the token.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 11538098, cmdForServer = 1)
    public void doSyncDevAlarm(AsnSynNEAlmReq req, AsnSynNEAlmRetList rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        IAlarmExtPoint alarmExtPoint = (IAlarmExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IAlarmExtPoint.class);
        if (null == alarmExtPoint)
        {
            LOGGER.info("SyncDeviceAlarmTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
            new SyncDeviceAlarmTask().executeTask(req, rsp, task, req.userID.intValue());
            LOGGER.info("SyncDeviceAlarmTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        }
        else
        {
            alarmExtPoint.doSyncDeviceAlarm(task, req, rsp);
        }

        TrackerWrapper.getInstance().taskEndCallBack(rsp, ERROR_PATH);
    }

    /**
     * Reads alarm suppression for the northbound interface. A registered
     * IGetAlarmNBIFor98VRPExtPoint is preferred, and GetAlarmSupressNBITask runs only when none is
     * found.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 3276804, cmdForServer = 1)
    public void getAlarmSupressNBI(QAsnGetAlmSuppressReq req, QAsnGetAlmSuppressRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        IGetAlarmNBIFor98VRPExtPoint alarmExtPoint = (IGetAlarmNBIFor98VRPExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IGetAlarmNBIFor98VRPExtPoint.class);
        if (null != alarmExtPoint)
        {
            alarmExtPoint.qAlarmSuppressForNBI(req, rsp, task);
        }
        else
        {
            LOGGER.info("GetAlarmSupressNBITask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
            new GetAlarmSupressNBITask().executeTask(req, rsp, task);
            LOGGER.info("GetAlarmSupressNBITask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        }

        TrackerWrapper.getInstance().taskEndCallBack(Integer.valueOf(rsp.result.result));
    }

    /**
     * Looks up IDeviceService through Activator on first use and caches it. A failed lookup is
     * logged and returns null, and the next call tries again.
     */
    public IDeviceService getDevService()
    {
        if (null == deviceService)
        {
            try
            {
                deviceService = (IDeviceService)Activator.getService(IDeviceService.class);
            }
            catch (VMFException e)
            {
                LOGGER.error("init templateInfoService failed {}", e.getErrorMessage());
            }
        }
        return deviceService;

    }

    /**
     * Resolves a help ID from an alarm key through GetHelpIDbyAlarmKeyTask. No right check or
     * request logging is done here.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 11537514, cmdForServer = 1)
    public void getHelpIDbyAlarmKey(QAsnGetHelpIDbyAlarmKeyReq req, QAsnGetHelpIDbyAlarmKeyRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetHelpIDbyAlarmKeyTask().execute(req, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(Integer.valueOf(rsp.result.result));
    }

    /**
     * Same lazy lookup and caching as getDevService, for INetConfService. A failure leaves the
     * field null until a later call succeeds.
     */
    public INetConfService getNetConfService()
    {
        if (null == netconfService)
        {
            try
            {
                netconfService = (INetConfService)Activator.getService(INetConfService.class);
            }
            catch (VMFException e)
            {
                LOGGER.error("init templateInfoService failed {}", e.getErrorMessage());
            }
        }
        return netconfService;
    }

    /**
     * Unlike the two service getters, this returns a new TemplateInfoService on every call, so its
     * state and error map are never shared.
     */
    public ITemplateInfoService getTemplateService()
    {
        return new TemplateInfoService();
    }

    /**
     * Queries TWAMP interfaces for an NE. rsp.errMsg.errorCode is the tracked end code.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 11537865, cmdForServer = 1)
    public void getTWAMPIfbyNE(QAsnGetTWAMPIfbyNEReq req, QAsnGetTWAMPIfbyNEResp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetTWAMPIfbyNETask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errMsg.errorCode);
    }

    /**
     * Queries one NE's history alarms. The right check takes that single NE ID, narrowed with
     * intValue, instead of a collection.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 2099243)
    public void queryNEHistoryAlarm(AsnAlmCliQueryNEHisAlmReq req, AsnAlmCliQueryViewRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        String strToken = task.getMsg().mheader.getTokenString();
        int userID = AlarmCommon.getUserIDFromToken(strToken);
        int ret = ImapRight.checkRight(userID, task, Integer.valueOf(req.neID.intValue()),
                2099243);
        if (0 != ret)
        {
            AsnUtil.setDefaultAsnValue(rsp);
            rsp.result = new com.huawei.vmf.adapter.asn.common.AsnSingleReturn();
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(ret);
            return;
        }
        LOGGER.info("QueryNEHistoryAlarmTask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        new QueryNEHistoryAlarmTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("QueryNEHistoryAlarmTask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Sets alarm suppression for the northbound interface. The request is logged before dispatch.
     * A registered ISetAlarmNBIFor98VRPExtPoint is used when present, and SetAlarmSupressNBITask
     * with MODIFY otherwise.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 3276803, cmdForServer = 1)
    public void setAlarmSupressNBI(QAsnSetAlmSuppressReq req, QAsnSetAlmSuppressRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ISetAlarmNBIFor98VRPExtPoint alarmExtPoint = (ISetAlarmNBIFor98VRPExtPoint)ExtendPointServiceMgr
                .getInstance().getExtendPoitService(ISetAlarmNBIFor98VRPExtPoint.class);

        LOGGER.info("SetAlarmSupressNBITask req={}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        if (alarmExtPoint != null)
        {
            alarmExtPoint.setAlarmSupressNBI(task, req, rsp);
        }
        else
        {
            new SetAlarmSupressNBITask(EOperationType.MODIFY).executeTask(req, rsp, task);
        }

        TrackerWrapper.getInstance().taskEndCallBack(Integer.valueOf(rsp.result.result));
        LOGGER.info("SetAlarmSupressNBITask rsp={}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Acts only through a registered IBaseAlarmNBIFor98VRPExtPoint. When none is registered, rsp
     * stays as it was received. This handler makes no tracker begin or end calls.
     */
    @TaskDes(taskmgrID = TASKMGR_ID, cmdCode = 11546078, cmdForServer = 1)
    public void setAlarmSeverityAndAutoReportNBI(QAsnSeverityAutoReportSetReq req, QAsnSeverityAutoReportSetRsp rsp, Task task)
    {
        LOGGER.info("SetAlarmSeverityAndAutoReportNBITask req={}",
                AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));

        Object extendPoitService = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IBaseAlarmNBIFor98VRPExtPoint.class);
        if (null != extendPoitService && extendPoitService instanceof IBaseAlarmNBIFor98VRPExtPoint)
        {
            IBaseAlarmNBIFor98VRPExtPoint alarmExtPoint = (IBaseAlarmNBIFor98VRPExtPoint)extendPoitService;
            alarmExtPoint.qAlarmSeverityAndAutoReportForNBI(req, rsp, task);
        }

        LOGGER.info("SetAlarmSeverityAndAutoReportNBITask rsp={}",
                AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * 错误消息转换
     * 
     */
    private void encodeErrorInfo(AsnApplyTemplateToDeviceRsp rsp, VMFException e)
    {
        // The exception's code becomes both the total code and the code of one new error entry.
        // Its message is converted with StringUtil.globalByte, and the object name is left empty
        // because no single device applies.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(e.getErrorCode());
        // 错误码，配置异常时返回
        AsnDmsUtilErrInfo errInfo = new AsnDmsUtilErrInfo();
        errInfo.iErrCode = BigInteger.valueOf(e.getErrorCode());
        errInfo.strErrDesc = StringUtil.globalByte(e.getErrorMessage());
        errInfo.strObjName = "".getBytes(StandardCharsets.UTF_8);
        rsp.oResult.olstErrInfo.addElement(errInfo);
    }

    /**
     * 将前端模板数据转换为后台模板数据
     * 
     */
    private TemplateInfo transTemplateInfo(AsnAlarmEventTemplate asnTemplate)
    {
        // Byte fields are decoded as UTF-8 and numeric fields are narrowed with intValue. Every
        // alarm gets suppress status 1 and the template's ID, so any alarm in the result can be
        // traced back to this template.
        TemplateInfo template = new TemplateInfo();
        template.setTemplateId(asnTemplate.oid.intValue());
        template.setTemplateName(new String(asnTemplate.templateName, StandardCharsets.UTF_8));
        template.setTemplateDescription(new String(asnTemplate.templateDesc, StandardCharsets.UTF_8));
        ArrayList<AlarmInfo> alarmInfos = new ArrayList<AlarmInfo>(asnTemplate.alarmEventInfoList.size());
        for (AsnAlarmEventInfo asnInfo : asnTemplate.alarmEventInfoList)
        {
            AlarmInfo info = new AlarmInfo();
            info.setAlarmId(new String(asnInfo.alarmOid, StandardCharsets.UTF_8));
            info.setAlarmName(new String(asnInfo.alarmEventName, StandardCharsets.UTF_8));
            info.setAlarmLevel(asnInfo.alarmEventLevel.intValue());
            info.setAlarmType(asnInfo.alarmEventType.intValue());
            info.setModuleName(new String(asnInfo.module, StandardCharsets.UTF_8));
            // The periods are stored as decimal strings, so a startTime of 30 becomes "30".
            info.setStartSupressPeriod(String.valueOf(asnInfo.startTime.intValue()));
            info.setCleanSupressPeriod(String.valueOf(asnInfo.clearTime.intValue()));
            info.setSuppressStatus(1);
            info.setTemplateId(asnTemplate.oid.intValue());
            // isMask maps to mask status 0 (OPER_SUCCESS reused as the value), and any other alarm
            // gets 1.
            if (asnInfo.isMask)
            {
                info.setMaskStatus(OPER_SUCCESS);
            }
            else
            {
                info.setMaskStatus(1);
            }

            alarmInfos.add(info);
        }
        template.setAlarmInfos(alarmInfos);
        // The mask type is fixed at 1 for every converted template, whatever the ASN input holds.
        template.setMaskType(1);

        return template;
    }
}
