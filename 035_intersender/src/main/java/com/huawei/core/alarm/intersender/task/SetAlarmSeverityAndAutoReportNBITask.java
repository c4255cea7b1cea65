/*
 * Applies a northbound request that changes alarm severity and automatic reporting on a network
 * element, either for every alarm of the NE or for alarm object instances on one board.
 * executeTask decodes the request's TTP index into an InstancePara. For a board request it first
 * polls the NE for that board's alarm object instances (doForBoard), which fills retStructs and
 * the ID and name maps. dealAlmInfoList then converts each event entry's NMS severity and
 * auto-report values to device values and files the resulting AlarmCfg objects into mapObjInstance
 * (per-instance changes) or singleInstanceForAlarm (per-alarm changes). decodeForTask turns both
 * collections into MODIFY change records, service runs them, and encodeForTask writes per-MO error
 * entries into the response; the collection fields are only ever added to, so each request runs on
 * a fresh task.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.intersender.service.AlarmSeverityAndAutoReportService;
import com.huawei.core.alarm.overqx.mo.AlarmCfg;
import com.huawei.core.alarm.overqx.mo.AlarmObjInstance;
import com.huawei.core.alarm.overqx.mo.Fm;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.trans.alarm.util.TransAlarmUtil;
import com.huawei.trans.common.util.InstancePara;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.alarm.qasn.QAsnAlarmEventInfo;
import com.huawei.vmf.adapter.alarm.qasn.QAsnAlarmEventInfoList;
import com.huawei.vmf.adapter.alarm.qasn.QAsnSeverityAutoReportSetReq;
import com.huawei.vmf.adapter.alarm.qasn.QAsnSeverityAutoReportSetRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.alarm.IBaseAlarmNBIFor98VRPExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also serves as the IBaseAlarmNBIFor98VRPExtPoint extension point, whose entry method hands each
 * request to a new instance of this class.
 */
public class SetAlarmSeverityAndAutoReportNBITask
        extends AbstractConfigQTask<QAsnSeverityAutoReportSetReq, QAsnSeverityAutoReportSetRsp> implements
        IBaseAlarmNBIFor98VRPExtPoint {

    /**
     * Charset name used by encodeForTask to turn error descriptions into the response's
     * strOperDesc bytes.
     */
    static final String CHAR_UTF_8 = "utf-8";

    /**
     * The name lookup result that dealAlmInfoList treats as an unknown event ID, so that entry is
     * logged and skipped.
     */
    private static final String UNKNOWN_ALARMNAME = "";
    private static final int UNKNOWN_ALARMID = -1;

    private static final Logger LOGGER = LoggerFactory
            .getLogger(SetAlarmSeverityAndAutoReportNBITask.class);

    /**
     * Success code; dealAlmInfoList stops early when queryByNe leaves any other code in the
     * response.
     */
    private static final int OPERATION_SUCCESS = 0;
    /**
     * AlarmCfg results of the board query; executeTask resets it to an empty list and doForBoard
     * replaces it with the poll results.
     */
    private Collection<AlarmCfg> retStructs = new ArrayList<AlarmCfg>();
    /**
     * Alarm configurations whose object instances carry new severity and report state;
     * decodeForTask records them as instance-level modifications.
     */
    private final Collection<AlarmCfg> mapObjInstance = new ArrayList<AlarmCfg>();
    /**
     * Alarm configurations whose own level and report state change, filled on the NE path;
     * decodeForTask records them as AlarmCfg-level modifications.
     */
    private final Collection<AlarmCfg> singleInstanceForAlarm = new ArrayList<AlarmCfg>();

    /**
     * Board query results keyed by alarm ID; every name with no known ID is stored under -1, so
     * the last such entry wins.
     */
    private final Map<Integer, Collection<AlarmObjInstance>> mapIDToSupp = new HashMap<Integer, Collection<AlarmObjInstance>>();
    /**
     * Board query results whose alarm name maps to no ID, keyed by that name.
     */
    private final Map<String, Collection<AlarmObjInstance>> mapNameToSupp = new HashMap<String, Collection<AlarmObjInstance>>();

    /**
     * Registers AlarmSeverityAndAutoReportService for Fm, the root MO type on which decodeForTask
     * records its changes.
     */
    public SetAlarmSeverityAndAutoReportNBITask(EOperationType operType) {
        super(operType);
        this.addMoCompositeService(Fm.class,
                new AlarmSeverityAndAutoReportService());
    }

    /**
     * Builds a fresh translation context with its own transaction Context, marked MODIFY, and
     * records the instance-level changes before the alarm-level ones. If a collection is empty,
     * its decode step adds no change records at all.
     */
    protected IAsnTranslationContext decodeForTask(int iDevID,
            Collection<AlarmCfg> mapInstance,
            Collection<AlarmCfg> singleInsForAlarm) {
        IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();
        Context context = new Context();
        asnTranslatorContext.setTransactionContext(context);

        asnTranslatorContext.setOperType(EOperationType.MODIFY);
        decedeMapObjInstance(iDevID, mapInstance, asnTranslatorContext);
        decodeSingleInstanceForAlarm(iDevID, singleInsForAlarm,
                asnTranslatorContext);
        return asnTranslatorContext;
    }

    private void decedeMapObjInstance(int iDevID, Collection<AlarmCfg> mapObj,
            IAsnTranslationContext asnTranslatorContext) {

        // An empty collection records nothing, not even the Fm change record.
        if (!mapObj.isEmpty()) {
            // One Fm MO for the device parents all the alarm configurations; its modification
            // names the AlarmCfg class as the changed property.
            Fm mo = new Fm();
            mo.setDevID(iDevID);
            mo.addAlarmCfgs(mapObj);

            IMOChangeRecord<Fm> record = asnTranslatorContext
                    .getTransactionContext().addChangeRecord(Fm.class);
            IMOChangeRecord<AlarmCfg> almCfgrecord = asnTranslatorContext
                    .getTransactionContext().addChangeRecord(AlarmCfg.class);
            IMOChangeRecord<AlarmObjInstance> instanceRecord = asnTranslatorContext
                    .getTransactionContext().addChangeRecord(
                            AlarmObjInstance.class);
            record.addModify(mo,
                    new PropertyChangeItem(AlarmCfg.class.getName()));

            // Each AlarmCfg is marked as changed in its AlarmObjInstance children, and each child
            // then gets its own property changes.
            for (Object obj : mapObj) {
                AlarmCfg almCfg = (AlarmCfg) obj;
                almCfgrecord.addModify(almCfg, new PropertyChangeItem(
                        AlarmObjInstance.class.getName()));
                Collection<String> propertyNames = new ArrayList<String>();
                propertyNames.add("severity");
                propertyNames.add("reportState");

                Collection<AlarmObjInstance> alarmObjInstances = almCfg
                        .getAlarmObjInstances();
                for (Object objInst : alarmObjInstances) {
                    AlarmObjInstance almObjInst = (AlarmObjInstance) objInst;
                    // Board and chassis are recorded only when both are set, as doForBoard's query
                    // template sets them (request slot and chassis 0).
                    if (almObjInst.getBoard() != null
                            && almObjInst.getChassis() != null) {
                        instanceRecord.addModify(almObjInst,
                                new PropertyChangeItem("board"));
                        instanceRecord.addModify(almObjInst,
                                new PropertyChangeItem("chassis"));
                    }

                    // A negative value means leave that property alone: getDevLevel(0) gives -1
                    // and getAutoReport(-1) gives -1. For example severity 2 with report state -1
                    // records only severity; when both are negative neither property is recorded
                    // for that instance.
                    if (almObjInst.getSeverity() >= 0
                            && almObjInst.getReportState() >= 0) {
                        instanceRecord.addModify(almObjInst, propertyNames);
                    } else if (almObjInst.getSeverity() >= 0
                            && almObjInst.getReportState() < 0) {
                        instanceRecord.addModify(almObjInst,
                                new PropertyChangeItem("severity"));
                    } else if (almObjInst.getSeverity() < 0
                            && almObjInst.getReportState() >= 0) {
                        instanceRecord.addModify(almObjInst,
                                new PropertyChangeItem("reportState"));
                    }
                }
            }
        }
    }

    /**
     * Same pattern as decedeMapObjInstance, but the properties live on AlarmCfg itself (level and
     * reportState) and no instance records are made.
     */
    private void decodeSingleInstanceForAlarm(int iDevID,
            Collection<AlarmCfg> singleIns4Alarm,
            IAsnTranslationContext asnTranslatorContext) {
        if (!singleIns4Alarm.isEmpty()) {
            Fm mo = new Fm();
            mo.setDevID(iDevID);
            mo.addAlarmCfgs(singleIns4Alarm);

            IMOChangeRecord<Fm> record = asnTranslatorContext
                    .getTransactionContext().addChangeRecord(Fm.class);
            IMOChangeRecord<AlarmCfg> almCfgrecord = asnTranslatorContext
                    .getTransactionContext().addChangeRecord(AlarmCfg.class);
            record.addModify(mo,
                    new PropertyChangeItem(AlarmCfg.class.getName()));
            Collection<String> propertyNames = new ArrayList<String>();
            propertyNames.add("level");
            propertyNames.add("reportState");
            for (Object obj : singleIns4Alarm) {
                AlarmCfg almCfg = (AlarmCfg) obj;

                // Negative level or report state is skipped as in the instance case; both negative
                // leaves the AlarmCfg with no property change.
                if (almCfg.getLevel() >= 0 && almCfg.getReportState() >= 0) {
                    almCfgrecord.addModify(almCfg, propertyNames);
                } else if (almCfg.getLevel() >= 0
                        && almCfg.getReportState() < 0) {
                    almCfgrecord.addModify(almCfg, new PropertyChangeItem(
                            "level"));
                } else if (almCfg.getLevel() < 0
                        && almCfg.getReportState() >= 0) {
                    almCfgrecord.addModify(almCfg, new PropertyChangeItem(
                            "reportState"));
                }
            }
        }
    }

    /**
     * Left empty: executeTask builds its own translation context through decodeForTask.
     */
    @Override
    protected void decode(QAsnSeverityAutoReportSetReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) throws VMFException {
    }

    /**
     * Left empty: executeTask fills the response through encodeForTask.
     */
    @Override
    protected void encode(QAsnSeverityAutoReportSetRsp rsp,
            IAsnTranslationContext asnTranslatorContext) throws VMFException {
    }

    /**
     * Runs the whole request: TTP decode, optional board query, per-event conversion, change
     * records, service call, response encoding. Early returns leave the response as set so far,
     * such as the code for a missing TTP index or doForBoard's poll error.
     */
    @Override
    protected void executeTask(QAsnSeverityAutoReportSetReq req,
            QAsnSeverityAutoReportSetRsp rsp, Task task) {

        if (req == null) {
            LOGGER.error("AsnAlmAttrSetReq is null");
            return;
        }
        LOGGER.info("SetAlarmSeverityAndAutoReportNBITask executeTask");
        // decodeObj runs before the TTP check; when the index is missing it logs and returns a
        // default InstancePara.
        InstancePara insObj = decodeObj(req);
        // A request without a TTP index names no NE, so it is answered with an error.
        if (req.ttpIndex == null) {
            rsp.result.result = 1107499878;
            return;
        }

        HashMap<Integer, List<String>> objTypeBoardMap = new HashMap<Integer, List<String>>();
        // Reset so board results from an earlier call on this object are not reused.
        retStructs = new ArrayList<AlarmCfg>();

        // Only board requests look up board instances; for others the map stays empty and no board
        // query runs.
        if (insObj.isBoardQuery()) {
            objTypeBoardMap = new TransAlarmUtil().GetAllBoardInstance(
                    insObj.neID, insObj.slotID);
        }

        // An empty map (not a board request, or no object types found on the slot) skips
        // doForBoard entirely.
        if (!objTypeBoardMap.isEmpty()) {
            doForBoard(insObj, rsp, objTypeBoardMap, mapIDToSupp, mapNameToSupp);

            // doForBoard leaves the map empty when its poll fails or finds nothing; the request
            // then ends without sending any change.
            if (mapIDToSupp == null || mapIDToSupp.isEmpty()) {
                LOGGER.error(
                        "SetAlarmSeverityAndAutoReportNBITask. query board from ne null !");
                return;
            }
        }

        // Fills mapObjInstance and singleInstanceForAlarm from the request's event list.
        dealAlmInfoList(req, rsp, insObj);

        // The NE id comes from insObj, which decodeObj filled from req.ttpIndex.
        IAsnTranslationContext asnTranslatorContext = decodeForTask(
                insObj.neID, mapObjInstance, singleInstanceForAlarm);
        // Runs the recorded changes through the MO service; encodeForTask reads the per-MO results
        // this leaves in the context.
        service(asnTranslatorContext);

        encodeForTask(asnTranslatorContext, rsp);
    }

    /**
     * Walks each alarm event entry. An entry with eqType and eventID both -1 means all alarms: NE
     * requests query the NE's alarm configurations, board requests reuse retStructs. Any other
     * entry is resolved to an alarm name and handled for that alarm only. Entries that cannot be
     * resolved are logged and skipped and do not appear in the response.
     */
    private void dealAlmInfoList(QAsnSeverityAutoReportSetReq req,
            QAsnSeverityAutoReportSetRsp rsp, InstancePara insObj) {
        QAsnAlarmEventInfoList almInfoList = req.almEventList;
        QAsnTTPIndex ttpIndex = req.ttpIndex;

        // 处理增量发送
        int alamList = almInfoList.size();

        for (int i = 0; i < alamList; i++) {
            QAsnAlarmEventInfo alarmInfo = (QAsnAlarmEventInfo) almInfoList.get(i);

            int eqType = alarmInfo.almEventID.eqType;
            int iEventID = alarmInfo.almEventID.eventID;

            // 表示要返回所有的告警定义
            if (eqType == -1 && iEventID == -1) {
                // NE path: queryByNe may put a poll error into the response, which ends processing
                // of the remaining entries.
                if (insObj.isNeQuery()) {
                    queryByNe(insObj, alarmInfo, rsp);
                    if (rsp.result.result != OPERATION_SUCCESS) {
                        return;
                    }
                }

                else {
                    // retStructs holds only what doForBoard stored for this request.
                    if (retStructs == null || retStructs.isEmpty()) {
                        LOGGER.error(
                                "[SetAlarmSeverityAndAutoReportNBITask]invalid iEventID :",
                                iEventID);
                        continue;
                    }

                    // Every instance of every board alarm gets the same converted values; for
                    // example severity 3 with autoReport 0 becomes severity 2 with report state 1.
                    int iLevel = alarmInfo.severity;
                    int reportState = alarmInfo.autoReport;
                    for (AlarmCfg mo : retStructs) {
                        Collection<AlarmObjInstance> alarmObjInstances = mo
                                .getAlarmObjInstances();
                        for (AlarmObjInstance almInst : alarmObjInstances) {
                            almInst.setSeverity(getDevLevel(iLevel));
                            almInst.setReportState(getAutoReport(reportState));
                        }
                        mapObjInstance.add(mo);
                    }
                }

            } else {
                // The event ID is turned into an alarm name, since both paths address alarm
                // configurations by name.
                String strAlarmName = AlarmStaticInfo
                        .getAlarmNameByID(iEventID);
                if (UNKNOWN_ALARMNAME.equals(strAlarmName)) {
                    LOGGER.error(
                            "[SetAlarmSeverityAndAutoReportNBITask]invalid iEventID :",
                            strAlarmName);
                    continue;
                }
                // NE path: one AlarmCfg per event, carrying level and report state for the whole
                // alarm.
                if (insObj.isNeQuery()) {
                    addIns2SingleIns(alarmInfo, ttpIndex, strAlarmName);
                }

                else {
                    // Board path: only alarms that the board query found on this slot can be
                    // changed; an ID with no instances there is skipped.
                    if (mapIDToSupp == null || mapIDToSupp.isEmpty()
                            || mapIDToSupp.get(iEventID) == null
                            || mapIDToSupp.get(iEventID).isEmpty()) {
                        LOGGER.error(
                                "[SetAlarmSeverityAndAutoReportNBITask]invalid iEventID :",
                                iEventID);
                        continue;
                    }
                    // A new AlarmCfg wraps the board's instances for this alarm, and each instance
                    // then gets the converted severity and report state.
                    AlarmCfg almCfg = new AlarmCfg();
                    almCfg.setAlarmName(strAlarmName);
                    almCfg.addAlarmObjInstances(mapIDToSupp.get(iEventID));
                    for (AlarmObjInstance almInst : mapIDToSupp.get(iEventID)) {
                        int iLevel = alarmInfo.severity;
                        int reportState = alarmInfo.autoReport;
                        almInst.setSeverity(getDevLevel(iLevel));
                        almInst.setReportState(getAutoReport(reportState));
                    }
                    mapObjInstance.add(almCfg);
                }
            }
        }
    }

    /**
     * Polls the NE for all its AlarmCfg entries (name, level, report state), stamps each with the
     * converted level and report state, and queues them in singleInstanceForAlarm. On a
     * VMFException the error code goes into the response and nothing is queued.
     */
    private void queryByNe(InstancePara insObj, QAsnAlarmEventInfo alarmInfo,
            QAsnSeverityAutoReportSetRsp rsp) {
        // 按照网元全体查询
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                insObj.neID);
        AlarmCfg alarmCfg = new AlarmCfg();
        alarmCfg.setDevID(insObj.neID);
        queryContext.addQueryAttributes(alarmCfg.getFeatureName(), alarmCfg,
                Arrays.asList("alarmName", "level", "reportState"));

        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);

        try {
            pollService.poll();
        } catch (VMFException e) {
            LOGGER.error(
                    "[SetAlarmSeverityAndAutoReportNBITask] query from ne error",
                    e.getStackTrace().toString());
            rsp.result.result = e.getErrorCode();
            return;
        }

        Collection<AlarmCfg> retLists = queryContext
                .getQueryResult(AlarmCfg.class);

        int iLevel = alarmInfo.severity;
        int reportState = alarmInfo.autoReport;

        // The same values go to every alarm returned, so one all-alarms entry changes the whole
        // NE.
        for (AlarmCfg mo : retLists) {
            mo.setLevel(getDevLevel(iLevel));
            mo.setReportState(getAutoReport(reportState));
            singleInstanceForAlarm.add(mo);
        }
    }

    /**
     * Builds an AlarmCfg for one named alarm on the TTP index's NE and queues it for an
     * alarm-level change. Example: severity 1 with autoReport 1 gives level 0 and report state 0.
     */
    private void addIns2SingleIns(QAsnAlarmEventInfo alarmInfo,
            QAsnTTPIndex ttpIndex, String strAlarmName) {
        int iLevel = alarmInfo.severity;
        int reportState = alarmInfo.autoReport;

        AlarmCfg mo = new AlarmCfg();
        mo.setAlarmName(strAlarmName);
        mo.setLevel(getDevLevel(iLevel));
        mo.setReportState(getAutoReport(reportState));
        mo.setDevID(ttpIndex.neID);
        singleInstanceForAlarm.add(mo);
    }

    /**
     * Fixed value, the same for every request.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnSeverityAutoReportSetReq req) {
        return -1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSeverityAutoReportSetReq req) {
        return "".getBytes();
    }

    // 这里需要注意，level的界面下标是0开头，页面是1开头。
    private int getDevLevel(int iNmsLevel) {
        // Example: NMS severity 1 becomes device level 0 and 4 becomes 3; an NMS value of 0
        // becomes -1, which the decode methods treat as no change.
        return iNmsLevel - 1;
    }

    // nms:1,0,-1 dev:0
    // 有可能上层发送-1, 此处也要区分
    private int getAutoReport(int reportState) {
        // -1 passes through unchanged so the decode methods skip reportState; otherwise 0 maps to
        // 1 and any other value, such as 1, maps to 0.
        if (reportState == -1) {
            return reportState;
        }

        return reportState == 0 ? 1 : 0;
    }

    public void qAlarmSeverityAndAutoReportForNBI(FStruct req, FStruct rsp,
            Task task) {
        // The request and response must be the severity/auto-report types, or the cast throws a
        // ClassCastException. This instance is the one registered extension point, so each
        // request runs on a new task that holds its own collections.
        new SetAlarmSeverityAndAutoReportNBITask(EOperationType.MODIFY).executeTask((QAsnSeverityAutoReportSetReq) req,
                (QAsnSeverityAutoReportSetRsp) rsp, task);
    }

    /**
     * Reads the Fm change record from the context the service has processed and adds one
     * QAsnErrInfo per Fm MO: code 0 when the MO has no error, otherwise its error code and
     * description. The overall result starts at 0 and takes each failing MO's code in turn, so
     * with several failures the last one in the set's iteration order is reported.
     */
    private void encodeForTask(IAsnTranslationContext asnTranslatorContext,
            QAsnSeverityAutoReportSetRsp rsp) {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<Fm> rspRecord = context.getChangeRecord(Fm.class);
        Set<Fm> mos = rspRecord.getAllChanges();

        OperResult result = asnTranslatorContext.getTransactionContext()
                .getOperResult();
        rsp.result.result = 0;
        // 处理单个mo的业务时，最多只会设置一个errCode
        // 固需要处理批量的返回修改
        for (Fm sinlgeMo : mos) {
            if (null == rsp.result.errList) {
                rsp.result.errList = new QAsnErrInfoList();
            }
            QAsnErrInfo asnErrInfo = new QAsnErrInfo();
            ErrorInfo err = result.getMoOperResult(sinlgeMo);
            if (null != err) {
                // Error code 0x6240 is reported to the NMS as 0xD660; every other code passes
                // through unchanged.
                if (err.getErrorCode() == 0x6240) {
                    asnErrInfo.errCode = 0xD660;
                } else {
                    asnErrInfo.errCode = err.getErrorCode();
                }

                if (null != err.getErrorMessage()) {
                    // The description keeps the text before the first occurrence of the error code
                    // and appends the code; for example message "set failed, code 100, retry" with
                    // code 100 becomes "set failed, code 100".
                    String[] tmp = err.getErrorMessage().split(
                            Integer.toString(err.getErrorCode()));
                    if (tmp != null) {
                        try {
                            asnErrInfo.strOperDesc = (tmp[0] + err
                                    .getErrorCode()).getBytes(CHAR_UTF_8);
                        } catch (UnsupportedEncodingException e) {
                            // An encoding failure leaves strOperDesc unset, but the error code is
                            // still reported.
                            LOGGER.info("getBytes failed", e);
                        }
                    } else {
                        try {
                            asnErrInfo.strOperDesc = err.getErrorMessage()
                                    .getBytes(CHAR_UTF_8);
                        } catch (UnsupportedEncodingException e) {
                            LOGGER.info("getBytes failed", e);
                        }
                    }
                }
                rsp.result.result = asnErrInfo.errCode;
            } else {
                asnErrInfo.errCode = OPERATION_SUCCESS;
            }
            rsp.result.errList.add(asnErrInfo);
        }
    }

    /**
     * Copies NE, shelf, slot and port from the TTP index into an InstancePara; a missing index
     * yields a default InstancePara, which executeTask then rejects.
     */
    public InstancePara decodeObj(QAsnSeverityAutoReportSetReq req) {
        InstancePara insPara = new InstancePara();
        QAsnTTPIndex singleTTP = req.ttpIndex;
        if (null == singleTTP) {
            LOGGER.error(
                    "SetAlarmSeverityAndAutoReportNBITask.executeTask error.singleTTP is null");
            return insPara;
        }

        insPara.neID = singleTTP.neID;
        // A null shelf becomes -1.
        insPara.subcardID = singleTTP.shelfID != null ? singleTTP.shelfID : -1;
        insPara.slotID = singleTTP.slotID;
        // Only the low 16 bits of the port are kept; for example 0x00030005 gives port 5.
        insPara.portID = singleTTP.portID & 0x0000ffff;

        return insPara;
    }

    /**
     * Queries the NE for alarm object instances on the request's slot, one query template per
     * object type key in objTypeBoardMap, and indexes the AlarmCfg results by alarm ID into
     * mapSupp, and also by name into nameToSuppMap when the name has no ID. On a poll failure the
     * error code goes into the response and the maps and retStructs are left as they were.
     */
    public void doForBoard(InstancePara insObj,
            QAsnSeverityAutoReportSetRsp rsp,
            Map<Integer, List<String>> objTypeBoardMap,
            Map<Integer, Collection<AlarmObjInstance>> mapSupp,
            Map<String, Collection<AlarmObjInstance>> nameToSuppMap) {
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                insObj.neID);
        Set<Integer> objTypes = objTypeBoardMap.keySet();
        for (Integer objType : objTypes) {
            // Each template fixes NE, slot, chassis 0 and the object type, and asks for
            // objInstance, severity and reportState back.
            AlarmObjInstance objIns = new AlarmObjInstance();
            objIns.setBoard(insObj.slotID);
            objIns.setChassis(0);
            objIns.setObjInstance("");
            objIns.setDevID(insObj.neID);
            objIns.setObjType(objType);
            objIns.setAlarmName("");
            queryContext.addQueryAttributes(objIns.getFeatureName(), objIns,
                    Arrays.asList("objInstance", "severity", "reportState"));
        }

        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);

        try {
            pollService.poll();
        } catch (VMFException e) {
            LOGGER.error(
                    "[SetAlarmSeverityAndAutoReportNBITask] query from ne error",
                    e.getStackTrace().toString());
            rsp.result.result = e.getErrorCode();
            return;
        }

        // retStructs is replaced by this query's results. The NE-wide branch of
        // dealAlmInfoList reads these results.
        retStructs = queryContext.getQueryResult(AlarmCfg.class); // 部件级返回结果

        for (AlarmCfg mo : retStructs) {
            String strAlarmName = mo.getAlarmName();
            int iAlarmID = AlarmStaticInfo.getAlarmIDByName(strAlarmName);
            Collection<AlarmObjInstance> alarmObjInstances = mo
                    .getAlarmObjInstances();
            // An unrecognised name is kept by name and is still stored under ID -1 below, so
            // several unknown names overwrite one another in mapSupp.
            if (-1 == iAlarmID) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.error(
                            "[SetAlarmSeverityAndAutoReportNBITask] invalid alarmName ->{}",
                            strAlarmName);
                }
                nameToSuppMap.put(strAlarmName, alarmObjInstances);
            }

            mapSupp.put(iAlarmID, alarmObjInstances);
        }
    }
}
