/*
 * Runs an alarm configuration set request as a task: it reports progress, has the subclass decode
 * the request into change records, pushes the Fm changes to each device over NETCONF, and writes
 * one operation log entry per NE. Subclasses supply request parsing through decode, getSetMO,
 * getNEList, getAlarmName and getAlmProgress, while getSupportAlarmList asks a device which alarm
 * names it supports. One Context carries the change records from decode to TEPfmMonStatusService,
 * which splits them into nesting contexts, each deployed by its own NetconfDeployer. curProcess,
 * processUnit and progressBar are shared with those inner classes, which advance the progress bar
 * as each deployment finishes.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.intersender.util.AlarmInterLog;
import com.huawei.core.alarm.intersender.util.AlarmInterResourceMgr;
import com.huawei.core.alarm.overqx.mo.Fm;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAlmProgress;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBrdAttrSetRetSeqOf;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlot;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DefaultNetconfDeployer;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.fm.model.Alarmlevel;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base task for setting alarm configuration on devices.
 * The main logic is:
 * decode the request -- send the configuration to the devices -- write the operation log
 * @param <ReqAsnType> ASN type of the request
 */
public abstract class AlarmCfgSetTask<ReqAsnType extends FStruct> extends
        AbstractQTask<ReqAsnType, AsnBrdAttrSetRetSeqOf> {
    private static final Logger logger = LoggerFactory.getLogger(AlarmCfgSetTask.class);

    /**
     * Maximum number of AlarmCfg entries that a subclass puts into one Fm batch; batch numbers are
     * derived by dividing a running count by it.
     */
    static final int packetSize = 100;
    /**
     * Stays null when the request carries no progress structure, and every progress send is then
     * skipped.
     */
    private TETaskProgressMgr progressBar = null;
    /**
     * Percent shown on the progress bar: 10 after start, raised by processUnit after each deployer
     * merge, then set to 100 at the end.
     */
    private int curProcess;
    /**
     * Percent added per finished deployment; set in TEPfmMonStatusService.modify to 85 divided by
     * the number of nesting contexts.
     */
    private int processUnit;

    /**
     * decode must fill the Context before sendConfig reads its Fm modifies, and the per-NE logs
     * are written only after sending has returned.
     */
    @Override
    protected void executeTask(ReqAsnType req, AsnBrdAttrSetRetSeqOf rsp, Task task) {
        logger.info("AlarmCfgSetTask start.");
        AsnAlmProgress progress = getAlmProgress(req);
        int processUnit = 80;
        if (null != progress) {
            // The progress bar is bound to the request's mission ID and starts at 10 percent.
            initProgressBar(progress.missionId.intValue(), task);
            this.curProcess = 10;
            this.progressBar.sendProgress(null, this.curProcess, 0, 0);
            if (this.getNEList(req).size() > 0) {
                processUnit = processUnit / this.getNEList(req).size();
            }
        }
        // A fresh Context per run keeps change records from earlier runs out of this deployment.
        Context context = new Context();
        decode(req, context);
        sendConfig(context);
        Map<Integer, List<AsnNESlot>> resultMap = getNEList(req);
        for (Map.Entry<Integer, List<AsnNESlot>> resultMapEntry : resultMap.entrySet()) {
            int neID = resultMapEntry.getKey().intValue();
            int iReturn = 0;
            StringBuilder logDetailInfo = new StringBuilder();
            // Each NE's detail text starts with the board-scope resource text and a colon,
            // followed by its boards.
            String status = AlarmInterResourceMgr.getInstance().getRes("ALM_INVERSE_BOARD");
            logDetailInfo.append(status + ":");
            String operateObject = "";
            // If the NE name lookup throws, the error is logged and the entry is written with an
            // empty operate object.
            try {
                operateObject = TEServiceCenter.getTENEListIF().getNE(neID).getNEName();
            } catch (Exception e) {
                logger.error("Fail get ne name", e);
            }
            List<AsnNESlot> slotList = resultMapEntry.getValue();

            for (Object obj : slotList) {
                AsnNESlot slot = (AsnNESlot) obj;
                int slotID = slot.slotID.intValue();
                // Slot 0 stands for all boards: the all-boards resource text is appended instead
                // of a board description.
                if (slotID == 0) {
                    status = AlarmInterResourceMgr.getInstance().getRes("ALM_INVERSE_ALL_BOARD");
                    logDetailInfo.append(status);
                    continue;
                }
                int cptype = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);

                String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, cptype);
                int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
                // For example, shelf 1, slot 5 and type name X give "shelf1-5-X,", and every
                // board, the last included, ends with a comma.
                String strBoard = "shelf" + shelfID + "-" + slotID + "-" + boardTypeName;
                logDetailInfo.append(strBoard + ",");
            }
            // iReturn is never changed, so each NE's log entry gets result code 0.
            Result result = new Result(iReturn);
            AlarmInterLog.makeLog(result, task, operateObject, logDetailInfo.toString());
        }
        // The bar is set to 100 no matter how far the per-deployer steps reached.
        if (null != progress) {
            this.progressBar.sendProgress(null, 100, 0, 0);
        }

    }

    /**
     * Configuring business logic.
     */
    private void sendConfig(Context context) {
        logger.info("AlarmCfgSetTask start setConfig.");
        // A new service is built for each call; its modify reads the Fm modifies from the context
        // and deploys them.
        TEPfmMonStatusService service = new TEPfmMonStatusService(Fm.class);
        service.modify(context);
    }

    /**
     * Inner class so that it and its deployers can write the outer processUnit and curProcess and
     * reach progressBar.
     */
    private class TEPfmMonStatusService extends AbstractCompositeService<Fm> {

        public TEPfmMonStatusService(Class<Fm> moClazz) {
            super(moClazz);
        }

        @Override
        public void modify(Context context) {
            // Only the Fm modify records are read here; each nesting context is then deployed
            // through the deployer registered below.
            List<Fm> mos =
                    (List<Fm>) new ArrayList<Fm>(context.getChangeRecord(this.getMoClass()).getModifies());
            List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
            for (NestingContext netstContext : nestingContexts) {
                // Database updating is switched off for each nesting context, which also gets its
                // own NetconfDeployer bound to that context's device ID with autoCommit false.
                netstContext.setUpdateDB(false);
                netstContext.registryDataSource(INetconfDeployer.class.getName(), new NetconfDeployer(netstContext
                        .getDevID(), false, netstContext));
            }
            // Must be set before sendConfig runs the merges that add it; for example, 3 contexts
            // give 85 / 3 = 28, so progress goes 10, 38, 66, 94 and then 100.
            processUnit = caculateProcessUnit(nestingContexts);
            this.sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        }

        /**
         * @see INetconfDeployer
         */
        private class NetconfDeployer extends DefaultNetconfDeployer {
            /**
             * Device this deployer writes to; used to open the client and to build
             * DeviceOperationException.
             */
            private int devID;
            /**
             * NETCONF session held only during one merge call; closeClient closes it and resets it
             * to null.
             */
            private INetconfClient client;
            /**
             * Each instance created in modify gets false, so the commit and rollback branches do
             * not run for those.
             */
            private boolean autoCommit;

            public NetconfDeployer(int devID, boolean autoCommit, Context ctx) {
                super(devID, autoCommit, ctx);
                this.devID = devID;
                this.autoCommit = autoCommit;
            }

            /**
             * Encodes the features into messages grouped by VR ID, switches the client to each VR
             * and sends each message as a MERGE edit-config with test-then-set and
             * continue-on-error options; the first non-OK reply throws DeviceOperationException
             * and stops the remaining messages and VRs.
             */
            @Override
            public void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> features) 
            throws VMFException, DeviceOperationException {
                assert (this.getContext() != null) : "didn't add Context";
                Map<Integer, List<ReqMsg>> vrGroupXmlMap = this.encode(features);
                try {
                    client = getNetconfClient(devID);
                    for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
                        client.setVrID(vrGroupXmlEntry.getKey());
                        for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                            EditConfigArg arg =
                                    new EditConfigArg(TargetType.RDB, OperationType.MERGE,
                                            ErrorOperationType.CONTINUE_ON_ERROR, TestOperationType.TEST_THEN_SET,
                                            reqMsg.getContent(), reqMsg.getLogContent());
                            RpcReplyLogFilterSetter.addDispAllFilter(arg);
                            IRpcReply reply = client.editConfig(arg);
                            if (!reply.isOK()) {
                                throw new DeviceOperationException(devID, reply);
                            }
                        }
                    }
                    if (this.autoCommit) {
                        this.commit();
                    }
                } catch (NetconfException e) {
                    // The NETCONF error code is kept in the wrapping exception.
                    throw new NetconfOperationException(e.getErrorCode(), e);
                } finally {
                    // Runs on failure too, so the client is always closed and a failed device
                    // still advances progress by its share.
                    closeClient();
                    curProcess += processUnit;
                    if (progressBar != null) {
                        progressBar.sendProgress(null, curProcess, 0, 0);
                    }
                }
            }

            /**
             * Same sending loop as merge but encodes string-keyed features; success is set only
             * after every reply is OK and the optional commit finishes, so finally can tell
             * failure apart.
             */
            @Override
            public void mergeForFamework(Map<String, Collection<Class<? extends VmfMO>>> features) 
            throws VMFException {
                assert (this.getContext() != null) : "didn't add Context";
                Map<Integer, List<ReqMsg>> vrGroupXmlMap = this.encodeForFramework(features);
                boolean success = false;
                try {
                    try {
                        client = getNetconfClient(devID);
                        for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
                            client.setVrID(vrGroupXmlEntry.getKey());
                            for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                                EditConfigArg arg =
                                        new EditConfigArg(TargetType.RDB, OperationType.MERGE,
                                                ErrorOperationType.CONTINUE_ON_ERROR, TestOperationType.TEST_THEN_SET,
                                                reqMsg.getContent(), reqMsg.getLogContent());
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
                        throw new NetconfOperationException(e.getErrorCode(), e);
                    }
                    success = true;
                } finally {
                    // Rollback happens only on failure with autoCommit on; a VMFException from
                    // encoding is thrown before the try, so it skips this block and its progress
                    // step.
                    if (autoCommit && !success) {
                        rollback();
                    }
                    closeClient();
                    curProcess += processUnit;
                    if (progressBar != null) {
                        progressBar.sendProgress(null, curProcess, 0, 0);
                    }
                }
            }

            /**
             * The null check makes this a no-op when getNetconfClient threw before client was set,
             * and resetting to null makes a second call do nothing.
             */
            private void closeClient() {
                if (null != client) {
                    client.close();
                    client = null;
                }
            }
        }

    }

    private void initProgressBar(int missionID, Task task) {
        // One progress manager per mission and task; cancellation is registered on it for the same
        // pair.
        this.progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        this.progressBar.registerProgressCancel(task, missionID);
    }

    /**
     * An empty list gives 85; otherwise integer division drops the remainder, e.g. 4 contexts give
     * 21 each, reaching 94 before the final jump to 100.
     */
    private int caculateProcessUnit(List<NestingContext> contexts) {
        int totalProcess = 85;
        int result = 85;
        if (!contexts.isEmpty()) {
            result = totalProcess / contexts.size();
        }
        return result;
    }

    /**
     * Pick out the alarm which needs to be set from the alarm that device support.
     * @param setMOList
     *            model list baked with the alarm which should be set.
     * @param supportAlarmList
     *            alarm name list that device support.
     * @return
     *            sequence of the mo that devices support
     */
    Collection<VmfMO> filterNotSupportAlarm(Collection<VmfMO> setMOList, Collection<String> supportAlarmList) {
        // Keeps the input order and compares by getAlarmName, so a subclass's name mapping decides
        // membership.
        Collection<VmfMO> supportList = new ArrayList<VmfMO>();
        for (VmfMO mo : setMOList) {
            if (supportAlarmList.contains(getAlarmName(mo))) {
                supportList.add(mo);
            }
        }
        return supportList;
    }

    /**
     * To bake mo with corresponding configuration files.
     * @param req
     *            request configuration files.
     * @param context
     *            context of the request.
     */
    abstract void decode(ReqAsnType req, Context context);

    /**
     * To get mo which should be setting.
     * @param req
     *            request.
     * @return
     *            mo sequence.
     */
    abstract Collection<VmfMO> getSetMO(ReqAsnType req);

    /**
     * Get all the NE list.
     * @param req
     *            requesting configuration files.
     * @return
     *            A Map mapping between neID and board slot id.
     */
    abstract Map<Integer, List<AsnNESlot>> getNEList(ReqAsnType req);

    /**
     * Get name of the alarm that relative mo configured.
     * @param mo
     *            target mo
     * @return
     *            name of the alarm.
     */
    abstract String getAlarmName(VmfMO mo);

    /**
     * Get telecom structure to control progress bar.
     * @param req
     *            request.
     * @return
     *            Return telecom structure to control progress bar.
     */
    abstract AsnAlmProgress getAlmProgress(ReqAsnType req);

    /**
     * Get the alarm list that the device support.
     * @param devID
     *            the ID of the device which needs to be queried.
     * @return
     *            The alarm list that the device support When it is successful
     */
    public Result<Set<String>> getSupportAlarmList(int devID) {
        // Asks the device for its Alarmlevel entries with the alarmName and level attributes in a
        // single poll of DefaultMOService.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        Alarmlevel mo = new Alarmlevel();
        queryContext.addQueryAttributes(FeatureName.FM, mo, Arrays.asList("alarmName", "level"));
        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);
        try {
            pollService.poll();
        } catch (VMFException e) {
            logger.error("query support alarms failed");
            return new Result<Set<String>>(e.getErrorCode());
        }
        Collection<Alarmlevel> retStructs = queryContext.getQueryResult(Alarmlevel.class);
        ErrorInfo erInfo = pollService.getErrorInfo(mo);
        // A failed error check is only logged; the alarm set collected so far is still returned
        // alongside that error code.
        if (!AsnTranslatorUtil.isSuccess(erInfo)) {
            logger.error("return error!" + erInfo.toString());
        } else {
            erInfo = pollService.getErrorInfo(mo);
            if (!AsnTranslatorUtil.isSuccess(erInfo)) {
                logger.error("return error!" + erInfo.toString());
            }
        }
        // The result carries the error code from the error info together with the collected alarm
        // names.
        return new Result<Set<String>>(erInfo.getErrorCode(), getAlarmList(retStructs));
    }

    private Set<String> getAlarmList(Collection<Alarmlevel> retStructs) {
        // A HashSet collapses duplicate alarm names and keeps no order.
        Set<String> alarmList = new HashSet<String>();
        for (Alarmlevel item : retStructs) {
            alarmList.add(item.getAlarmName());
        }
        return alarmList;
    }
}
