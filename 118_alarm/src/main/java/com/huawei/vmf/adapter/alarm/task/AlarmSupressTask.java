/*
 * Suppresses alarms for each NE in an AsnALarmSupressReq and adds one AsnALarmSupressRet per
 * outcome to the response list. executeTask first fetches the fault reports behind each NE's CSN
 * list over a synchronous message, then takes one of two paths chosen by the application name. The
 * default path parses each report into a single-instance alarm or per-object instances, builds
 * AlarmCfg and AlarmObjInstance MODIFY records that switch monitoring OFF, runs the inherited
 * service step, and encodes failures before successes. The nemgr_vmf path maps fault IDs to trap
 * names, queries those TrapCfg entries from the device and sets their status OFF. Three maps keyed
 * by alarm name carry instances, single-instance states and locations between these steps, and
 * encodeForTask removes from them whatever it reports as failed.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asn1alarmdefinition.AsnALarmSupressReq;
import com.huawei.network.qasn.asn1alarmdefinition.AsnALarmSupressRet;
import com.huawei.network.qasn.asn1alarmdefinition.AsnALarmSupressRetList;
import com.huawei.network.qasn.asn1alarmdefinition.AsnNeAlmInfo;
import com.huawei.network.qasn.asn1alarmdefinition.AsnNeAlmInfoLst;
import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.vmf.adapter.alarm.Activator;
import com.huawei.vmf.adapter.alarm.common.AlarmEnumParser;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticRouteInfo;
import com.huawei.vmf.adapter.alarm.common.AlarmVBStaticData;
import com.huawei.vmf.adapter.alarm.common.QueryHelper;
import com.huawei.vmf.adapter.alarm.common.VBFormatKey;
import com.huawei.vmf.adapter.alarm.service.AlarmSupressService;
import com.huawei.vmf.adapter.alarm.service.ConfigTrapService;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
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
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmCfg;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmObjInstance;
import com.huawei.vmf.adapter.fservice.fm.model.TrapCfg;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.tool.StringUtil;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;
import com.beldatra.imap.common.asn1.common.add.AsnCltToSvrSuperaddQryReqStruct;
import com.beldatra.imap.common.asn1.common.other.AsnSvrToCltFaultRptStrc;
import com.beldatra.imap.common.asn1.common.other.AsnSvrToCltFaultRptStrcSeqOf;
import com.beldatra.imap.common.asn1.common.other.AsnSvrToCltQryRespStruct;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * The framework decode and encode hooks are left empty here; executeTask drives the whole flow
 * itself and uses decodeForTask, the inherited service step and encodeForTask in that order for
 * each NE.
 */
public class AlarmSupressTask extends AbstractConfigQTask<AsnALarmSupressReq, AsnALarmSupressRetList> {
    /**
     * Reserved key in the map returned by supressTrap, kept apart from trap names: a value of 0
     * means the whole trap modification succeeded, and any other value is a device-level failure
     * code that processRouteDevice reports once instead of per trap.
     */
    public static final String HASFAILED = "operatHasFiled";

    /**
     * Monitoring state given to a single-instance alarm that has no format entry; decodeForTask
     * turns it into an error result instead of a change record.
     */
    private static final Integer INVALID_STATE = -1;

    private static final String NEMGR_ROUTE_V8 = "nemgr_vmf";

    /**
     * Return code used both for single-instance alarms marked INVALID_STATE and for route-device
     * fault IDs that have no trap name.
     */
    private static final int EML_ALARM_ERROR_NO_SUPORT = 603980269;

    /**
     * encodeForTask rewrites this return code to OSS_NOT_SUPPORTED before it goes into the
     * response.
     */
    private static final int ALARM_DEVICE_NOT_SUPPORTED = 0x6240;

    private static final int OSS_NOT_SUPPORTED = 0x9FD4;

    /**
     * Placeholder numbers and index fields in format strings are 1-based, so this is subtracted
     * before indexing alarmParas.
     */
    private static final int BEGIN_INDEX = 1;

    /**
     * The four index constants are positions within the underscore-split PortName token: chassis,
     * then slot, subslot and port position, each naming a 1-based alarm parameter.
     */
    private static final int CHASSIS_INDEX = 0;

    private static final String ENUM_FLAG = "ENUM";

    private static final String EQUAL_MARK = "=";

    private static final String OBJ_TYPE_COL_NAME = "ObjectType";

    private static final int ITEM_NUM_TWO = 2;

    private static final Logger LOGGER = LoggerFactory.getLogger(AlarmSupressTask.class);

    private static final String PORT_FLAG = "PortName";

    private static final int PORT_INDEX = 3;

    /**
     * A PortName token needs at least this many index fields, one per position above, or
     * genPortFormat leaves the text unchanged.
     */
    private static final int PORT_INDEX_NUM = 4;

    private static final String SEPARATOR_MARK = ",";

    private static final String SINGLE_INSTANCE = "SingleInstance";

    private static final int SLOT_INDEX = 1;

    private static final int SUBSLOT_INDEX = 2;

    private static final String UNDERLINE_MARK = "_";

    private static final String WRAP_MASK = "$";

    /**
     * Reserved key in mapLocation holding a one-element list with the device name; it shares the
     * map with alarm-name keys and must be set before encodeForTask or encodeForSuccess runs.
     */
    private final static String DEV_NAME = "deviceName";

    /**
     * Object type whose instance string genAlarmObj reads as space-separated chassis and slot
     * numbers.
     */
    private static final int BOARD_INSTANCE = 58;

    /**
     * Cached only by getDevService; the other methods here look the service up afresh on each
     * call.
     */
    private IDeviceService deviceService;

    /**
     * Registers composite services for AlarmCfg and TrapCfg, the two MO types whose change records
     * this task builds on its two paths.
     */
    public AlarmSupressTask(EOperationType operType) {
        super(operType);
        this.addMoCompositeService(AlarmCfg.class, new AlarmSupressService());
        this.addMoCompositeService(TrapCfg.class, new ConfigTrapService());
    }

    /**
     * 获取一般错误描述信息，当前告警未返回告警名称
     * 
     * @param devName
     *            入参
     * @return 错误描述信息
     */
    private String getNormalErrDesc(String devName) {
        // Ends with the platform line separator so the description finishes on its own line in the
        // response text.
        return devName + "--" + WriteLog.getString("Failed") + System.getProperty("line.separator");
    }

    /**
     * 编排屏蔽结果
     * 
     * @param mapLocation
     *            位置
     * @param asnTranslatorContext
     *            asnTranslatorContext
     * @param mapObjInstance
     *            mapObjInstance
     * @param singleInstanceForAlarm
     *            singleInstanceForAlarm
     * @param rsp
     *            返回结果
     */
    public void encodeForTask(Map<String, List<String>> mapLocation, final IAsnTranslationContext asnTranslatorContext,
            final Map<String, Collection<AlarmObjInstance>> mapObjInstance,
            final Map<String, Integer> singleInstanceForAlarm, final AsnALarmSupressRetList rsp) {
        // An empty per-MO result map means nothing failed, including no INVALID_STATE alarms added
        // by decodeForTask, so every collected alarm is reported as a success.
        OperResult result = asnTranslatorContext.getTransactionContext().getOperResult();
        Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> resultMap = result.getMoOperResults();
        if (CollectionUtils.isEmpty(resultMap)) {
            encodeForSuccess(mapLocation, singleInstanceForAlarm, rsp, mapObjInstance);
            return;
        } else {
            // Requires the DEV_NAME entry that processPtnDevice stores; without it this line
            // throws.
            final String devName = mapLocation.get(DEV_NAME).get(0);
            for (Map.Entry<Class<? extends VmfMO>,
                    Map<? extends VmfMO, ErrorInfo>> entry : resultMap.entrySet()) {
                Map<? extends VmfMO, ErrorInfo> resultmap = entry.getValue();
                for (Map.Entry<? extends VmfMO, ErrorInfo> entryErr : resultmap.entrySet()) {
                    // Keys are cast to AlarmCfg, so this relies on the failed MOs in the result
                    // being the AlarmCfg objects created in decodeForTask.
                    AlarmCfg mo = (AlarmCfg) entryErr.getKey();
                    ErrorInfo errorInfo = entryErr.getValue();
                    OperResult moresult = asnTranslatorContext.getTransactionContext().getOperResult();
                    // Only used to derive isSuccess below: an MO the result records as failed
                    // gives false, any other gives true even though it has an error entry.
                    int iResult = moresult.hasFailed(mo) ? 2 : 0;
                    int iReturn = errorInfo.getErrorCode();
                    // Falls back to the generic device-name failure text when the framework
                    // supplied no message for this MO.
                    String operateDesc = moresult.getMoOperResult(mo).getErrorMessage();
                    if (operateDesc == null) {
                        operateDesc = getNormalErrDesc(devName);
                    }
                    AsnALarmSupressRet tmp = new AsnALarmSupressRet();
                    tmp.strLocation = (devName + ' ' + operateDesc).getBytes(StandardCharsets.UTF_8);
                    tmp.retStru.isSuccess = iResult == 0 ? true : false;
                    tmp.operObject = devName.getBytes(StandardCharsets.UTF_8);
                    String logInfo = mo.getAlarmName() + ' ' + operateDesc;
                    tmp.operLogInfo = buildAlarmOperLogInfo(logInfo, tmp.retStru.isSuccess);
                    // For example a device code of 0x6240 is sent as 0x9FD4; every other code
                    // passes through unchanged.
                    tmp.retStru.retCode = BigInteger.valueOf(iReturn == ALARM_DEVICE_NOT_SUPPORTED ? OSS_NOT_SUPPORTED
                            : iReturn);
                    rsp.addElement(tmp);

                    // 清除已返回结果的数据
                    mapObjInstance.remove(mo.getAlarmName());
                    singleInstanceForAlarm.remove(mo.getAlarmName());
                }
            }
            // 组装BULK操作的成功场景
            encodeForSuccess(mapLocation, singleInstanceForAlarm, rsp, mapObjInstance);
        }

    }

    /***
     * 构造操作日志信息，如果是成功的，将告警屏蔽描述拼到后面
     * 
     * @param initDesc
     *            入参
     * @param isSuccess
     *            是否成功
     * @return 日志信息
     */
    private byte[] buildAlarmOperLogInfo(String initDesc, boolean isSuccess) {
        String logInfo;
        // Failed entries keep the description as given; on success an empty description becomes
        // the localized alarmSuppress text alone, and otherwise that text is appended in
        // parentheses, so LINK_DOWN becomes LINK_DOWN followed by the text in brackets.
        if (isSuccess == false) {
            logInfo = initDesc;
        } else if (StringUtil.isEmpty(initDesc)) {
            logInfo = WriteLog.getString("alarmSuppress");// 告警屏蔽
        } else {
            logInfo = initDesc + "(" + WriteLog.getString("alarmSuppress") + ")";
        }
        return logInfo.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Adds one success entry with return code 0 for each alarm name left in either map; the log
     * text joins the localized monitorObj label, the alarm's location list and the alarm name, so
     * each name needs a mapLocation entry, which assortMapByAlarmID always adds alongside it.
     */
    private void encodeForSuccess(Map<String, List<String>> mapLocation,
            final Map<String, Integer> singleInstanceForAlarm, AsnALarmSupressRetList rsp,
            final Map<String, Collection<AlarmObjInstance>> mapObjInstance) {
        String devName = mapLocation.get(DEV_NAME).get(0);
        for (Map.Entry<String, Collection<AlarmObjInstance>> entry : mapObjInstance.entrySet()) {
            String alarmName = entry.getKey(); // 告警名
            AsnALarmSupressRet tmp = new AsnALarmSupressRet();
            tmp.strLocation = (devName + ' ' + alarmName).getBytes(StandardCharsets.UTF_8);
            tmp.retStru.isSuccess = true;
            tmp.operObject = devName.getBytes(StandardCharsets.UTF_8);
            String logInfo = WriteLog.getString("monitorObj") + mapLocation.get(alarmName).toString() + ", "
                    + alarmName;
            tmp.operLogInfo = buildAlarmOperLogInfo(logInfo, true);
            tmp.retStru.retCode = BigInteger.valueOf(0L);
            rsp.addElement(tmp);
        }

        for (Map.Entry<String, Integer> entry : singleInstanceForAlarm.entrySet()) {
            String alarmName = entry.getKey(); // 告警名
            AsnALarmSupressRet tmp = new AsnALarmSupressRet();
            tmp.strLocation = (devName + ' ' + alarmName).getBytes(StandardCharsets.UTF_8);
            tmp.retStru.isSuccess = true;
            tmp.operObject = devName.getBytes(StandardCharsets.UTF_8);
            String logInfo = WriteLog.getString("monitorObj") + mapLocation.get(alarmName).toString() + ", "
                    + alarmName;
            tmp.operLogInfo = buildAlarmOperLogInfo(logInfo, true);
            tmp.retStru.retCode = BigInteger.valueOf(0L);
            rsp.addElement(tmp);
        }
    }

    /**
     * 解码
     * 
     * @param req
     *            入参
     * @param task
     *            入参
     * @param asnTranslatorContext
     */
    @Override
    protected void decode(AsnALarmSupressReq req, Task task, IAsnTranslationContext asnTranslatorContext) {

    }

    /**
     * 解码
     * 
     * @param iDevID
     *            设备id
     * @param mapObjInstance
     *            mapObjInstance
     * @param singleInstanceForAlarm
     *            singleInstanceForAlarm
     */
    protected IAsnTranslationContext decodeForTask(int iDevID, Map<String, Collection<AlarmObjInstance>> mapObjInstance,
            Map<String, Integer> singleInstanceForAlarm) {
        // 创建一个asnTranslatorContext
        IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();

        // 构造事务
        Context context = new Context();
        // The transaction is marked best-effort with MODIFY as its operation; the trap path in
        // decodeSupressTrap does not set best-effort.
        context.setBestEffort(true);
        asnTranslatorContext.setTransactionContext(context);
        asnTranslatorContext.setOperType(EOperationType.MODIFY);

        // Each multi-instance alarm becomes one AlarmCfg modify carrying its instances, plus one
        // modify per instance on objMonState, which assortMapByAlarmID has already set to OFF.
        for (Map.Entry<String, Collection<AlarmObjInstance>> entry : mapObjInstance.entrySet()) {
            AlarmCfg mo = new AlarmCfg();
            mo.setDevID(iDevID);
            mo.setAlarmName(entry.getKey());
            mo.addAlarmObjInstances(entry.getValue());
            IMOChangeRecord<AlarmCfg> record = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(AlarmCfg.class);
            IMOChangeRecord<AlarmObjInstance> almObjInstrecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(AlarmObjInstance.class);
            record.addModify(mo, new PropertyChangeItem(AlarmObjInstance.class.getName()));
            for (AlarmObjInstance almObjInst : entry.getValue()) {
                almObjInstrecord.addModify(almObjInst, new PropertyChangeItem("objMonState"));
            }
        }

        // 单实例
        for (Map.Entry<String, Integer> entry : singleInstanceForAlarm.entrySet()) {
            AlarmCfg mo = new AlarmCfg();
            mo.setDevID(iDevID);
            mo.setAlarmName(entry.getKey());
            mo.setMonState(entry.getValue());

            // A state of -1 means assortMapByAlarmID found no format for the alarm; it gets an
            // error result with EML_ALARM_ERROR_NO_SUPORT and no change record, and encodeForTask
            // later reports it as a failure.
            if (INVALID_STATE.equals(mo.getMonState())) {
                asnTranslatorContext.getTransactionContext()
                        .addMoOperResult(mo, new ErrorInfo(EML_ALARM_ERROR_NO_SUPORT, mo.getAlarmName()));
                LOGGER.warn("{} cannot be suppressed!", mo.getAlarmName());
                continue;
            }

            IMOChangeRecord<AlarmCfg> record = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(AlarmCfg.class);

            // Only monState is marked changed; its value is OFF as set by assortMapByAlarmID.
            record.addModify(mo, new PropertyChangeItem("monState"));
        }

        return asnTranslatorContext;
    }

    /**
     * 编码
     * 
     * @param rsp
     *            响应消息
     * @param asnTranslatorContext
     */
    @Override
    protected void encode(AsnALarmSupressRetList rsp, IAsnTranslationContext asnTranslatorContext) {

    }

    // 任务主执行体
    @Override
    protected void executeTask(AsnALarmSupressReq req, AsnALarmSupressRetList rsp, Task task) {

        // With no request the response list is left untouched and nothing is logged beyond the
        // error.
        if (null == req) {
            LOGGER.error("AlarmSupressTask executeTask failed.req=null");
            return;
        }
        String strReq = req.toString();
        LOGGER.info(strReq);

        LOGGER.info("AlarmSupressTask executeTask begin");
        BigInteger userID = req.userID;
        AsnNeAlmInfoLst objList = req.objList;
        // Each element names one NE and the CSNs of its alarms; outcome entries for every NE are
        // appended to the same rsp in request order.
        for (Object obj : objList) {
            AsnNeAlmInfo neAlmInfo = (AsnNeAlmInfo) obj;
            AsnIntList almlist = neAlmInfo.almlist;
            AsnSvrToCltQryRespStruct pAsnRsp = new AsnSvrToCltQryRespStruct();
            // A failed query yields one failure entry with the localized Failed text and the NE is
            // skipped; an empty CSN list counts as success with an empty query response.
            if (!getAlmInfoByCSN(almlist, userID.intValue(), task, pAsnRsp)) {
                generagRsp(neAlmInfo.neID.intValue(), 1107498880, WriteLog.getString("Failed"), rsp);
                continue;
            }

            // 判断如果是ptn或osn设备
            if (isPtnOrOsnDevice(neAlmInfo.neID.intValue())) {
                processPtnDevice(neAlmInfo, pAsnRsp, rsp);
            } else {
                processRouteDevice(neAlmInfo.neID.intValue(), pAsnRsp, rsp);
            }
        }
        String strRsp = rsp.toString();
        LOGGER.info(strRsp);
        LOGGER.info("AlarmSupressTask executeTask end");
    }

    private Boolean isPtnOrOsnDevice(int devid) {
        // Returns true for every application name other than nemgr_vmf, whatever devid is, so the
        // route path runs only in that application.
        Boolean isPtnDev = false;
        String path = VmfCommonContants.APP_NAME;
        if (!path.equals(NEMGR_ROUTE_V8)) {
            isPtnDev = true;
        }
        return isPtnDev;
    }

    // v8获取deviceService
    public IDeviceService getDevService() {
        // Looks the service up once and caches it; if the lookup throws, null is returned and the
        // next call tries again.
        if (null == deviceService) {
            try {
                deviceService = Activator.getService(IDeviceService.class);
            } catch (VMFException e) {
                LOGGER.error("init templateInfoService failed {}", e.getErrorMessage());
            }
        }
        return deviceService;
    }

    private void processPtnDevice(AsnNeAlmInfo neAlmInfo, AsnSvrToCltQryRespStruct pAsnRsp,
            AsnALarmSupressRetList rsp) {
        // 收集所有torsvr返回的相同告警名的告警信息
        Map<String, Collection<AlarmObjInstance>> mapObjInstance = new HashMap<String, Collection<AlarmObjInstance>>();
        HashMap<String, List<String>> mapLocation = new HashMap<String, List<String>>();
        Map<String, Integer> singleInstanceForAlarm = new HashMap<String, Integer>();

        // Fills the three maps from the query response; decodeForTask, service and encodeForTask
        // then share them, and encodeForTask removes the entries it reports as failed.
        assortMapByAlarmID(neAlmInfo.neID.intValue(), pAsnRsp, mapObjInstance, singleInstanceForAlarm, mapLocation);

        // 业务场景解码
        final IAsnTranslationContext asnTranslatorContext = decodeForTask(neAlmInfo.neID.intValue(), mapObjInstance,
                singleInstanceForAlarm);
        LOGGER.info("AlarmSupressTask service(asnTranslatorContext) begin");

        // 获取设备名
        String devName = null;
        // If the device name cannot be resolved, the localized alarmmodule text is used so every
        // response entry still has a location prefix.
        try {
            IDeviceService service = Activator.getService(IDeviceService.class);
            devName = service.getDevNameByID(neAlmInfo.neID.intValue());
        } catch (VMFException e) {
            LOGGER.error("can't get devName, use alarmmodule instead. {}", e.getErrorMessage());
            devName = WriteLog.getString("alarmmodule");
        }
        // Must be stored before encodeForTask, which reads the device name from this key.
        mapLocation.put(DEV_NAME, Collections.singletonList(devName));
        // Runs the inherited service step on the built change records; the per-MO outcomes are
        // read back from the transaction's OperResult in encodeForTask.
        service(asnTranslatorContext);
        LOGGER.info("AlarmSupressTask service(asnTranslatorContext) end");
        encodeForTask(mapLocation, asnTranslatorContext, mapObjInstance, singleInstanceForAlarm, rsp);
    }

    private void processRouteDevice(int devid, AsnSvrToCltQryRespStruct pAsnRsp, AsnALarmSupressRetList rsp) {
        LOGGER.info("enter in processRouteDevice!");
        // A null response skips the NE without adding any response entry.
        if (null == pAsnRsp) {
            LOGGER.error("AlarmSupressTask error,pAsnRsp==null");
            return;
        }
        // 区分支持屏蔽的trapName与不支持屏蔽的告警ID
        Set<String> trapNameSet = new HashSet<String>();
        // Splits fault IDs by whether the route table has a trap name for them; trapNameSet is
        // filled as an output parameter.
        Set<Integer> notSupportSupress = filterAlarm(pAsnRsp, trapNameSet);

        // 生成不支持屏蔽的告警返回
        if (!notSupportSupress.isEmpty()) {
            LOGGER.error("get almName failed,iFaultIDs:{} ", notSupportSupress);
            String operDesc = MessageFormat.format(WriteLog.getString("suppressAlarmFail"), notSupportSupress.toString());
            generagRsp(devid, EML_ALARM_ERROR_NO_SUPORT, operDesc, rsp);
        }

        // 下发屏蔽
        if (!trapNameSet.isEmpty()) {
            Map<String, Integer> resultsMap = supressTrap(devid, trapNameSet);
            // A HASFAILED entry is a whole-batch outcome: 0 reports every trap name as succeeded,
            // and any other value reports one deviceNotSupportSuppress failure and stops. Without
            // it, each name is looked up individually.
            if (resultsMap.get(HASFAILED) != null) {
                if (resultsMap.get(HASFAILED) != 0) {
                    generagRsp(devid, 1107429456, WriteLog.getString("deviceNotSupportSuppress"), rsp);
                    return;
                }
                for (String reslustAlarmName : trapNameSet) {
                    generagRsp(devid, 0, reslustAlarmName, rsp);
                }
            } else {
                for (String reslustAlarmName : trapNameSet) {
                    Integer errorCode = resultsMap.get(reslustAlarmName);
                    // Names with no entry, including every name when supressTrap returned an empty
                    // map after a query failure, are reported with a fixed error code.
                    if (errorCode == null) {
                        LOGGER.error("get operation's result is null ,alarmName:{}", reslustAlarmName);
                        generagRsp(devid, 1107499878, reslustAlarmName, rsp);
                    } else {
                        generagRsp(devid, errorCode, reslustAlarmName, rsp);
                    }
                }
            }
        } else {
            LOGGER.warn("trapNameSet empty");
        }
    }

    /**
     * 筛选告警：支持屏蔽的告警名加入trapNameSet，返回不支持屏蔽的告警ID
     */
    private Set<Integer> filterAlarm(AsnSvrToCltQryRespStruct pAsnRsp, Set<String> trapNameSet) {
        Set<Integer> notSupportSupress = new HashSet<>();
        // Repeated fault IDs or names collapse into one entry because both outputs are sets.
        for (Object obj : pAsnRsp.lstItem) {
            AsnSvrToCltFaultRptStrc item = (AsnSvrToCltFaultRptStrc) obj;
            int iFaultID = item.lFaultID.intValue();
            String almName = AlarmStaticRouteInfo.getAlarmNameByID(iFaultID);
            if (StringUtil.isEmpty(almName)) {
                notSupportSupress.add(iFaultID);
            } else {
                trapNameSet.add(almName);
            }
        }
        return notSupportSupress;
    }

    /**
     * 调用屏蔽接口
     */
    private Map<String, Integer> supressTrap(int devid, Set<String> trapNameSet) {
        // The returned map holds either a HASFAILED entry or trap-name to error-code entries,
        // never both, and can also be empty.
        Map<String, Integer> resultMap = new HashMap<>();
        IAsnTranslationContext asnTranslatorContext;
        try {
            asnTranslatorContext = decodeSupressTrap(devid, trapNameSet);
        } catch (VMFException e) {
            LOGGER.error("query trapCfg failed", e);
            // Only an exception whose message contains does not exist becomes a HASFAILED failure;
            // other query failures return an empty map, which the caller turns into a per-name
            // error.
            if (e.getMessage() != null && e.getMessage().contains("does not exist")) {
                resultMap.put(HASFAILED, 1107492907);
            }
            return resultMap;
        }
        service(asnTranslatorContext);
        OperResult oper = asnTranslatorContext.getTransactionContext().getOperResult();
        // On failure only TrapCfg results are read, keyed by trap name; a failure with no TrapCfg
        // entries leaves the map empty and every name falls to the null-code case in the caller.
        if (oper.hasFailed()) {
            Map<TrapCfg, ErrorInfo> tmpMoErrorInfos = (Map) oper.getMoOperResults().get(TrapCfg.class);
            if (CollectionUtils.isEmpty(tmpMoErrorInfos)) {
                LOGGER.error("get results all is null");
            } else {
                for (Map.Entry<TrapCfg, ErrorInfo> resultEntry : tmpMoErrorInfos.entrySet()) {
                    resultMap.put(resultEntry.getKey().getTrapName(), resultEntry.getValue().getErrorCode());
                }
            }
        } else {
            resultMap.put(HASFAILED, 0);
        }
        return resultMap;
    }

    /**
     * Queries the device for the current trapFeatureName and trapCfgStatus of each named TrapCfg,
     * then builds a MODIFY context that switches their status OFF.
     */
    private IAsnTranslationContext decodeSupressTrap(int devID, Set<String> trapNameSet) throws VMFException {
        /**
         * 网元服务，采集所有满足条件的对象
         */
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        // 按告警名构造查询条件
        Set<TrapCfg> trapCfgSet = new HashSet<TrapCfg>();
        // One filter object per trap name, carrying only the device ID and the name.
        TrapCfg moFlit = null;
        for (String trapName:trapNameSet){
            moFlit = new TrapCfg();
            moFlit.setDevID(devID);
            moFlit.setTrapName(trapName);
            trapCfgSet.add(moFlit);
        }

        for (TrapCfg trapCfgTemp:trapCfgSet){
            queryContext.addQueryAttributes(FeatureName.FM, trapCfgTemp, Arrays.asList("trapFeatureName",
                    "trapCfgStatus"));
        }
        pollService.addQueryJob(queryContext);
        pollService.poll();
        Map<VmfMO, ErrorInfo> errorInfoMap = pollService.getAllErrorInfos();
        // Any per-object error mentioning does not exist aborts the whole batch, even if other
        // traps were found.
        for (Map.Entry<VmfMO, ErrorInfo> entry : errorInfoMap.entrySet()) {
            String message = entry.getValue().getErrorMessage();
            if (message != null && message.contains("does not exist")) {
                throw new VMFException(1107525652, message);
            }
        }

        Collection<TrapCfg> trapCfgFromDev = pollService.getQueryContext(devID).getQueryResult(TrapCfg.class);
        // An empty query result also aborts, with a message that supressTrap does not treat as
        // does not exist.
        if (CollectionUtils.isEmpty(trapCfgFromDev)) {
            LOGGER.error("query device fial or query results is empty");
            throw new VMFException(1107525652,
                    "query device fial or query results is empty");
        }

        /**
         * 构造返回consumer asnTranslatorContext
         */
        IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();
        Context context = new Context();
        asnTranslatorContext.setTransactionContext(context);
        asnTranslatorContext.setOperType(EOperationType.MODIFY);
        IMOChangeRecord<TrapCfg> record = asnTranslatorContext.getTransactionContext().addChangeRecord(TrapCfg.class);

        // Traps that are null, have no status or are already OFF get no change record, so a batch
        // of traps that are all OFF yields an empty change set.
        for (TrapCfg trapCfg : trapCfgFromDev) {
            if (trapCfg == null || trapCfg.getTrapCfgStatus() == null
                    || trapCfg.getTrapCfgStatus().equals(TrapCfg.TRAP_CFG_STATUS_ENUM.OFF)) {
                continue;
            }
            // 屏蔽
            trapCfg.setTrapCfgStatus(TrapCfg.TRAP_CFG_STATUS_ENUM.OFF);
            record.addModify(trapCfg, new PropertyChangeItem("trapCfgStatus"));
        }
        return asnTranslatorContext;
    }

    /**
     * Builds one response entry; isSuccess is true only for return code 0, and the alarm name
     * serves as both location suffix and log text, which buildAlarmOperLogInfo extends with the
     * alarmSuppress text on success.
     */
    private void generagRsp(int devid, int iReturn, String almName, AsnALarmSupressRetList rsp) {
        String devName = "";
        // The device service is looked up on every call, once per response entry.
        try {
            IDeviceService service = Activator.getService(IDeviceService.class);
            devName = service.getDevNameByID(devid);
        } catch (VMFException e) {
            LOGGER.error("can't get devName, use alarmmodule instead. {}", e.getErrorMessage());
            devName = WriteLog.getString("alarmmodule");
        }
        AsnALarmSupressRet tmp = new AsnALarmSupressRet();
        tmp.strLocation = (devName + ' ' + almName).getBytes(StandardCharsets.UTF_8);
        tmp.retStru.isSuccess = iReturn == 0 ? true : false;
        tmp.operObject = devName.getBytes(StandardCharsets.UTF_8);
        tmp.operLogInfo = buildAlarmOperLogInfo(almName, tmp.retStru.isSuccess);
        tmp.retStru.retCode = BigInteger.valueOf(iReturn);
        rsp.addElement(tmp);
    }

    /**
     * 翻译枚举型转义符
     * 
     * @param alarmParas
     *            alarmParas
     * @param strOutput
     *            strOutput
     * @return 枚举型字符串
     */
    protected String genEnumFormat(List<String> alarmParas, String strOutput) {
        // Only the first dollar-delimited token is handled, whatever it contains. For the token
        // $ENUM_7_3$ the enum ID is the text between the first and last underscore, 7, and the key
        // is the third parameter, since 3 minus BEGIN_INDEX is index 2.
        int iPos = strOutput.indexOf(WRAP_MASK);
        if (iPos >= 0) {
            int iPos1 = strOutput.indexOf(WRAP_MASK, iPos + 1);
            // The token keeps both dollar marks so the replace below removes them too.
            String strEnumValue = strOutput.substring(iPos, iPos1 + 1);

            // 获取enumID
            int iPos2 = strEnumValue.indexOf(UNDERLINE_MARK);
            int iPos3 = strEnumValue.lastIndexOf(UNDERLINE_MARK);
            String strEnumID = strEnumValue.substring(iPos2 + 1, iPos3);
            String strKeyID = strEnumValue.substring(iPos3 + 1, strEnumValue.length() - 1);

            // Integer.decode also accepts hex such as 0x3 as the parameter number.
            String strKey = alarmParas.get(Integer.decode(strKeyID) - BEGIN_INDEX);

            String strValue = AlarmEnumParser.getEnumValue(strEnumID, strKey);

            // An unknown enum value leaves the text unchanged, which is what stops the loop in
            // getSpecialFormat.
            if (null == strValue) {
                return strOutput;
            }
            // replace swaps every occurrence of the token, not only the first.
            return strOutput.replace(strEnumValue, strValue);
        }
        return strOutput;
    }

    /**
     * 端口转义
     * 
     * @param devID
     *            设备ID
     * @param alarmParas
     *            alarmParas
     * @param strOutput
     *            strOutput
     * @return 端口字符串
     */
    protected String genPortFormat(Integer devID, List<String> alarmParas, String strOutput) {
        // Handles the first dollar-delimited token; for $PortName_1_2_3_4$ the text after the
        // first underscore splits into 1, 2, 3 and 4, naming the parameters that hold chassis,
        // slot, subslot and port position.
        int iPos = strOutput.indexOf(WRAP_MASK);
        if (iPos >= 0) {
            int iPos1 = strOutput.indexOf(WRAP_MASK, iPos + 1);
            String strPortValue = strOutput.substring(iPos, iPos1 + 1);

            int iPos2 = strPortValue.indexOf(UNDERLINE_MARK);
            String strPortIndex = strPortValue.substring(iPos2 + 1, strPortValue.length() - 1);
            String[] collectionPortIndex = strPortIndex.split(UNDERLINE_MARK);

            if (collectionPortIndex.length < PORT_INDEX_NUM) {
                LOGGER.error("genPortFormat failed,CollectionPortIndex.length()<4");
                return strOutput;
            }

            Port port = new Port();
            port.setDevID(devID);
            port.setChassisID(Integer.valueOf(alarmParas.get(Integer.parseInt(collectionPortIndex[CHASSIS_INDEX])
                    - BEGIN_INDEX)));
            port.setSlotID(Integer
                    .valueOf(alarmParas.get(Integer.parseInt(collectionPortIndex[SLOT_INDEX]) - BEGIN_INDEX)));
            int subslotID = Integer.parseInt(alarmParas.get(Integer.parseInt(collectionPortIndex[SUBSLOT_INDEX])
                    - BEGIN_INDEX));
            // A subslot of 0 is stored as -1 on the Port used for the name lookup.
            if (0 == subslotID) {
                subslotID = -1;
            }
            port.setSubSlotID(subslotID);
            port.setParentRelPosition(Integer.valueOf(alarmParas.get(Integer
                    .parseInt(collectionPortIndex[PORT_INDEX]) - BEGIN_INDEX)));
            String portName = QueryHelper.getPortName(port);
            // An empty name from QueryHelper replaces the token with UNKNOWPORT rather than
            // leaving the raw token in the output.
            if ("".equals(portName)) {
                LOGGER.error("[AlarmSupressTask],genPortFormat failed");
                return strOutput.replace(strPortValue, "UNKNOWPORT");
            }
            return strOutput.replace(strPortValue, portName);
        }
        return strOutput;
    }

    @Override
    protected Integer getAsnBestEffort(AsnALarmSupressReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnALarmSupressReq req) {
        return new byte[0];
    }

    // 获取一条告警实际的位置
    private void addInLocationMap(String strAlarmName, String strLocation, Map<String, List<String>> mapLocation) {
        // Appends rather than replaces, so an alarm reported for several objects collects one
        // location per object, in response order.
        if (mapLocation.containsKey(strAlarmName)) {
            List<String> tmpAlarmLoc = mapLocation.get(strAlarmName);
            tmpAlarmLoc.add(strLocation);
        } else {
            List<String> tmpAlarmLoc = new ArrayList<String>();
            tmpAlarmLoc.add(strLocation);
            mapLocation.put(strAlarmName, tmpAlarmLoc);
        }
    }

    /***
     * 添加告警实体
     * 
     * @param strAlarmName
     *            strAlarmname
     * @param objInstance
     *            objInstance
     * @param mapObjInstance
     *            mapObjInstance
     */
    private void addInObjInstanceMap(String strAlarmName, AlarmObjInstance objInstance,
            Map<String, Collection<AlarmObjInstance>> mapObjInstance) {

        // Instances for an empty alarm name are dropped, while addInLocationMap still records
        // their location.
        if ("".equals(strAlarmName)) {
            return;
        }

        Collection<AlarmObjInstance> tmpAlarmObjInstance = null;
        if (mapObjInstance.containsKey(strAlarmName)) {
            tmpAlarmObjInstance = mapObjInstance.get(strAlarmName);
            tmpAlarmObjInstance.add(objInstance);
        } else {
            tmpAlarmObjInstance = new ArrayList<AlarmObjInstance>();
            tmpAlarmObjInstance.add(objInstance);
            mapObjInstance.put(strAlarmName, tmpAlarmObjInstance);
        }

    }

    private void assortMapByAlarmID(Integer devID, AsnSvrToCltQryRespStruct pAsnRsp,
            Map<String, Collection<AlarmObjInstance>> mapObjInstance, Map<String, Integer> singleInstanceForAlarm,
            Map<String, List<String>> mapLocation) {
        // A null response leaves all three maps empty, so the NE then reports no entries at all.
        if (null == pAsnRsp) {
            LOGGER.error("AlarmSupressTask error,pAsnRsp==null");
            return;
        }

        for (Object obj : pAsnRsp.lstItem) {
            AsnSvrToCltFaultRptStrc item = (AsnSvrToCltFaultRptStrc) obj;
            List<String> alarmParas = new ArrayList<String>();

            // The detail bytes are decoded as UTF-8 and split into positional parameters for the
            // numbered placeholders.
            String strDetail = new String(item.strDetail, StandardCharsets.UTF_8);
            generalVctByString(strDetail, alarmParas);

            int objType = getObjType(item);
            int iFaultID = item.lFaultID.intValue();
            VBFormatKey vbFormatKey = new VBFormatKey(objType, iFaultID);
            // The format is looked up by object type and fault ID together, while the alarm name
            // depends only on the fault ID.
            String strAlarmName = AlarmStaticInfo.getAlarmNameByID(iFaultID);
            String strFormat = AlarmVBStaticData.getObjInstance(vbFormatKey);

            LOGGER.info("objType:{}, iFaultID:{}, strAlarmName:{}, strFormat:{}", objType, iFaultID, strAlarmName,
                    strFormat);

            // No format, or the SingleInstance marker, makes the alarm single-instance: with no
            // format its state is INVALID_STATE, otherwise OFF. A repeated alarm name overwrites
            // the earlier state but adds another SingleInstance location.
            if (StringUtil.isEmpty(strFormat) || strFormat.equals(SINGLE_INSTANCE)) {
                AlarmCfg objAlarmCfg = new AlarmCfg();
                objAlarmCfg.setAlarmName(strAlarmName);
                objAlarmCfg.setMonState(AlarmCfg.MON_STATE_ENUM.OFF);
                singleInstanceForAlarm.put(strAlarmName,
                        StringUtil.isEmpty(strFormat) ? INVALID_STATE : AlarmCfg.MON_STATE_ENUM.OFF);
                addInLocationMap(strAlarmName, SINGLE_INSTANCE, mapLocation);
            } else {
                AlarmObjInstance objInstance = new AlarmObjInstance();
                // The filled format string becomes the object instance, with monitoring set OFF
                // and the object type copied from the report.
                String strObjInstance = fillObjInstance(devID, alarmParas, strFormat);
                objInstance.setObjInstance(strObjInstance);
                objInstance.setObjMonState(AlarmObjInstance.OBJ_MON_STATE_ENUM.OFF);
                objInstance.setObjType(objType);
                addInObjInstanceMap(strAlarmName, objInstance, mapObjInstance);
                String alarmObj = genAlarmObj(devID, strObjInstance, objType);
                addInLocationMap(strAlarmName, alarmObj, mapLocation);
            }
        }
    }

    /**
     * 根据告警对象回显板卡类型
     * 
     * @param devId
     *            设备ID
     * @param strObjInstance
     *            告警对象实例
     * @param objType
     *            对象类型
     * @return 告警对象描述
     */
    private String genAlarmObj(int devId, String strObjInstance, int objType) {
        // For board objects the instance is read as chassis then slot separated by a space, so 1 5
        // gives chassis 1 and slot 5; if a board is found the location becomes 5- plus its vendor
        // type, otherwise the raw instance string is kept.
        if (objType == BOARD_INSTANCE) { // 对象为Board case
            String[] boardData = strObjInstance.split(" ");
            Board board = new Board();
            board.setDevID(devId);
            board.setChassisID(Integer.parseInt(boardData[0]));
            board.setSlotID(Integer.parseInt(boardData[1]));
            Collection<Board> boards = QueryHelper.queryBoards(board);
            Iterator<Board> it = boards.iterator();
            String vendorType = strObjInstance;
            if (it.hasNext()) {
                vendorType= boardData[1] + "-" + it.next().getVendorType();
            }
            return vendorType;
        }
        return strObjInstance;
    }

    private String fillObjInstance(Integer devID, List<String> alarmParas, String strFormat) {
        // With no parameters the format string is returned unfilled and the special formats are
        // not applied.
        if (null == alarmParas) {
            LOGGER.error("fillObjInstance failed,alarmParas is null");
            return strFormat;
        }
        String strOutput = strFormat;
        int i = BEGIN_INDEX;

        // Each parameter replaces its 1-based placeholder, so format $1$/$2$ with parameters 1 and
        // 3 gives 1/3; $1$ does not match inside $10$, so ten or more parameters still substitute
        // correctly.
        for (String alarmPara : alarmParas) {
            strOutput = replaceValue(strOutput, alarmPara, i);
            i++;
        }
        // Placeholders with no matching parameter, and the ENUM or PortName tokens, are left for
        // getSpecialFormat.
        return getSpecialFormat(devID, alarmParas, strOutput);
    }

    /**
     * 将告警字符串构造成扩展参数的数组
     * 
     * @param strDetail
     *            strDetail
     * @param alarmParas
     *            alarmParas
     */
    private void generalVctByString(String strDetail, List<String> alarmParas) {
        if (strDetail.isEmpty()) {
            return;
        }
        // Each comma-separated item contributes exactly one entry so positions match placeholder
        // numbers: Chassis=1,Slot=3,X gives 1, 3 and an empty string; an item like a=b=c or a=
        // also gives an empty string.
        String[] array = strDetail.split(SEPARATOR_MARK);
        for (Object obj : array) {
            String strItem = (String) obj;
            String[] item = strItem.split(EQUAL_MARK);
            if (ITEM_NUM_TWO == item.length) {
                alarmParas.add(item[1]);
            } else {
                alarmParas.add("");
            }
        }
    }

    private Boolean getAlmInfoByCSN(AsnIntList iCsnlst, int iUserID, Task task, AsnSvrToCltQryRespStruct pAsnRsp) {
        AsnCltToSvrSuperaddQryReqStruct pAsnReq = new AsnCltToSvrSuperaddQryReqStruct();
        // The query carries the request's user ID and a zero window handle.
        pAsnReq.ulUserID = BigInteger.valueOf(iUserID);
        pAsnReq.ulWinHandle = BigInteger.valueOf(0);
        // An empty or null CSN list sends nothing and reports success, leaving pAsnRsp as freshly
        // constructed.
        if (CollectionUtils.isEmpty(iCsnlst)) {
            LOGGER.error("AlarmSupressTask getAlmInfoByCSN failed, iCsnlst is null");
            return true;
        }
        // The index list is created only if the request struct has not already allocated one.
        if (null == pAsnReq.lstIndex) {
            pAsnReq.lstIndex = new ASNULList();
        }
        for (Object obj : iCsnlst) {
            pAsnReq.lstIndex.add((BigInteger) obj);
        }
        try {
            // A send failure is logged and false is returned, so the caller reports a failure for
            // that element.
            sendSyncMessage('8', (byte) 1, 2070, pAsnReq, pAsnRsp);
        } catch (VMFException e) {
            LOGGER.error(e.getErrorMessage());
            return false;
        }
        return true;
    }

    /**
     * 获取objType
     * 
     * @param item
     *            AsnSvrToCltFaultRptStrc
     * @return ObjType
     */
    private int getObjType(AsnSvrToCltFaultRptStrc item) {
        // 获取ObjectType
        AsnSvrToCltFaultRptStrcSeqOf addInfoLst = item.addiInfoList;
        // Returns -1 when there is no additional info or no ObjectType column with a value; that
        // -1 then becomes part of the format lookup key.
        if (null == addInfoLst) {
            LOGGER.error("addInfoLst is null");
            return -1;
        }
        // The first matching column wins, decoded with Integer.decode, so both decimal and 0x hex
        // values parse.
        for (Object obj : addInfoLst) {
            AsnAddiInfo addiInfo = (AsnAddiInfo) obj;
            String columnName = new String(addiInfo.columnName, StandardCharsets.UTF_8);
            if (OBJ_TYPE_COL_NAME.equals(columnName) && null != addiInfo.value) {
                return Integer.decode(new String(addiInfo.value, StandardCharsets.UTF_8));
            }
        }
        return -1;
    }

    /***
     * 特殊格式化(端口与枚举型)
     * 
     * @param devID
     *            devID
     * @param alarmParas
     *            alarmParas
     * @param strOutput
     *            strOutput
     * @return 转义后的字符串
     */
    private String getSpecialFormat(Integer devID, List<String> alarmParas, String strOutput) {
        // An empty string has no tokens to resolve and is returned as is.
        if (strOutput.isEmpty()){
            return strOutput;
        }

        int iPosOfEnum = strOutput.indexOf(ENUM_FLAG);
        // ENUM is checked first and returns, so port formatting runs only when the string contains
        // no ENUM text. The loop resolves one token per pass until no ENUM text remains or a pass
        // changes nothing.
        if (iPosOfEnum >= 0) {
            String str = strOutput;
            while (str.contains(ENUM_FLAG)) {
                String next = genEnumFormat(alarmParas, str);
                // 无法继续转义时停止，避免死循环
                if (next.equals(str)) {
                    break;
                }
                str = next;
            }
            return str;
        }

        int iPosOfPort = strOutput.indexOf(PORT_FLAG);
        if (iPosOfPort >= 0) {
            return genPortFormat(devID, alarmParas, strOutput);
        }
        return strOutput;

    }

    /***
     * 用真实参数替换掉占位符号
     * 
     * @param strFormat
     *            strFormat
     * @param strAlarmPara
     *            strAlarmPara
     * @param index
     *            index
     * @return 转义后的字符串
     */
    private String replaceValue(String strFormat, String strAlarmPara, int index) {
        // Builds the numbered placeholder, so index 2 gives $2$, and replaces every occurrence of
        // it.
        String vbIndexWraped = WRAP_MASK + index + WRAP_MASK;
        return strFormat.replace(vbIndexWraped, strAlarmPara);
    }

    /** 发送同步消息 */
    private void sendSyncMessage(char procID, byte taskMgrID, int cmdCode, AsnCltToSvrSuperaddQryReqStruct req,
            AsnSvrToCltQryRespStruct rsp) throws VMFException {
        // A new session is opened per call; any nonzero return becomes a VMFException carrying the
        // same code that executeTask reports for a failed query.
        IMessageSession session = new MdpSessionImpl();
        int ret = session.sendSyncMessage(procID, taskMgrID, cmdCode, req, rsp);
        if (0 == ret) {
            return;
        } else {
            throw new VMFException(1107498880,
                    "send sync message error.");
        }
    }
}
