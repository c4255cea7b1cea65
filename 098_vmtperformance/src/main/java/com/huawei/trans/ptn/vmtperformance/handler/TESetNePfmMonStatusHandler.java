/*
 * Applies a request that enables or disables performance monitoring for the listed board-level
 * monitored objects on each network element, and reports the outcome. handleRequestImpl runs the
 * steps in a fixed order: it sets up the progress bar, and decode turns the request into TEUspPfm
 * change records in a Context. sendConfig then pushes those records to each device through NETCONF
 * edit-config merges, encode marks the objects the user may not change, and writeOperLog writes
 * one operation log entry per element. decode fills the authorization cache and the denied-object
 * list that encode later reads, so decode must run first. Progress moves through the shared
 * curProcess field: 10 after decoding, one share per device deployment, then 100.
 */
package com.huawei.trans.ptn.vmtperformance.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsMonObj;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsMonObjReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsMonObjRsp;
import com.huawei.trans.ptn.vmtperformance.impl.common.PerfomInterResourceMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.TEUspPfm;
import com.huawei.trans.ptn.vmtperformance.model.TEUspPfmMonitor;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.trans.ptn.vmtperformance.thrcrs.TEPfmMoSvr;
import com.huawei.trans.ptn.vmtperformance.thrcrs.po.TEPfmMonTemplate;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.device.DefaultNetconfDeployer;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Per-request state is held in instance fields and rebuilt in decode, so each handleRequestImpl
 * call replaces what the previous call left there.
 */
public class TESetNePfmMonStatusHandler extends TEWNEMgrHandler {

    /**
     * Each monitor entry is cloned once with this task name and once with PERIOD_24H_STR, so every
     * indicator/object pair yields two entries.
     */
    private static final String PERIOD_15M_STR = "sdh_15minute_default";

    private static final String PERIOD_24H_STR = "sdh_24hour_default";

    private static final String MONITOR_ENABLE_STR = "Enable";

    private static final String MONITOR_DISABLE_STR = "Disable";

    private static final org.slf4j.Logger LOGGER = LoggerFactory
            .getLogger(TESetNePfmMonStatusHandler.class);

    /**
     * Batch size counted in indicator/object pairs, not entries. Because each pair adds two
     * entries, a batch holds up to 100 monitor entries. For example, 3 indicators × 20 objects =
     * 60 pairs gives batch 0 for pairs 0–49 and batch 1 for pairs 50–59.
     */
    private static final int MAX_MOSIZE = 50;

    /**
     * Templates with this status are skipped in handleResult. When tmpID is 1, decodeIndicators
     * gives every SDH indicator this status.
     */
    private static final int MON_NOCHANGES = 2;

    /**
     * encode writes this value into the result code of each object the user is not authorized for.
     */
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;

    private Task task;

    private int userID;

    /**
     * Created in initProgressBar before decode, encode and the deployers send progress through it.
     */
    private TETaskProgressMgr progressBar = null;

    /**
     * Shared with the nested NetconfDeployer, which adds processUnit after each deployment.
     */
    private int curProcess; // current process

    /**
     * Set in TEPfmMonStatusService.modify from the number of nesting contexts, before any deployer
     * runs.
     */
    private int processUnit;

    public TESetNePfmMonStatusHandler(Task task) {
        this.task = task;
    }

    /**
     * Written only by decode. Each batch MO maps to the full monitored-object list of its element,
     * so several batches of one element share the same list instance.
     */
    private Map<TEUspPfm, List<AsnPfmBsMonObj>> mo_to_monobj = new HashMap<TEUspPfm, List<AsnPfmBsMonObj>>();

    /**
     * Caches one authorization answer per element ID, so the authorize service is called at most
     * once per element per request.
     */
    private Map<Integer, Boolean> authorizedNEMap = null;

    /**
     * Gathers every monitored object whose element failed authorization, including repeats served
     * from the cache. encode reports each of them.
     */
    private List<AsnPfmBsMonObj> authorizedFailMonObjList = null;

    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {

        AsnPfmSetBsMonObjReq req = (AsnPfmSetBsMonObjReq) qReq;

        AsnPfmSetBsMonObjRsp rsp = (AsnPfmSetBsMonObjRsp) qRsp;
        // Must come first, because decode and the deployers call progressBar.sendProgress.
        initProgressBar(req.misID.intValue(), task);
        userID = req.userID.intValue();
        Context context = new Context();
        // decode fills the context and the authorization state that sendConfig and encode depend
        // on.
        decode(req, context);
        sendConfig(context);
        encode(rsp, context);
        // Denied objects are the same instances held in req.objList, so the failure marks set by
        // encode travel back in this list.
        rsp.objList = req.objList;
        /* 写操作日志 */
        writeOperLog(req, rsp);
        return 0;
    }

    private void writeOperLog(AsnPfmSetBsMonObjReq req, AsnPfmSetBsMonObjRsp rsp) {
        // Unlike decodeMonObjs, filtRequest groups every requested object, so unauthorized objects
        // also appear in the log.
        Map<Integer, List<AsnPfmBsMonObj>> resultMap = new HashMap<Integer, List<AsnPfmBsMonObj>>();

        filtRequest(req, resultMap);

        for (Integer neID : resultMap.keySet()) {
            // devName and operIP are reassigned for each object, but only the values from the last
            // object of the element reach the log call.
            String devName = null;
            String operIP = null;
            int iReturn = 0;
            int result = 0;
            StringBuilder logDetailInfo = new StringBuilder();
            String status = PerfomInterResourceMgr.getInstance().getRes(
                    "PERFORM_OPERATE_LOG_BOARD_HEAD");
            logDetailInfo.append(status);
            for (Object mon : resultMap.get(neID)) {
                AsnPfmBsMonObj motime = (AsnPfmBsMonObj) mon;

                DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neID);
                // 设备名称
                devName = devInfo.getDevName();
                // 客户端IP
                operIP = GetTerminalIP.getOperatorTerminalIP(task);
                int slotID = motime.objID.monObjID.slotID.intValue();
                // 如果没有slot
                if (slotID == 0) {
                    status = PerfomInterResourceMgr.getInstance().getRes(
                            "PERFORM_OPERATE_LOG_ALL_BOARD");
                    logDetailInfo.append(status);
                } else {
                    int cptype = motime.objID.monObjID.cpType.intValue();
                    String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                            neID, cptype);

                    // Builds text such as "shelf1-3-<board type>," for slot 3 on shelf 1. The
                    // shelf number comes from the element's slot layout.
                    int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);

                    String strBoard = "shelf" + shelfID + "-" + slotID + "-" + boardTypeName;
                    logDetailInfo.append(strBoard + ",");
                }

                // The failure text is appended inside the per-object loop, so the reason and code
                // repeat once for each object of the element.
                if (!rsp.result.isSuccess) {
                    // Result is 2 only when the overall response failed, otherwise it stays 0.
                    // iReturn carries the response return code.
                    result = 2;
                    // 从响应结果中获取错误码
                    iReturn = rsp.result.retCode.intValue();
                    if (rsp.result.reason != null) {
                        logDetailInfo.append(ResConstants.SEMICOLON);
                        logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorinfo"));
                        logDetailInfo.append(new String(rsp.result.reason));
                        // 错误码信息
                        logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorcode"));
                        logDetailInfo.append(rsp.result.retCode.intValue());
                    }
                }
            }
            // Replaces a missing terminal IP with an empty string before it is passed to WriteLog.
            if (operIP == null)
                operIP = "";
            // 打印操作日志
            WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task),
                    task.getMsg().getCmdCode(), iReturn, result, operIP, 0, 0, devName,
                    logDetailInfo.toString());
        }
    }

    private void filtRequest(AsnPfmSetBsMonObjReq req, Map<Integer, List<AsnPfmBsMonObj>> resultMap) {
        // Groups objects by element ID in request order, creating each element's list on its first
        // object.
        int size = req.objList.size();
        for (int i = 0; i < size; i++) {
            AsnPfmBsMonObj monObj = (AsnPfmBsMonObj) req.objList.get(i);
            Integer neID = monObj.objID.monObjID.neID.intValue();
            if (resultMap.containsKey(neID)) {
                resultMap.get(neID).add(monObj);
            } else {
                List<AsnPfmBsMonObj> listObj = new ArrayList<AsnPfmBsMonObj>();
                listObj.add(monObj);
                resultMap.put(neID, listObj);
            }
        }
    }

    private void initProgressBar(int missionID, Task task) {
        progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        // Registers the task so a cancel request for this mission ID reaches the progress manager.
        progressBar.registerProgressCancel(task, missionID);
    }

    private void decode(AsnPfmSetBsMonObjReq req, Context context) {
        // The caches are reset before decodeMonObjs, because checkAuthority reads and writes them
        // while the objects are grouped.
        authorizedNEMap = new HashMap<Integer, Boolean>();
        authorizedFailMonObjList = new ArrayList<AsnPfmBsMonObj>();
        Map<String, TEPfmMonTemplate> indicatorMap = decodeIndicators(req);

        Map<Integer, List<AsnPfmBsMonObj>> monObjMap = decodeMonObjs(req);
        // With no indicators (for example, a template query that failed or found nothing) or no
        // authorized objects, no change records are added. The method returns before reporting 10%
        // progress.
        if (indicatorMap.isEmpty() || monObjMap.isEmpty()) {
            LOGGER.warn("no any indicator be set!");
            return;
        }
        for (Iterator<Integer> neIDs = monObjMap.keySet().iterator(); neIDs.hasNext();) {
            int neID = neIDs.next();
            // The product version selects whether a position is written for slot-specific objects
            // further down.
            String devProductVersion = TEDeviceCache.getInstance().getDevice(neID)
                    .getDevProductVersion();
            IMOChangeRecord<TEUspPfm> monitorModulesRd = context.addChangeRecord(TEUspPfm.class);
            TEUspPfm monitorModules = null;
            int count = 0;
            List<TEUspPfmMonitor> monitorModuleList = null;
            // Indicator order follows the HashMap key set, so it has no fixed order. count runs
            // across all indicator/object pairs of one element and restarts at 0 for the next
            // element.
            List<String> indicators = new ArrayList<String>(indicatorMap.keySet());
            int len = indicators.size();
            for (int i = 0; i < len; i++) {
                for (AsnPfmBsMonObj obj : monObjMap.get(neID)) {
                    int slotID = obj.objID.monObjID.slotID.intValue();
                    // A new batch MO and entry list start every MAX_MOSIZE pairs: at counts 0, 50,
                    // 100 and so on.
                    if (count % MAX_MOSIZE == 0) {
                        monitorModuleList = new ArrayList<TEUspPfmMonitor>();
                        monitorModules = new TEUspPfm();
                    }
                    String indicator = indicators.get(i);
                    IMOChangeRecord<TEUspPfmMonitor> recorder = context
                            .addChangeRecord(TEUspPfmMonitor.class);
                    TEUspPfmMonitor pfmMonObj = new TEUspPfmMonitor();
                    pfmMonObj.setDevID(neID);
                    pfmMonObj.setIndicatorName(indicator);
                    // Only status 0 gives Disable. Any other value gives Enable, including the
                    // MON_NOCHANGES status set on the tmpID 1 path.
                    pfmMonObj
                            .setMonitorState(indicatorMap.get(indicator).getMonitorStatus() == 0 ? MONITOR_DISABLE_STR
                                    : MONITOR_ENABLE_STR);
                    // Joins the four parts into a version string and compares it with the device
                    // version using String.compareTo, which is lexicographic, not numeric. A
                    // position is set only at or above that string and for a nonzero slot.
                    if (StringUtil
                            .concatStringWithDot("5", "111", "03", "50")
                            .compareTo(devProductVersion) <= 0 && slotID > 0) {
                        pfmMonObj.setPosition(getHexNumber(slotID));
                    }
                    // Cloning gives each period its own entry, so setting the task name does not
                    // change the other period's copy.
                    TEUspPfmMonitor tempPfmThrObj = (TEUspPfmMonitor) pfmMonObj.clone();
                    tempPfmThrObj.setTaskName(PERIOD_15M_STR);
                    // The modify record names only the fields to send. monitorState is always
                    // listed, and position is listed only under the same version and slot
                    // condition.
                    recorder.addModify(tempPfmThrObj, Arrays.asList("monitorState"));
                    if (StringUtil.concatStringWithDot("5", "111", "03", "50").compareTo(
                            devProductVersion) <= 0
                            && slotID > 0) {
                        recorder.addModify(tempPfmThrObj, Arrays.asList("position"));
                    }
                    if (monitorModuleList != null) {
                        monitorModuleList.add(tempPfmThrObj);
                    }
                    tempPfmThrObj = (TEUspPfmMonitor) pfmMonObj.clone();
                    tempPfmThrObj.setTaskName(PERIOD_24H_STR);
                    recorder.addModify(tempPfmThrObj, Arrays.asList("monitorState"));
                    if (StringUtil.concatStringWithDot("5", "111", "03", "50").compareTo(
                            devProductVersion) <= 0
                            && slotID > 0) {
                        recorder.addModify(tempPfmThrObj, Arrays.asList("position"));
                    }
                    if (monitorModuleList != null) {
                        monitorModuleList.add(tempPfmThrObj);
                    }
                    // The batch MO is registered only on the first pair of the batch. Its entry
                    // list is attached by reference, so entries added by later pairs still reach
                    // the same MO. For example, count 0 registers batch 0 and count 50 registers
                    // batch 1.
                    if (count % MAX_MOSIZE == 0 && null != monitorModules) {
                        monitorModules.setDevID(neID);
                        monitorModules.setBatchNumber(count / MAX_MOSIZE);
                        monitorModules.setTEUspPfmMonitor(monitorModuleList);
                        monitorModulesRd.addModify(monitorModules,
                                Arrays.asList("tEUspPfmMonitor"));
                        mo_to_monobj.put(monitorModules, monObjMap.get(neID));
                    }
                    count++;
                }
            }
        }
        // Decoding accounts for the first 10% of progress; the deployers share the next 85.
        curProcess = 10;
        progressBar.sendProgress(null, curProcess, 0, 0);
    }

    private void sendConfig(Context context) {
        // The composite service reads the TEUspPfm modifies that decode placed in the context.
        TEPfmMonStatusService service = new TEPfmMonStatusService(TEUspPfm.class);
        service.modify(context);
    }

    private void encode(AsnPfmSetBsMonObjRsp rsp, Context context) {
        // The overall result is set to success. Authorization failures are reported per object
        // rather than for the whole request.
        rsp.result.isSuccess = true;
        for (AsnPfmBsMonObj monObj : authorizedFailMonObjList) {
            monObj.objID.result.isSuccess = false;
            // Each denied object gets the no-access code in its own result.
            monObj.objID.result.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
            rsp.objList.add(monObj);
        }
        curProcess = 100;
        progressBar.sendProgress(null, curProcess, 0, 0);
    }

    /**
     * TEPfmMonStatusService class.
     * <p/>
     */
    private class TEPfmMonStatusService extends AbstractCompositeService<TEUspPfm> {

        /**
         * Constructor
         * 
         * @param moClazz
         *            TEUspPfm Class
         */
        public TEPfmMonStatusService(Class<TEUspPfm> moClazz) {
            // The MO class tells the base service which change record in the context to read.
            super(moClazz);
        }

        /**
         * modify method
         * 
         * @param context
         *            context
         */
        public void modify(Context context) {
            // Copies the TEUspPfm modifies registered by decode, one per batch.
            List<TEUspPfm> mos = new ArrayList<TEUspPfm>(context.getChangeRecord(getMoClass())
                    .getModifies());
            List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
            for (NestingContext netstContext : nestingContexts) {
                // The changes go to the devices only; setUpdateDB(false) means no database update
                // is requested for these contexts.
                netstContext.setUpdateDB(false);
                // Replaces the default deployer with NetconfDeployer using autoCommit false, so
                // its commit and rollback branches are not taken from here.
                netstContext.registryDataSource(INetconfDeployer.class.getName(),
                        new NetconfDeployer(netstContext.getDevID(), false, netstContext));
            }
            // Must be computed before sending, since each deployer adds processUnit when it
            // finishes.
            processUnit = caculateProcessUnit(nestingContexts);
            sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        }

        /**
         * NetconfDeployer class
         * <p/>
         */
        private class NetconfDeployer extends DefaultNetconfDeployer {
            /**
             * Opened at the start of each merge call and closed in its finally block, so it is
             * null between calls.
             */
            private INetconfClient client;

            private int devID;

            private boolean autoCommit;

            public NetconfDeployer(int devID, boolean autoCommit, Context ctx) {
                super(devID, autoCommit, ctx);
                this.devID = devID;
                this.autoCommit = autoCommit;
            }

            @Override
            public void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> features)
                    throws VMFException, DeviceOperationException {

                // Checked only when assertions are enabled; otherwise a missing context fails
                // later in encode.
                assert (getContext() != null) : "didn't add Context";

                if (CollectionUtils.isEmpty(features)) {
                    return;
                }
                // Encodes the requested features into XML messages grouped by VR ID. An empty map
                // means there is nothing to send.
                Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(features);
                if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
                    return;
                }

                try {
                    client = getNetconfClient(devID);
                    for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
                        // The client's VR ID is switched before sending that group's messages.
                        client.setVrID(vrGroupXmlEntry.getKey().intValue());
                        for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                            // Each message is merged into the RDB target with test-then-set and
                            // continue-on-error options. The first reply that is not OK still
                            // stops the loop by throwing.
                            EditConfigArg arg = new EditConfigArg(TargetType.RDB,
                                    OperationType.MERGE, ErrorOperationType.CONTINUE_ON_ERROR,
                                    TestOperationType.TEST_THEN_SET, reqMsg.getContent(),
                                    reqMsg.getLogContent());
                            RpcReplyLogFilterSetter.addDispAllFilter(arg);
                            IRpcReply reply = client.editConfig(arg);
                            if (!reply.isOK()) {
                                throw new DeviceOperationException(devID, reply);
                            }
                        }
                    }
                    if (autoCommit) {
                        commit();
                    }
                } catch (NetconfException e) {
                    // Wraps the NETCONF error, keeping its error code, into the framework's
                    // operation exception.
                    throw new NetconfOperationException(e.getErrorCode(), e);
                } finally {
                    // Runs on success or failure, so progress advances once per deployment even
                    // when a device rejects the change.
                    closeClient();
                    curProcess = curProcess + processUnit;
                    progressBar.sendProgress(null, curProcess, 0, 0);
                }
            }

            @Override
            public void mergeForFamework(Map<String, Collection<Class<? extends VmfMO>>> features)
                    throws VMFException {

                assert (getContext() != null) : "didn't add Context";

                if (CollectionUtils.isEmpty(features)) {
                    return;
                }
                Map<Integer, List<ReqMsg>> vrGroupXmlMap = encodeForFramework(features);
                if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
                    return;
                }
                // Marks that every message was accepted, so rollback runs only for a failed
                // deployment with auto-commit enabled.
                boolean success = false;
                try {
                    try {
                        client = getNetconfClient(devID);

                        for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
                            client.setVrID(vrGroupXmlEntry.getKey().intValue());
                            for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                                EditConfigArg arg = new EditConfigArg(TargetType.RDB,
                                        OperationType.MERGE, ErrorOperationType.CONTINUE_ON_ERROR,
                                        TestOperationType.TEST_THEN_SET, reqMsg.getContent(),
                                        reqMsg.getLogContent());
                                RpcReplyLogFilterSetter.addDispAllFilter(arg);
                                IRpcReply reply = client.editConfig(arg);
                                if (!reply.isOK()) {
                                    throw new DeviceOperationException(devID, reply);
                                }
                            }
                        }
                        if (autoCommit) {
                            commit();
                        }
                        success = true;
                    } catch (NetconfException e) {
                        throw new NetconfOperationException(e.getErrorCode(), e);
                    }
                } finally {
                    // With autoCommit false, as set in modify, no rollback is attempted here.
                    if (autoCommit && !success) {
                        rollback();
                    }
                    closeClient();
                    curProcess = curProcess + processUnit;
                    progressBar.sendProgress(null, curProcess, 0, 0);
                }
            }

            private void closeClient() {
                // Setting the field to null afterwards stops a second close when closeClient is
                // called again.
                if (null != client) {
                    client.close();
                    client = null;
                }
            }

        }

    }

    /**
     * processUnit
     * 
     * @param contexts
     * @return progress share of each nesting context
     */
    private int caculateProcessUnit(List<NestingContext> contexts) {
        // Decoding takes 10% and encode sets 100%, leaving 85% for the deployments. Integer
        // division can leave a gap: 3 contexts get 28 each, so progress reaches 94, not 95, before
        // encode.
        int totalProcess = 85;
        int result = totalProcess;
        // With no contexts the whole 85 is returned, avoiding division by zero.
        if (!contexts.isEmpty()) {
            result = totalProcess / contexts.size();
        }
        return result;
    }

    /**
     * Decode indicators
     * 
     * @param req
     *            AsnPfmSetBsMonObjReq
     */
    private Map<String, TEPfmMonTemplate> decodeIndicators(AsnPfmSetBsMonObjReq req) {
        Map<String, TEPfmMonTemplate> result = new HashMap<String, TEPfmMonTemplate>();
        // Template ID 1 selects every SDH indicator without a database lookup.
        if (null != req && null != req.tmpID && null != req.tmpID.tmpID
                && req.tmpID.tmpID.intValue() == 1) {
            Collection<IndicatorData> inds = IndicatorParser.getAllSdhIndicators();
            for (IndicatorData ind : inds) {
                String indicator = ind.getInidcatorshortenedName();
                // Indicators sharing a shortened name overwrite one another, so the last one read
                // wins.
                if (result.keySet().contains(indicator)) {
                    LOGGER.warn("duplicate indicator: " + indicator
                            + ", old template will be replaced!");
                }
                TEPfmMonTemplate obj = new TEPfmMonTemplate();
                obj.setMonitorStatus(MON_NOCHANGES);
                result.put(indicator, obj);
            }
            return result;
        }

        // Any other template is looked up by ID and name. A null ID or name leaves that field
        // unset on the query object.
        TEPfmMonTemplate template = new TEPfmMonTemplate();
        if (null != req && null != req.tmpID) {
            if (null != req.tmpID.tmpID) {
                template.setTemplateID(req.tmpID.tmpID.intValue());
            }
            if (null != req.tmpID.tmpName) {
                template.setTemplateName(new String(req.tmpID.tmpName));
            }
        }

        Result<List<TEPfmMonTemplate>> dbResult = TEPfmMoSvr.getInstance()
                .getPfmThrTemplateByFields(template, Arrays.asList("templateID", "templateName"));
        handleResult(result, dbResult);
        return result;
    }

    /**
     * handle result
     * 
     * @param result
     * @param dbResult
     */
    private void handleResult(Map<String, TEPfmMonTemplate> result,
            Result<List<TEPfmMonTemplate>> dbResult) {
        // A failed or empty query leaves the map empty, which makes decode stop without creating
        // change records.
        if (!dbResult.isSucess() || dbResult.getResultObj().isEmpty()) {
            return;
        }
        for (TEPfmMonTemplate obj : dbResult.getResultObj()) {
            // A template marked as no change contributes no indicators.
            if (obj.getMonitorStatus() == MON_NOCHANGES) {
                continue;
            }
            // Each template's main and sub type expand into indicator names. When two templates
            // share an indicator, the later template replaces the earlier one.
            List<String> indicatorList = IndicatorParser.getIndicators(obj.getMainType(),
                    obj.getSubType());
            for (String indicator : indicatorList) {
                if (result.keySet().contains(indicator)) {
                    LOGGER.warn("duplicate indicator: " + indicator
                            + ", old template will be replaced!");
                }
                result.put(indicator, obj);
            }
        }
    }

    /**
     * Decode monitored objects
     * 
     * @param req
     *            AsnPfmSetBsMonObjReq
     */
    private Map<Integer, List<AsnPfmBsMonObj>> decodeMonObjs(AsnPfmSetBsMonObjReq req) {
        // 处理一次的时候同一个网元的请求一块发送
        Map<Integer, List<AsnPfmBsMonObj>> result = new HashMap<Integer, List<AsnPfmBsMonObj>>();
        int size = req.objList.size();
        for (int i = 0; i < size; i++) {
            AsnPfmBsMonObj monObj = (AsnPfmBsMonObj) req.objList.get(i);
            // Unauthorized objects are left out here; checkAuthority has already recorded them for
            // encode.
            if (!checkAuthority(req.userID.intValue(), monObj))
                continue;
            Integer neID = monObj.objID.monObjID.neID.intValue();
            if (result.containsKey(neID)) {
                result.get(neID).add(monObj);
            } else {
                List<AsnPfmBsMonObj> listObj = new ArrayList<AsnPfmBsMonObj>();
                listObj.add(monObj);
                result.put(neID, listObj);
            }

        }
        return result;
    }

    /**
     * return authorized result
     * 
     * @param userID
     *            user ID
     * @param monObj
     *            AsnPfmBsMonObj
     * @return boolean value
     */
    private boolean checkAuthority(int userID, AsnPfmBsMonObj monObj) {
        int neID = monObj.objID.monObjID.neID.intValue();
        // A cached answer is reused, but a denied object is still added to the failure list, so
        // every object of a denied element is reported.
        Boolean authorizeResult = authorizedNEMap.get(neID);
        if (null != authorizeResult) {
            if (!authorizeResult) {
                authorizedFailMonObjList.add(monObj);
            }
            return authorizeResult;
        }
        IOperCmdService authoritor = TEServiceCenter.getIOperCmdService();
        int cmdID = 2101280;
        // The check uses the request's token for this element; the user ID argument is not passed
        // to the service.
        Result<Boolean> result = authoritor.authorize(task.getMsg().mheader.getTokenString(), neID,
                cmdID, true);
        boolean hasAuthority = hasAuthority(result);
        if (!hasAuthority) {
            authorizedFailMonObjList.add(monObj);
        }
        authorizedNEMap.put(neID, hasAuthority);
        return hasAuthority;
    }

    /**
     * hasAuthority
     * 
     * @param result
     * @return true only if authorization succeeded and granted access
     */
    private boolean hasAuthority(Result<Boolean> result) {
        // A failed call or a null answer counts as no authority.
        if (result.isFailed() || null == result.getResultObj()) {
            return false;
        }
        return result.getResultObj().booleanValue();
    }

    /**
     * 返回slotID的十六进制后接"FFFF"所表示的数值, 如0:0xFFFF, 1:0x1FFFF, 15:0xFFFFF,
     * 17:0x11FFFF etc.
     */
    private long getHexNumber(int slotID) {
        // Example: slot 10 gives "a" + "FFFF" = 0xAFFFF = 720895.
        StringBuffer b = new StringBuffer();
        b.append(Integer.toHexString(Integer.parseInt(String.valueOf(slotID)))).append("FFFF");
        String hexString = b.toString();

        // Integer.parseInt limits the result to the int range, so a slot above 0x7FFF (32767)
        // makes it throw NumberFormatException. decode calls this only for slots above 0.
        long hexNumber = Long.valueOf(Integer.parseInt(hexString, 16));
        return hexNumber;
    }
}
