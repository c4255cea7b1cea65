/*
 * Applies RMON event threshold and monitor-state settings for SDH path objects to a device over
 * NETCONF, then writes an operation log. executeTask first calls prepareReq, which turns the
 * request into StatisticsTask objects held in the mos field. There is one object per fixed
 * monitoring task, and each carries a TaskCustomizeInstance for every pair of object and event
 * setting. sendConfig then marks these as modified in the shared context and hands that context to
 * the inner TEPfmThrService. That service splits the context into nested contexts and deploys each
 * one through a NetconfDeployer, which sends edit-config merges. prepareReq must run before
 * sendConfig, because sendConfig reads only what mos and context already hold.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.fasn.asn_common.ems_common.AsnMonObjectID;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnRMONEventSetting;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnSetPtnRMONObjEventtSettingReq;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnSetPtnRMONObjEventtSettingRsp;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.CommonUtil;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.trans.ptn.vmtperformance.model.TaskCustomizeInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.device.DefaultNetconfDeployer;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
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

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class SetRmonSetting extends AbstractQTask<AsnSetPtnRMONObjEventtSettingReq, AsnSetPtnRMONObjEventtSettingRsp>
{
    /**
     * Filled by prepareReq and read by sendConfig, one entry per fixed task name.
     */
    List<StatisticsTask> mos = new ArrayList<StatisticsTask>();

    /**
     * Change records collected by sendConfig and passed to TEPfmThrService.modify, which reads the
     * StatisticsTask modifies back out of it.
     */
    Context context = new Context();

    /**
     * The response is marked successful only if both steps return without throwing; an exception
     * from either one means isSuccess is never set here and the log entry is skipped.
     */
    @Override
    protected void executeTask(AsnSetPtnRMONObjEventtSettingReq req, AsnSetPtnRMONObjEventtSettingRsp rsp, Task task)
    {
        prepareReq(req);
        sendConfig();
        rsp.result.isSuccess = true;

        // 日志记录
        StringBuffer des = new StringBuffer();
        // The operator terminal IP is used both as the log's device address and inside the
        // description, which is the DEVICEINFORMATION message text, then ':', then the IP.
        String deviceIP = GetTerminalIP.getOperatorTerminalIP(task);
        des.append(MessageUtil.getI18NMsg("DEVICEINFORMATION"));
        des.append(":");
        des.append(deviceIP);
        String decription = des.toString();

        // 登陆用户和命令字
        StringBuilder logDetailInfo = new StringBuilder();
        logDetailInfo.append(decription);
        // Return code and result are both fixed at 0, because this entry is only reached after the
        // configuration was sent without an exception.
        int iReturn = 0;
        int result = 0;
        WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task), task.getMsg().getCmdCode(), iReturn, result,
                deviceIP, 0, 0, "", logDetailInfo.toString());

    }

    /**
     * Lists only the properties that prepareReq actually set, so the modify record names no null
     * field. For example, a threshold string that failed isNumber leaves its value null and its
     * name out. A setting with only a detect mode and a monitor state yields just those two names.
     */
    private List<String> getPropertyNames(TaskCustomizeInstance taskCustome)
    {
        List<String> propertyNames = new ArrayList<String>();
        if (taskCustome.getHighClearValue() != null)
        {
            propertyNames.add("highClearValue");
        }
        if (taskCustome.getHighTrValue() != null)
        {
            propertyNames.add("highTrValue");
        }
        if (taskCustome.getDetectMode() != null)
        {
            propertyNames.add("detectMode");
        }
        if (taskCustome.getMonitorState() != null)
        {
            propertyNames.add("monitorState");
        }
        return propertyNames;
    }

    private void sendConfig()
    {
        // Each task is marked modified on its name and on its customized-instance collection, and
        // each of its instances on the properties that getPropertyNames returns.
        for (StatisticsTask taskMo : mos)
        {
            context.addChangeRecord(StatisticsTask.class).addModify(taskMo, new PropertyChangeItem("taskName"));
            context.addChangeRecord(StatisticsTask.class).addModify(taskMo,
                    new PropertyChangeItem("taskCustomizeInstance"));
            Collection<TaskCustomizeInstance> customInstances = taskMo.getTaskCustomizeInstance();
            for (TaskCustomizeInstance taskCustome : customInstances)
            {
                List<String> propertyNames = getPropertyNames(taskCustome);
                context.addChangeRecord(TaskCustomizeInstance.class).addModify(taskCustome, propertyNames);
            }
        }

        // The service reads the StatisticsTask modifies back out of context, so every record must
        // be added before this call.
        TEPfmThrService service = new TEPfmThrService(StatisticsTask.class);
        service.modify(context);
    }

    /**
     * Builds one StatisticsTask per fixed task name and, inside it, one TaskCustomizeInstance per
     * object and event setting. With 2 objects and 3 settings, each task gets 2 × 3 = 6 instances,
     * 24 across the four tasks. All four tasks share the same thresholds and detect mode; only the
     * monitor state differs, taken from the setting field that matches the task.
     */
    private void prepareReq(AsnSetPtnRMONObjEventtSettingReq req)
    {
        List<String> tasks = new ArrayList<String>();
        tasks.add("mon_30second_default");
        tasks.add("mon_30minute_default");
        tasks.add("mon_modifiablecycle_first");
        tasks.add("mon_modifiablecycle_second");
        for (String taskName : tasks)
        {
            StatisticsTask mo = new StatisticsTask();
            mo.setTaskName(taskName);
            int objSize = req.objs.size();
            for (int i = 0; i < objSize; i++)
            {
                AsnMonObjectID objID = (AsnMonObjectID) req.objs.get(i);
                InstancePara para = new InstancePara();
                para.neID = objID.neID.intValue();
                // Subrack and subcard are fixed at 0 and 255 for every object; only the NE and the
                // slot come from the request.
                para.subrackID = 0;
                para.subcardID = 255;
                para.slotID = objID.slotID.intValue();
                // 从NM路径上获取portID
                para.portID = BoardUtil.getSlotNo(((BigInteger) objID.lgcObjID.get(0)).intValue());
                // 保存NM路径,ne路径
                para.nmPathID = ((BigInteger) objID.lgcObjID.get(1)).intValue();
                // The NE path is derived from the NM path at lgcObjID index 1, so lgcObjID needs
                // at least two elements or get(1) throws.
                para.nePathID = CommonUtil.nmToNePathID(para.nmPathID);

                // Each object overwrites the task's devID, so with several objects the task keeps
                // the last object's neID, while each instance copies the value set for its own
                // object.
                mo.setDevID(objID.neID.intValue());
                // 实例名称
                String instanceTypeName = "rmonsdh_path";
                // The instance name is encoded once per object from its path parameters and reused
                // for every event setting of that object.
                String instanceName = InsManager.encode("rmonsdh_path", para);
                int settingSize = req.objEvtSettings.size();
                for (int j = 0; j < settingSize; j++)
                {
                    AsnPtnRMONEventSetting setting = (AsnPtnRMONEventSetting) req.objEvtSettings.get(j);
                    TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();
                    taskCustomizeInstance.setDevID(mo.getDevID());
                    taskCustomizeInstance.setInstanceTypeName(instanceTypeName);
                    taskCustomizeInstance.setInstanceName(instanceName);
                    // The event ID selects the indicator, and the threshold type selects the
                    // detect mode.
                    String indicatorName = IndicatorParser.getIndicatorName_RMON(setting.eventID.intValue());
                    taskCustomizeInstance.setIndicatorName(indicatorName);
                    String detectMode = PerformanceConst.getNeShold(setting.thrType.intValue());
                    taskCustomizeInstance.setDetectMode(detectMode);
                    // Threshold fields are turned into strings and trimmed, so surrounding spaces
                    // do not fail isNumber.
                    String highStr = new String(setting.highThr).trim();
                    if (isNumber(highStr))
                    {
                        // Long.parseLong rejects any '.', and isNumber rejects it too. A value
                        // like "1.5" therefore fails the check and is left unset.
                        long highClearValue = Long.parseLong(highStr);
                        // highThr is stored through setHighTrValue, while lowThr below is stored
                        // through setHighClearValue.
                        taskCustomizeInstance.setHighTrValue(highClearValue);
                    }
                    String lowStr = new String(setting.lowThr).trim();
                    if (isNumber(lowStr))
                    {
                        long highTrValue = Long.parseLong(lowStr);
                        taskCustomizeInstance.setHighClearValue(highTrValue);
                    }
                    // Only the monitor state depends on the task, taken from mon30s, mon30m,
                    // monPrd1 or monPrd2; the final else serves mon_modifiablecycle_second.
                    if (taskName.equals("mon_30second_default"))
                    {
                        String monitorState = PerformanceConst.getNeStatus(setting.mon30s.intValue());
                        taskCustomizeInstance.setMonitorState(monitorState);
                    }
                    else if (taskName.equals("mon_30minute_default"))
                    {
                        String monitorState = PerformanceConst.getNeStatus(setting.mon30m.intValue());
                        taskCustomizeInstance.setMonitorState(monitorState);
                    }
                    else if (taskName.equals("mon_modifiablecycle_first"))
                    {
                        String monitorState = PerformanceConst.getNeStatus(setting.monPrd1.intValue());
                        taskCustomizeInstance.setMonitorState(monitorState);
                    }
                    else
                    {
                        String monitorState = PerformanceConst.getNeStatus(setting.monPrd2.intValue());
                        taskCustomizeInstance.setMonitorState(monitorState);
                    }
                    // Each instance is added through its own one-element list, so there is one
                    // addTaskCustomizeInstance call per setting.
                    List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
                    taskCustomizeInstances.add(taskCustomizeInstance);
                    mo.addTaskCustomizeInstance(taskCustomizeInstances);
                }
            }
            mos.add(mo);
        }

    }

    /**
     * Accepts only non-empty strings made of digits. A sign, a space, a '.' or an exponent
     * returns false, and so does "", as a zero-length string.
     */
    private static boolean isNumber(String str)
    {
        if (str == null || str.length() <= 0)
        {
            return false;
        }
        char[] charArray = str.toCharArray();
        int size = charArray.length;
        for (int i = 0; i < size; i++)
        {
            // Character.isDigit also accepts non-ASCII digits, which Long.parseLong parses as
            // well. A digit run too long for a long still passes here, and parseLong then throws
            // NumberFormatException.
            if (!Character.isDigit(charArray[i]))
                return false;
        }
        return true;
    }

    /**
     * Inner service that deploys StatisticsTask change records through NETCONF.
     */
    private class TEPfmThrService extends AbstractCompositeService<StatisticsTask>
    {
        public TEPfmThrService(Class<StatisticsTask> moClazz)
        {
            super(moClazz);
        }

        /**
         * Reads the StatisticsTask modifies from the context, composes nested contexts from them,
         * prepares each one, then sends them all as a MODIFY operation.
         */
        public void modify(Context context)
        {
            List<StatisticsTask> mos = new ArrayList<StatisticsTask>(context.getChangeRecord(getMoClass()).getModifies());

            List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);

            for (NestingContext netstContext : nestingContexts)
            {
                // Each nested context has its updateDB flag turned off and gets its own deployer
                // for its device, with autoCommit false.
                netstContext.setUpdateDB(false);
                netstContext.registryDataSource(INetconfDeployer.class.getName(), new NetconfDeployer(netstContext
                        .getDevID(), false, netstContext));
            }

            sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        }

        /**
         * Deployer that sends the encoded features as edit-config merges, grouped by VR ID.
         */
        private class NetconfDeployer extends DefaultNetconfDeployer
        {

            /**
             * Opened in merge and released only by closeClient.
             */
            private INetconfClient client;

            private int devID;

            private boolean autoCommit;

            public NetconfDeployer(int devID, boolean autoCommit, Context ctx)
            {
                super(devID, autoCommit, ctx);

                this.devID = devID;
                this.autoCommit = autoCommit;
            }

            /**
             * Encodes the features into request messages keyed by VR ID, sets the client's VR for
             * each key, and sends each message as a MERGE to the RDB target with continue-on-error
             * and test-then-set. A reply that is not OK throws DeviceOperationException and stops
             * the remaining messages. Empty features or an empty encoding return before any client
             * is obtained.
             */
            public void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> features) throws VMFException,
                    DeviceOperationException
            {
                assert (getContext() != null) : "didn't add Context";

                if (CollectionUtils.isEmpty(features))
                {
                    return;
                }

                Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(features);

                if (CollectionUtils.isEmpty(vrGroupXmlMap))
                {
                    return;
                }

                boolean success = false;
                try
                {
                    client = getNetconfClient(devID);
                    for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet())
                    {
                        client.setVrID(vrGroupXmlEntry.getKey());
                        for (ReqMsg reqMsg : vrGroupXmlEntry.getValue())
                        {
                            EditConfigArg editArg = new EditConfigArg(TargetType.RDB, OperationType.MERGE,
                                    ErrorOperationType.CONTINUE_ON_ERROR, TestOperationType.TEST_THEN_SET, reqMsg
                                            .getContent(), reqMsg.getLogContent());
                            RpcReplyLogFilterSetter.addDispAllFilter(editArg);

                            IRpcReply reply = client.editConfig(editArg);
                            if (!reply.isOK())
                            {
                                throw new DeviceOperationException(devID, reply);
                            }
                        }
                    }
                    // With autoCommit false, as modify creates this deployer, this method neither
                    // commits, rolls back nor closes the client.
                    if (autoCommit)
                    {
                        commit();
                    }
                    success = true;
                }
                catch (NetconfException e)
                {
                    // NETCONF errors are rethrown as NetconfOperationException carrying the same
                    // error code.
                    throw new NetconfOperationException(e.getErrorCode(), e);
                }
                finally
                {
                    // success stays false when any edit fails, so with autoCommit on, a failed
                    // merge is rolled back before the client is closed.
                    if (autoCommit)
                    {
                        if (!success)
                        {
                            rollback();
                        }
                        closeClient();
                    }
                }
            }

            private void closeClient()
            {
                if (null != client)
                {
                    client.close();
                    client = null;
                }
            }

        }

    }

}
