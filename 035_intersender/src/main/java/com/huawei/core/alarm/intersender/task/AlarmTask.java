/*
 * Dispatches alarm commands from the task manager to worker tasks and fills the response object
 * each handler receives. Each public method carries a @TaskDes binding of a task manager ID and a
 * command code. Many handlers store the operator ID in TaskContext before delegating. Several
 * translate between the network-management (Q-prefixed) ASN structures and the element-level ASN
 * structures on the way in and out. A few handlers compute their answer locally, with no worker
 * task: help-page IDs from alarm keys, readable resource names from FDNs, and a support list. The
 * template-setting path builds one of three element requests from a single NM request, then folds
 * the per-board results back.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.alarm.intersender.fdn.ONENEUniResIDParser;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.intf.plat.AsnManuCheckSyncReqList;
import com.beldatra.imap.common.asn1.common.license.AsnManuRecoverSyncReqList;
import com.beldatra.imap.common.asn1.common.notify.AsnRecoverSyncRspStrc;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmReq;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRet;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRetList;
import com.huawei.network.qasn.asn1alarmdefinition.QAsnAlarmKeyAndHelpID;
import com.huawei.network.qasn.asn1alarmdefinition.QAsnGetHelpIDbyAlarmKeyReq;
import com.huawei.network.qasn.asn1alarmdefinition.QAsnGetHelpIDbyAlarmKeyRsp;
import com.huawei.network.qasn.asnalarmnetinterface.AsniMapLogInfo;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnCheckAlmNm2EmRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2EMAlmQueryNEHisAlmReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2EMAlmQueryNEHisAlmRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2EMInverseSetReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2EMInverseSetRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2ENAlmQueryNEHisAlmReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSyncNeAlarmInfoReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSyncNeAlarmInfoRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransAlmNMTempSetReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransAlmTempSetStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransBrdAttrSetRet;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransBrdAttrSetSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransTempEventSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransTempEventStru;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnFdnSupoortFun;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnFdnSupoortFunList;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnGetResNameByFdnReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnGetResNameByFdnRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnQuerySupportFunReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnQuerySupportFunRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnResNameAndFdn;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnResNameAndFdnList;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.oneif.TEOneInfoCache;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAlmProgress;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAutoRepSetReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBrdAttrSetRet;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBrdAttrSetRetSeqOf;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnClrNEIndicateReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnEventAutoRepStru;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnEventSeverityStru;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnEventSuppressStru;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnGetAllAlarmReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnNEAttrSetRet;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnNEAttrSetRetSeqOf;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnSeveritySetReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnSuppressSetSimpleReq;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlot;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Has no instance state apart from a shared logger, so handlers do not depend on one another or on
 * call order. Per-request context travels only through the Task argument and the TaskContext
 * thread-local.
 */
public class AlarmTask {
    private static final Logger logger = LoggerFactory.getLogger(AlarmTask.class);

    private static final int QCMD_QUERY_SUPPORT_ALARM_FUNC = 11537903;

    private static final int QCMD_GET_NE_ALL_ALM_NM2EM = 11538109;

    private static final int QCMD_SYN_NEALM_NBI = 11537784;

    private static final int QCMD_GET_RES_NAME_BY_FDN = 11537904;

    /**
     * Group ID that getHelpID checks first. A key with this group ID gets an alarm_detail help ID
     * no matter what its NE or alarm name is.
     */
    private static final int NM_ALARM = 10000;

    /**
     * NE ID that getHelpID treats as the local manager, giving keys with it the t2000alarm_ help
     * prefix.
     */
    private static final int LOCAL_NM = 1;

    /**
     * getHelpID compares this with groupID minus ALARMGROUPID_PREFIX to pick the asonalarm_ap_
     * help prefix.
     */
    private static final int ALM_CONTROL_EQ = 10;

    private static final int ALARMGROUPID_PREFIX = 268374016;

    /**
     * Task manager ID for OnClearAlarmFromFaultServer only. Every other handler here registers
     * under task manager 16.
     */
    private static final int TASK_MGR = 17;

    /**
     * Repacks the NM request's NE ID list into an element sync request and runs the active-alarm
     * sync. It then reduces the per-NE results to a single code. The first failed entry's retCode
     * wins and ends the scan; while entries succeed the code is 0. Example: results ok, fail(5),
     * ok give 5. If the sync returns no entries, rsp.result.result is never written.
     */
    @TaskDes(taskmgrID = 16, cmdCode = QCMD_SYN_NEALM_NBI)
    public void SyncNeAlarmInfo(QAsnSyncNeAlarmInfoReq req, QAsnSyncNeAlarmInfoRsp rsp, Task task) {
        AsnSynNEAlmReq reqNew = new AsnSynNEAlmReq();
        AsnSynNEAlmRetList rspNew = new AsnSynNEAlmRetList();
        reqNew.objList.addAll(req.neIDList);
        // The operator ID is fixed here and not taken from the request, because the NM request
        // passes no user for this call.
        reqNew.userID = new BigInteger("367");

        // The sync task receives the command code of the incoming message, so it sees 11537784 and
        // not a code of its own.
        new ImapActiveNEAlarmSyncTask(task.getMsg().getCmdCode()).execute(reqNew, rspNew, task);
        for (int i = 0; i < rspNew.size(); i++) {
            AsnSynNEAlmRet almRet = (AsnSynNEAlmRet) rspNew.get(i);
            if (!almRet.retStru.isSuccess) {
                rsp.result.result = almRet.retStru.retCode.intValue();
                break;
            }
            else {
                rsp.result.result = 0;
            }
        }
    }

    /**
     * Runs the alarm check and logs the response, with the log output cut to the configured ASN
     * print size.
     */
    @TaskDes(taskmgrID = 16, cmdCode = 11538106)
    public void OnCheckAlarm(AsnManuCheckSyncReqList req, QAsnCheckAlmNm2EmRsp rsp, Task task) {
        logger.debug("CheckAlarmDegin");
        new AlmCheckTask().execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    @TaskDes(taskmgrID = 16, cmdCode = 11538108)
    public void OnInverseAlarm(QAsnNM2EMInverseSetReq req, QAsnNM2EMInverseSetRsp rsp, Task task) {
        logger.debug("InverseAlarmDegin");
        new AlmInverseTask().execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Served by the same UpdateActiveTask as OnClearAlarmFromNMFaultServer; only the task manager
     * and command code differ.
     */
    @TaskDes(taskmgrID = TASK_MGR, cmdCode = 4549)
    public void OnClearAlarmFromFaultServer(AsnManuRecoverSyncReqList req, AsnRecoverSyncRspStrc rsp, Task task) {
        new UpdateActiveTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 16, cmdCode = 11537919)
    public void OnClearAlarmFromNMFaultServer(AsnManuRecoverSyncReqList req, AsnRecoverSyncRspStrc rsp, Task task) {
        logger.debug("NmClearAlarmBegin");
        new UpdateActiveTask().execute(req, rsp, task);
        logger.debug("NmClearAlarmEnd");
    }

    /**
     * Sets the result to 0 before any key is looked at, so the call reports success even when no
     * key yields a help ID. Keys for which getHelpID returns null are left out of alarmHelpIDList.
     * Keys that yield an ID are the request's own objects: their helpID is overwritten and the
     * same object is added to the response.
     */
    @TaskDes(taskmgrID = 16, cmdCode = 11537514)
    public void processCreateFoundNEReq(QAsnGetHelpIDbyAlarmKeyReq req, QAsnGetHelpIDbyAlarmKeyRsp rsp, Task task) {
        rsp.result.result = 0;
        QAsnAlarmKeyAndHelpID tmpAlarmKey = null;
        String strHelpId = "";
        for (Object asnAlarmKey : req.alarmIndexList) {
            tmpAlarmKey = (QAsnAlarmKeyAndHelpID) asnAlarmKey;
            strHelpId = getHelpID(tmpAlarmKey);
            if (null != strHelpId) {
                // getBytes uses the platform default charset.
                tmpAlarmKey.helpID = strHelpId.getBytes();
                rsp.alarmHelpIDList.add(tmpAlarmKey);
            }
        }
    }

    /**
     * Builds a help-page ID from an alarm key, or returns null when there is none. A negative neID
     * or groupID gives null at once. Group NM_ALARM gives alarm_detail_100000_<alarmID>; alarmID
     * 42 becomes alarm_detail_100000_42. Every other key starts with help_alarmreference_ and
     * continues with a prefix chosen by NE ID and group, followed by the alarm name.
     */
    private String getHelpID(QAsnAlarmKeyAndHelpID sigleKey) {
        if (sigleKey.neID < 0 || sigleKey.groupID.intValue() < 0) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        if (NM_ALARM == sigleKey.groupID.intValue()) {
            sb.append("alarm_detail_100000_").append(sigleKey.alarmID.intValue());
            return sb.toString();
        }
        // The name is lowercased once here, so the later "unknown" checks and the appended names
        // all work on lowercase text.
        String alarmName = AlarmStaticInfo.getAlarmNameByID(sigleKey.alarmID.intValue());
        if (null != alarmName) {
            alarmName = alarmName.toLowerCase();
        }
        sb.append("help_alarmreference_");

        // For the local manager the alarm number replaces the name when the name is empty or
        // contains "unknown". For example, the name "unknown_x" with alarmID 7 gives
        // help_alarmreference_t2000alarm_7.
        if (LOCAL_NM == sigleKey.neID) {
            sb.append("t2000alarm_");

            if (null != alarmName && ("".equals(alarmName) || alarmName.toLowerCase().indexOf("unknown") > -1)) {
                sb.append(sigleKey.alarmID.intValue());
            } else {
                sb.append(alarmName);
            }

            return sb.toString();
        }

        // For other NEs, an empty name, or a name containing "unknown" but not "_unknown", yields
        // no help ID. So "foo_unknown" passes and "unknownfoo" is rejected.
        if (null != alarmName && ("".equals(alarmName)
                || (alarmName.toLowerCase().indexOf("unknown") > -1 && alarmName.toLowerCase().indexOf("_unknown") < 0))) {
            return null;
        }

        // Removes ALARMGROUPID_PREFIX from the group ID before comparing with ALM_CONTROL_EQ, so
        // only group ALARMGROUPID_PREFIX + 10 takes the asonalarm_ap_ branch.
        if (ALM_CONTROL_EQ == sigleKey.groupID.intValue() - ALARMGROUPID_PREFIX) {
            sb.append("asonalarm_ap_");
            sb.append(alarmName);
            return sb.toString();
        }
        sb.append("wdmalarm_ap_alm_proc_");
        sb.append(alarmName);
        // Writes the mixed-case form into the key. processCreateFoundNEReq then overwrites it with
        // the lowercased string returned below.
        sigleKey.helpID = sb.toString().getBytes();
        return sb.toString().toLowerCase();
    }

    @TaskDes(taskmgrID = 16, cmdCode = 11538110)
    public void OnQueryVrpHisAlarm(QAsnNM2EMAlmQueryNEHisAlmReq req, QAsnNM2EMAlmQueryNEHisAlmRsp rsp, Task task) {
        new QueryVrpNEHisAlarmTask().execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Checks the caller's right on the NE for this command before querying. Any nonzero code fills
     * rsp with defaults, marks it failed with that code as retCode, and skips the query.
     */
    @TaskDes(taskmgrID = 16, cmdCode = 2099243)
    public void OnQueryNEHisAlarm(AsnAlmCliQueryNEHisAlmReq req, AsnAlmCliQueryViewRsp rsp, Task task) {
        int ret = ImapRight.checkRight(req.userID.intValue(), task, req.neID.intValue(),
                2099243);
        if (0 != ret) {
            AsnUtil.setDefaultAsnValue(rsp);
            rsp.result = new AsnSingleReturn();
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(ret);
            return;
        }
        logger.info("QueryNEHistoryAlarmTask req={}", AsnUtil.toString(req));
        new QueryNEHistoryAlarmTask().execute(req, rsp, task);
        logger.info("QueryNEHistoryAlarmTask rsp={}", AsnUtil.toString(rsp));
    }

    /**
     * The operator ID is put in TaskContext first so the worker task, which runs on this thread,
     * can read it.
     */
    @TaskDes(taskmgrID = 16, cmdCode = 2100243)
    public void OnAlarmAutoReportSet(AsnAutoRepSetReq req, AsnBrdAttrSetRetSeqOf rsp,
            Task task) {
        TaskContext.setUserID(req.userID.intValue());
        new AlarmAutoRepSetTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 16, cmdCode = 2100228)
    public void OnAlarmLevelSet(AsnSeveritySetReq req, AsnBrdAttrSetRetSeqOf rsp, Task task) {
        TaskContext.setUserID(req.userID.intValue());
        new AlarmLevelSetTask().execute(req, rsp, task);
    }

    /**
     * Sets the operator ID and runs the auxiliary-alarm query, logging the request and response in
     * full.
     */
    @TaskDes(taskmgrID = 16, cmdCode = 2180672)
    public void OnGetAllAlarm(AsnGetAllAlarmReq req, QAsnNM2EMAlmQueryNEHisAlmRsp rsp, Task task) {

        TaskContext.setUserID(req.userID.intValue());
        logger.info("QueryAuxiliaryAlarmTask req={}", AsnUtil.toString(req));
        new QueryAuxiliaryAlarmTask().execute(req, rsp, task);

        logger.info("QueryAuxiliaryAlarmTask rsp={}", AsnUtil.toString(rsp));
    }

    /**
     * Writes a success result and appends one log record for the NE to rsp. If the NE ID is not in
     * TEConfigurationDataMgr it returns without touching rsp at all.
     */
    private void onGetAllAlarmBean(int neid, QAsnNM2EMAlmQueryNEHisAlmRsp rsp) {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = mgr.getNE(neid);
        if (ne == null) {
            return;
        }

        rsp.result.isSuccess = true;
        rsp.result.retCode = 0;

        // 生成伪命令日志
        AsniMapLogInfo log = new AsniMapLogInfo();
        log.userID = BigInteger.valueOf(0);
        log.ipAddr = BigInteger.valueOf(0);
        log.oSTID = BigInteger.ONE;
        // Records the NM get-all-alarms command code, not the element-level one, as the logged
        // command.
        log.cmdID = BigInteger.valueOf(QCMD_GET_NE_ALL_ALM_NM2EM);
        log.operateObject = ne.getNEName().getBytes();
        log.operateDesc = "".getBytes();
        log.errorCode = BigInteger.ZERO;
        log.nLogType = BigInteger.ZERO;
        log.oTID = BigInteger.valueOf(4);
        log.result = BigInteger.ZERO;
        log.iLogGroupID = BigInteger.ZERO;
        log.decriptionExtendSno = "".getBytes();
        // One timestamp feeds both fields so they cannot disagree. logTime is whole seconds, for
        // example 1,700,000,123,456 ms gives 1,700,000,123. operateTime is the same instant
        // formatted in English in the JVM default time zone.
        long now = new Date().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy.HH:mm:ss", Locale.ENGLISH);
        log.logTime = BigInteger.valueOf(now / 1000L);
        log.operateTime = formatter.format(now).getBytes();

        rsp.loginfo.add(log);
    }

    /**
     * Turns the NM request into the element-level get-all request served by OnGetAllAlarm. The
     * mission ID goes into progress and the operator is zero. Unlike OnGetAllAlarm, it sets no
     * TaskContext user ID and logs nothing.
     */
    @TaskDes(taskmgrID = 16, cmdCode = QCMD_GET_NE_ALL_ALM_NM2EM)
    public void onGetAllAlarmForNM(QAsnNM2ENAlmQueryNEHisAlmReq req, QAsnNM2EMAlmQueryNEHisAlmRsp rsp, Task task) {
        AsnGetAllAlarmReq newReq = new AsnGetAllAlarmReq();
        newReq.progress = new AsnAlmProgress();
        newReq.neID = req.neID;
        newReq.progress.missionId = req.missid;
        newReq.userID = BigInteger.ZERO;
        new QueryAuxiliaryAlarmTask().execute(newReq, rsp, task);
    }

    /**
     * Always reports result 0 with an empty error list. Without an FDN list, resNameAndFdnList is
     * left as it was. Otherwise it gets one entry per FDN, in request order, pairing the original
     * FDN bytes with the name from getAlarmResByFdn.
     */
    @TaskDes(taskmgrID = 16, cmdCode = QCMD_GET_RES_NAME_BY_FDN)
    public void getResNameByFdn(QAsnGetResNameByFdnReq req, QAsnGetResNameByFdnRsp rsp, Task task) {
        rsp.result = new QAsnErrInfoReturn();
        rsp.result.result = 0;
        rsp.result.errList = new QAsnErrInfoList();

        if (req.fdnList != null) {
            QAsnResNameAndFdn rf;
            rsp.resNameAndFdnList = new QAsnResNameAndFdnList();

            for (Object o : req.fdnList) {
                QAsnUniResID ri = (QAsnUniResID) o;
                rf = new QAsnResNameAndFdn();
                rf.fdn = ri.strFDN;
                // The FDN and MOC bytes are decoded, and the name encoded, with the platform
                // default charset.
                rf.resName = getAlarmResByFdn(new String(ri.strFDN), new String(ri.strMOC)).getBytes();
                rsp.resNameAndFdnList.add(rf);
            }
        }
    }


    /**
     * Builds a readable location from the NE, FR, S, PP and LP keys of the parsed FDN, in the form
     * [ONEName/]NEName-subrack-slot-board-port. For example, NE 12 named A with ONE name G, slot 3
     * in subrack S1, board B and port P gives G/A-S1-3-B-P. Each missing level stops the string
     * early. A missing NE key gives "". An unknown NE leaves only the ONE prefix. No FR or S key
     * ends the string after the NE name.
     */
    private String getAlarmResByFdn(String strFDN, String moc) {
        StringBuffer sb = new StringBuffer();
        ONENEUniResIDParser parser = new ONENEUniResIDParser();
        StrUIDParser strParse = parser.parseFdn(strFDN, moc);
        String neIDStr = strParse.strValue("NE");

        if (neIDStr == null) {
            return sb.toString();
        }
        // Integer.parseInt throws NumberFormatException when the NE value is not a decimal
        // integer; slotStr at 353 has the same rule.
        int neID = Integer.parseInt(neIDStr);

        int oneID = TEServiceCenter.getTEMOService().getOneID(neID);
        // A ONE ID of 0 or -1 is treated as none, so no ONE name or '/' is added.
        if (oneID != 0 && oneID != -1) {
            String oneName = TEOneInfoCache.getInstance().getOneNameByID(oneID);
            if (oneName != null) {
                sb.append(oneName).append('/');
            }
        }

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = mgr.getNE(neID);

        if (ne == null) {
            return sb.toString();
        }

        String neName = ne.getNEName();
        sb.append(neName);

        String subRackStr = strParse.strValue("FR");
        String slotStr = strParse.strValue("S");

        if (subRackStr == null || slotStr == null) {
            return sb.toString();
        }
        int slotID = Integer.parseInt(slotStr);

        // FR is only checked for presence. The subrack name below is derived from the slot number
        // through TEBoardUtil.
        TEBoard bd = ne.getBoard(slotID);

        // When the slot has no board the name reads UNKNOWN. The board type stays 0, which forces
        // the port part to OTHER.
        String bdName = "UNKNOWN";
        int bdtype = 0;

        if (bd != null) {
            bdName = bd.getBoardName();
            bdtype = bd.getBoardType();
        }

        sb.append("-").append(TEBoardUtil.getSubrackNameFromSlot(neID, slotID)).append("-").append(slotStr).append('-')
                .append(bdName).append('-');

        String portName = "OTHER";

        if (bdtype != 0) {
            // The physical-port key PP takes precedence; the logical-port key LP is used only when
            // PP is absent.
            portName =
                    getPortName(neID, slotID, bdtype,
                            strParse.strValue("PP") == null ? strParse.strValue("LP") : strParse.strValue("PP"));

        }

        sb.append(portName);

        return sb.toString();
    }

    /**
     * Splits a port FDN value on '|' and reads field 0 as the domain and field 2 as the port ID. A
     * value with fewer than three fields throws ArrayIndexOutOfBoundsException. Example: "3|x|17"
     * has domain 3, so the name comes from the configuration lookup for port number
     * TEPortUtil.getPortNo(17). Any other domain, a blank field, or a null value gives OTHER.
     */
    private String getPortName(int neID, int slotID, int bdType, String ptFDN) {
        if (ptFDN != null) {
            String[] portDetail = ptFDN.split("\\|");

            String domain = portDetail[0];
            String portID = portDetail[2];

            if (domain != null && !domain.trim().equals("") && portID != null && !portID.trim().equals("")) {
                int dm = Integer.parseInt(domain);

                // 仅域3的端口解析端口名
                if (dm == 3) {
                    return TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, bdType,
                        TEPortUtil.getPortNo(Integer.parseInt(portID)));
                }
            }
        }

        return "OTHER";
    }

    /**
     * Answers without consulting any device. Every FDN in the request is returned with the
     * requested funcID and iSupport 0, in request order. A null FDN list leaves supportFunList
     * unset after the defaults are applied.
     */
    @TaskDes(taskmgrID = 16, cmdCode = QCMD_QUERY_SUPPORT_ALARM_FUNC)
    public void getAlarmSupport(QAsnQuerySupportFunReq req, QAsnQuerySupportFunRsp rsp, Task task) {
        BigInteger funcID = req.funcID;

        // 初始化返回值
        AsnUtil.setDefaultAsnValue(rsp);
        rsp.result = new QAsnErrInfoReturn();
        rsp.result.result = 0;

        if (req.fdnList != null) {
            QAsnFdnSupoortFun fun;
            rsp.supportFunList = new QAsnFdnSupoortFunList();

            for (Object o : req.fdnList) {
                fun = new QAsnFdnSupoortFun();
                QAsnUniResID ur = (QAsnUniResID) o;
                fun.funcID = funcID;
                fun.iSupport = BigInteger.ZERO;
                fun.fdn = ur.strFDN;
                rsp.supportFunList.add(fun);
            }
        }
    }

    /**
     * Stores the operator ID before running the monitoring-state (suppression) task.
     */
    @TaskDes(taskmgrID = 16, cmdCode = 2100261)
    public void OnAlarmMonStateSet(AsnSuppressSetSimpleReq req, AsnBrdAttrSetRetSeqOf rsp,
            Task task) {
        TaskContext.setUserID(req.userID.intValue());
        new AlarmMonStateSetTask().execute(req, rsp, task);
    }

    // 查询ASON平面告警抑制状态
    @TaskDes(taskmgrID = 16, cmdCode = 11537847)
    public void OnAlarmSuppressStateGetAson(QAsnGetAlmSuppressReq req, QAsnGetAlmSuppressRsp rsp,
            Task task) {
        // Delegates the whole query to the ASON-plane worker task and adds nothing to the response
        // itself.
        new GetAsonPlaneAlarmSuppressTask().execute(req, rsp, task);
    }

    // 设置ASON平面告警抑制状态
    @TaskDes(taskmgrID = 16, cmdCode = 11537848)
    public void OnAlarmSuppressStateSetAson(QAsnSetAlmSuppressReq req, QAsnSetAlmSuppressRsp rsp,
            Task task) {
        // The setter task is created with the MODIFY operation type.
        new SetAsonPlaneAlarmSuppress(EOperationType.MODIFY).execute(req, rsp, task);
    }

    /**
     * NMU2000 同步设备告警
     */
    @TaskDes(taskmgrID = 16, cmdCode = 11538098)
    public void doNMU2kSyncDeviceAlarm(AsnSynNEAlmReq req, AsnSynNEAlmRetList rsp, Task task) {
        // 设置operatorId
        TaskContext.setUserID(req.userID.intValue());
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        logger.debug("NM doSyncDeviceAlarm task--begin");

        // The request goes through as is, and the worker fills rsp directly with per-NE results,
        // unlike doU2kSyncDeviceAlarm, which has to convert both ways.
        new ImapActiveNEAlarmSyncTask(task.getMsg().getCmdCode()).execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * U2000 同步设备告警
     */
    @TaskDes(taskmgrID = 16, cmdCode = 2099267)
    public void doU2kSyncDeviceAlarm(AsnClrNEIndicateReq req, AsnNEAttrSetRetSeqOf rsp, Task task) {
        TaskContext.setUserID(req.userID.intValue());
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        logger.debug("doSyncDeviceAlarm task--begin");

        // Converts the NE-list request to the sync request format, runs the sync, then maps each
        // per-NE sync result back into an NE attribute-set result.
        AsnSynNEAlmReq syncReq = convertAsn(req);
        AsnSynNEAlmRetList syncRsp = new AsnSynNEAlmRetList();
        new ImapActiveNEAlarmSyncTask(task.getMsg().getCmdCode()).execute(syncReq, syncRsp, task);

        FillResult(syncRsp, rsp);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * operType values in a template-setting request: 1 suppression, 2 auto-report, 3 severity.
     * OnAlarmTempSetFromNM dispatches on them.
     */
    private static final int NMALARMTEMP_SUPPRESSSET = 1;
    private static final int NMALARMTEMP_AUTOREPSET = 2;
    private static final int NMALARMTEMP_SEVERITYPSET = 3;

    /**
     * Builds an element suppression request from the NM template. Every board (neID, slotID) and
     * every event's suppress flag, equipment type and event ID are copied in order. No operator ID
     * is put in TaskContext on this path.
     */
    private void OnAlarmMonStateSetFromNM(QAsnTransAlmNMTempSetReq req, AsnBrdAttrSetRetSeqOf rsp, Task task) {
        AsnSuppressSetSimpleReq suppressSetSimpleReq = new AsnSuppressSetSimpleReq();
        suppressSetSimpleReq.progress = new AsnAlmProgress();
        // Progress is fixed to base 0, mission 4 and scale 100, the same values used by the
        // auto-report and severity converters.
        suppressSetSimpleReq.progress.base = BigInteger.ZERO;
        suppressSetSimpleReq.progress.missionId = BigInteger.valueOf(4);
        suppressSetSimpleReq.progress.scale = BigInteger.valueOf(100);


        QAsnTransAlmTempSetStru setStru = req.tempSet;
        QAsnCPIndexList cpIndexList = setStru.brdList;
        QAsnTransTempEventSeqOf eventSeqOf = setStru.eventList;

        int size = cpIndexList.size();
        for (int i = 0; i < size; i++) {
            QAsnCPIndex cpIndex = (QAsnCPIndex) cpIndexList.get(i);
            AsnNESlot neSlot = new AsnNESlot();
            neSlot.neID = BigInteger.valueOf(cpIndex.neID);
            neSlot.slotID = BigInteger.valueOf(cpIndex.slotID);
            suppressSetSimpleReq.brdList.add(neSlot);
        }

        int size1 = eventSeqOf.size();
        for (int i = 0; i < size1; i++) {
            QAsnTransTempEventStru tempEventStru = (QAsnTransTempEventStru) eventSeqOf.get(i);
            AsnEventSuppressStru suppressStru = new AsnEventSuppressStru();

            suppressStru.suppress = BigInteger.valueOf(tempEventStru.suppress);
            suppressStru.almEventID.eqType = BigInteger.valueOf(tempEventStru.almEventID.eqType);
            suppressStru.almEventID.eventID = BigInteger.valueOf(tempEventStru.almEventID.eventID);

            suppressSetSimpleReq.suppressList.add(suppressStru);
        }


        new AlarmMonStateSetTask().execute(suppressSetSimpleReq, rsp, task);
    }

    /**
     * Same conversion as OnAlarmMonStateSetFromNM, but copies each event's autoRep flag into an
     * auto-report request.
     */
    private void OnAlarmAutoReportSetFromNM(QAsnTransAlmNMTempSetReq req, AsnBrdAttrSetRetSeqOf rsp, Task task) {
        AsnAutoRepSetReq autoRepSetReq = new AsnAutoRepSetReq();
        autoRepSetReq.progress = new AsnAlmProgress();
        autoRepSetReq.progress.base = BigInteger.ZERO;
        autoRepSetReq.progress.missionId = BigInteger.valueOf(4);
        autoRepSetReq.progress.scale = BigInteger.valueOf(100);


        QAsnTransAlmTempSetStru setStru = req.tempSet;
        QAsnCPIndexList cpIndexList = setStru.brdList;
        QAsnTransTempEventSeqOf eventSeqOf = setStru.eventList;

        int size = cpIndexList.size();
        for (int i = 0; i < size; i++) {
            QAsnCPIndex cpIndex = (QAsnCPIndex) cpIndexList.get(i);
            AsnNESlot neSlot = new AsnNESlot();
            neSlot.neID = BigInteger.valueOf(cpIndex.neID);
            neSlot.slotID = BigInteger.valueOf(cpIndex.slotID);
            autoRepSetReq.brdList.add(neSlot);
        }

        int size1 = eventSeqOf.size();
        for (int i = 0; i < size1; i++) {
            QAsnTransTempEventStru tempEventStru = (QAsnTransTempEventStru) eventSeqOf.get(i);
            AsnEventAutoRepStru autoRepStru = new AsnEventAutoRepStru();

            autoRepStru.autoRep = BigInteger.valueOf(tempEventStru.autoRep);
            autoRepStru.almEventID.eqType = BigInteger.valueOf(tempEventStru.almEventID.eqType);
            autoRepStru.almEventID.eventID = BigInteger.valueOf(tempEventStru.almEventID.eventID);

            autoRepSetReq.autoRepList.add(autoRepStru);
        }


        new AlarmAutoRepSetTask().execute(autoRepSetReq, rsp, task);
    }

    /**
     * Same conversion again, copying each event's serverity value into a severity request, which
     * is logged before the level-set task runs.
     */
    private void OnAlarmLevelSetFromNM(QAsnTransAlmNMTempSetReq req, AsnBrdAttrSetRetSeqOf rsp, Task task) {
        AsnSeveritySetReq severitySetReq = new AsnSeveritySetReq();
        severitySetReq.progress = new AsnAlmProgress();
        severitySetReq.progress.base = BigInteger.ZERO;
        severitySetReq.progress.missionId = BigInteger.valueOf(4);
        severitySetReq.progress.scale = BigInteger.valueOf(100);


        QAsnTransAlmTempSetStru setStru = req.tempSet;
        QAsnCPIndexList cpIndexList = setStru.brdList;
        QAsnTransTempEventSeqOf eventSeqOf = setStru.eventList;

        int size = cpIndexList.size();
        for (int i = 0; i < size; i++) {
            QAsnCPIndex cpIndex = (QAsnCPIndex) cpIndexList.get(i);
            AsnNESlot neSlot = new AsnNESlot();
            neSlot.neID = BigInteger.valueOf(cpIndex.neID);
            neSlot.slotID = BigInteger.valueOf(cpIndex.slotID);
            severitySetReq.brdList.add(neSlot);
        }

        int size1 = eventSeqOf.size();
        for (int i = 0; i < size1; i++) {
            QAsnTransTempEventStru tempEventStru = (QAsnTransTempEventStru) eventSeqOf.get(i);
            AsnEventSeverityStru severityStru = new AsnEventSeverityStru();

            severityStru.severity = BigInteger.valueOf(tempEventStru.serverity);
            severityStru.almEventID.eqType = BigInteger.valueOf(tempEventStru.almEventID.eqType);
            severityStru.almEventID.eventID = BigInteger.valueOf(tempEventStru.almEventID.eventID);

            severitySetReq.severityList.add(severityStru);
        }

        logger.info(severitySetReq.getClass().getName() + "="
                + AsnUtil.toString(severitySetReq, AsnUtil.getRequestAsnPrintTruncateSize()));

        new AlarmLevelSetTask().execute(severitySetReq, rsp, task);
    }

    // NM的告警临时参数设置
    @TaskDes(taskmgrID = 16, cmdCode = 11537466)
    public void OnAlarmTempSetFromNM(QAsnTransAlmNMTempSetReq req, QAsnTransBrdAttrSetSeqOf rsp, Task task) {

        AsnBrdAttrSetRetSeqOf setRetRsp = new AsnBrdAttrSetRetSeqOf();
        int opertType = req.tempSet.operType;

        //suppressed(1)、auto-reported(2)、severity(3)
        if (NMALARMTEMP_SUPPRESSSET == opertType) {
            // 抑制设置
            logger.info("OnAlarmMonStateSetFromNM begin...");
            OnAlarmMonStateSetFromNM(req, setRetRsp, task);
            logger.info("OnAlarmMonStateSetFromNM end...");
        } else if (NMALARMTEMP_AUTOREPSET == opertType) {
            // 自动上报设置
            logger.info("OnAlarmAutoReportSetFromNM begin...");
            OnAlarmAutoReportSetFromNM(req, setRetRsp, task);
            logger.info("OnAlarmAutoReportSetFromNM end...");
        } else if (NMALARMTEMP_SEVERITYPSET == opertType) {
            // 等级设置
            logger.info("OnAlarmLevelSetFromNM begin...");
            OnAlarmLevelSetFromNM(req, setRetRsp, task);
            logger.info("OnAlarmLevelSetFromNM end...");

        } else {
            logger.debug("OnAlarmTempSetFromNM has other operType.");
        }

        int size = setRetRsp.size();
        for (int i = 0; i < size; i++) {
            AsnBrdAttrSetRet tmpSetRet = (AsnBrdAttrSetRet) setRetRsp.get(i);
            QAsnTransBrdAttrSetRet setRet = new QAsnTransBrdAttrSetRet();

            // Only the board's NE ID is carried over into the NM board ID.
            setRet.brdOID.neID = tmpSetRet.brdOID.neID.intValue();


            setRet.retStru.isSuccess = tmpSetRet.retStru.isSuccess;
            // A missing retCode stays missing instead of being read as 0.
            setRet.retStru.retCode =
                    tmpSetRet.retStru.retCode == null ? null : tmpSetRet.retStru.retCode.intValue();
            setRet.retStru.reason = tmpSetRet.retStru.reason;

            rsp.add(setRet);
        }
    }

    /**
     * Copies the operator ID and the NE list, in order, into a sync request. Both requests then
     * share the same NE list elements.
     */
    AsnSynNEAlmReq convertAsn(AsnClrNEIndicateReq req) {
        AsnSynNEAlmReq syncReq = new AsnSynNEAlmReq();
        syncReq.userID = req.userID;
        int size = req.neList.size();

        for (int i = 0; i < size; i++) {
            syncReq.objList.add(req.neList.get(i));
        }

        return syncReq;
    }

    /**
     * 结果转换
     */
    private void FillResult(AsnSynNEAlmRetList syncRsp, AsnNEAttrSetRetSeqOf rsp) {
        int size1 = syncRsp.size();

        for (int i = 0; i < size1; i++) {
            AsnSynNEAlmRet oAsnSynNEAlmRet = (AsnSynNEAlmRet) syncRsp.get(i);

            AsnNEAttrSetRet neRet = new AsnNEAttrSetRet();
            neRet.neID = oAsnSynNEAlmRet.neID;


            neRet.retStru.isSuccess = oAsnSynNEAlmRet.retStru.isSuccess;
            if (oAsnSynNEAlmRet.retStru.retCode != null) {
                neRet.retStru.retCode = oAsnSynNEAlmRet.retStru.retCode;
            } else {
                neRet.retStru.retCode = BigInteger.valueOf(0);
            }

            if (!oAsnSynNEAlmRet.retStru.isSuccess) {
                neRet.retStru.retCode = oAsnSynNEAlmRet.retStru.retCode;
            }

            rsp.add(neRet);
        }
    }


}
