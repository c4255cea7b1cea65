/*
 * Handles a request to change the monitoring state of performance instances on devices. For each
 * request entry it adjusts the monitored objects and works out, per period, whether the state
 * should change and to what. It then queries each instance's current state and collects only the
 * instances that need a change into the 15-minute and 24-hour default statistics tasks. Those
 * tasks pass through the shared taskMos list to sendConfig, which builds a change context and
 * hands it to an inner composite service whose NETCONF deployer sends edit-config merges and
 * commits them. setMonStatus is a separate path that deploys one task through the default MO
 * service.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_performance.QAsnExFailedInfo;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObj;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObjState;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmSetBsMonObjReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmSetBsMonObjRsp;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnExPfmMonObjConvert;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorService;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.model.PfmInstanceInfo;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.trans.ptn.vmtperformance.model.TaskCustomizeInstance;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DefaultNetconfDeployer;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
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
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Its only field, taskMos, carries state from the per-instance processing methods into sendConfig,
 * so successive calls on one instance share that list.
 */
public class SetMonObj extends AbstractQTask<QAsnExPfmSetBsMonObjReq, QAsnExPfmSetBsMonObjRsp>
{

    private static final Logger logger = LoggerFactory.getLogger(SetMonObj.class);

    /**
     * Tasks to deploy in the next sendConfig call. Each process method clears and refills it just
     * before calling sendConfig, so it holds at most the two tasks built for the current instance.
     */
    List<StatisticsTask> taskMos = new ArrayList<StatisticsTask>();
    
    @Override
    protected void executeTask(QAsnExPfmSetBsMonObjReq req, QAsnExPfmSetBsMonObjRsp rsp, Task task) {
        // is15min and is24hour say whether that period's state should change at all; the two
        // Enable flags give the target state when it does.
        boolean is15min         = false;//15分钟任务
        boolean is15minEnable   = false;//15分钟任务是否使能
        boolean is24hour        = false;//24小时任务
        boolean is24hourEnable  = false;//24小时任务是否使能

        // A null request is only logged, and rsp is left as it was.
        if ( null == req ) {
            logger.error("req is null.");
        } else {
            logger.debug(req.toString());
            // Each entry targets one device, filter.neID, and gets fresh 15-minute and 24-hour
            // task objects named after the default tasks. Every monitored object of the entry
            // reuses these two objects.
            for ( Object obj : req.objList ){
                QAsnExPfmMonObjState objState = (QAsnExPfmMonObjState) obj;
                StatisticsTask task_15MMo = new StatisticsTask();
                task_15MMo.setDevID(objState.filter.neID);
                task_15MMo.setTaskName("sdh_15minute_default");
                
                StatisticsTask task_24HMo = new StatisticsTask();
                task_24HMo.setDevID(objState.filter.neID);
                task_24HMo.setTaskName("sdh_24hour_default");
                // Sized to the entry's monitored objects; every converted object is added to it,
                // including device-level ones.
                List<InstancePara> paras = new ArrayList<InstancePara>(objState.filter.monObjList.size());
                List<String> pfmEventTypeNameList = null;
                
                // A non-null main type list whose first element is not 0 limits the change to the
                // indicators of those types. A null list, or a first element of 0, means all
                // indicators of each instance are considered.
                if(objState.filter.mainTypeList != null && ((Integer) objState.filter.mainTypeList.get(0)).intValue() != 0) {
                    pfmEventTypeNameList = pfmEventTypeID2Name(objState.filter.mainTypeList);
                }

                for ( Object obj1 : objState.filter.monObjList ) {
                    QAsnExPfmMonObj monObj = (QAsnExPfmMonObj) obj1;
                    // Each monitored object becomes an InstancePara, whose fields are then
                    // narrowed by query level before the instance lookup.
                    InstancePara oriIns = AsnExPfmMonObjConvert.encode(monObj);

                    // A device-level object does not change how the object is looked up; it only
                    // replaces rsp.result with a new result of 0.
                    if (oriIns.isNbiNeQuery()) {
                        QAsnExFailedInfo re = new QAsnExFailedInfo();
                        re.result = 0;
                        rsp.result = re;
                    } else if (oriIns.isNbiSlotQuery()) {
                        oriIns.portID=0;
                        oriIns.nmPathID=0;
                        oriIns.nePathID=0;
                        oriIns.fbtype=0;
                    } else if (oriIns.isNbiPortQuery()) {
                        if (oriIns.fbtype <= 0) {
                            oriIns.nmPathID=0;
                            oriIns.nePathID=0;
                            oriIns.fbtype=0;
                          }
                    }

                    paras.add(oriIns);
                }

                // opType 255 skips this block, so the four flags stay false for this objState.
                is15min        = false;
                is15minEnable  = false;
                is24hour       = false;
                is24hourEnable = false;
                // period null or 0 selects both periods, 1 only the 15-minute task and 2 only the
                // 24-hour task. For a selected period, a report value of 255 leaves the state
                // alone, 1 enables it and any other value disables it. For example, period 1 with
                // rpt15m 0 gives is15min true and is15minEnable false, while is24hour stays false.
                if(objState.opType != 255){
                    if( null == objState.filter.period
                            || 1 == objState.filter.period
                            || 0 == objState.filter.period ) {
                        is15min       = 255 != objState.rpt15m;
                        is15minEnable = 1 == objState.rpt15m;
                    }
                    
                    if( null == objState.filter.period
                            || 2 == objState.filter.period
                            || 0 == objState.filter.period ) {
                        is24hour       = 255 != objState.rpt24h;
                        is24hourEnable = 1 == objState.rpt24h;
                    }
                }

                // The two task objects are shared by all paras of this entry, so their instance
                // collections are emptied first; otherwise the previous para's instances would be
                // sent again.
                for ( InstancePara para : paras ) {
                    logger.debug("NbiTask | SetMonObj Start , {}",para);
                    if(task_15MMo.getTaskCustomizeInstance() != null)
                        task_15MMo.getTaskCustomizeInstance().clear();
                    if(task_24HMo.getTaskCustomizeInstance() != null)
                        task_24HMo.getTaskCustomizeInstance().clear();
                    // An empty name list, meaning the types resolved to no indicator names, falls
                    // back to the unfiltered path, as when no types were given.
                    if(pfmEventTypeNameList != null && !pfmEventTypeNameList.isEmpty()) {
                        processSingleInsByPfmEventTypeList(para, is15min, is15minEnable, is24hour, is24hourEnable,task_15MMo,task_24HMo,pfmEventTypeNameList);
                    } else {
                        processSingleIns(para, is15min, is15minEnable, is24hour, is24hourEnable,task_15MMo,task_24HMo);
                    }
                    logger.debug("NbiTask | SetMonObj End , {}",para);
                }

                // Set once each entry has been processed, on the result object rsp holds at that
                // point.
                rsp.result.result = 0;
            }
        }
    }

    /**
     * Maps each type ID to its indicator names through IndicatorParser and joins them in list
     * order. One ID can add several names, and repeated names are kept, which does not matter
     * because the result is only used with contains.
     */
    private List<String> pfmEventTypeID2Name(QAsnTinyIntList pfmEventTypeList){
        List<String> pfmEventTypeNameList = new ArrayList<String>(pfmEventTypeList.size());
        for ( int i = 0 ; i < pfmEventTypeList.size() ; i ++) {
            List<String> nameList = IndicatorParser.getIndicatorNameByOldIDEx((Integer) pfmEventTypeList.get(i));
            pfmEventTypeNameList.addAll(nameList);
        }
        return pfmEventTypeNameList;
    }

    private void processSingleInsByPfmEventTypeList(InstancePara para, boolean is15min, boolean is15minEnable, boolean is24hour, boolean is24hourEnable
        ,StatisticsTask task_15MMo,StatisticsTask task_24HMo,List<String> pfmEventTypeNameList)
    {
        // Reads the current monitor state of every indicator instance that matches para for the
        // requested periods. The loop compares these states with the target state.
        List<PfmInstanceInfo> pfmInsList=IndicatorService.queryInsMonitorState(para, is15min, is24hour);

        for(PfmInstanceInfo pfmIns :pfmInsList ) {
            // Only instances whose indicator belongs to the requested types are candidates; all
            // others keep their state.
            if(pfmEventTypeNameList.contains(pfmIns.getIndicatorName())){
                String taskName = pfmIns.getTaskName();
                TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();
                taskCustomizeInstance.setDevID(pfmIns.getDevID());
                taskCustomizeInstance.setTaskName(taskName);
                taskCustomizeInstance.setInstanceTypeName(pfmIns.getInstanceTypeName());
                taskCustomizeInstance.setInstanceName(pfmIns.getInstanceName());
                taskCustomizeInstance.setIndicatorName(pfmIns.getIndicatorName());      
                // For a slot query the record carries chassis 0 and the slot as board, which fills
                // the chassis and board properties that getPropertyNames reports as modified.
                if ( para.isNbiSlotQuery() ) {
                    taskCustomizeInstance.setChassis(0);
                    taskCustomizeInstance.setBoard(para.slotID);
                }

                // An instance already in the target state is skipped with continue, so only real
                // changes reach the device; for example, enabling an instance whose state is
                // "Enable" adds nothing. The continue also skips the 24-hour check, but an
                // instance has only one task name, so that check could not match anyway.
                if ("sdh_15minute_default".equals(taskName) && is15min) {
                    if(is15minEnable) {
                        if("Enable".equals(pfmIns.getMonitorState())){ continue;}
                      taskCustomizeInstance.setMonitorState("Enable");
                    } else {
                        if("Disable".equals(pfmIns.getMonitorState())){ continue;}
                        taskCustomizeInstance.setMonitorState("Disable");
                    }
                    List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
                    taskCustomizeInstances.add(taskCustomizeInstance);
                    task_15MMo.addTaskCustomizeInstance(taskCustomizeInstances);
                }
                if ("sdh_24hour_default".equals(taskName) && is24hour) {
                    if(is24hourEnable) {
                        if("Enable".equals(pfmIns.getMonitorState())){ continue;}
                        taskCustomizeInstance.setMonitorState("Enable");
                    } else {
                        if("Disable".equals(pfmIns.getMonitorState())){ continue;}
                        taskCustomizeInstance.setMonitorState("Disable");
                    }
                    List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
                    taskCustomizeInstances.add(taskCustomizeInstance);
                    task_24HMo.addTaskCustomizeInstance(taskCustomizeInstances);
                }
                
            }
        }
        // taskMos is rebuilt for this para only. A task is added when its period was requested and
        // at least one instance needs a change, so sendConfig never sees tasks left over from an
        // earlier para.
        taskMos.clear();

        if(is15min && task_15MMo.getTaskCustomizeInstance() != null && task_15MMo.getTaskCustomizeInstance().size() > 0) {
            taskMos.add(task_15MMo);
        }
        if(is24hour && task_24HMo.getTaskCustomizeInstance() != null && task_24HMo.getTaskCustomizeInstance().size() > 0) {
            taskMos.add(task_24HMo);
        }
        // Runs once per para, even when neither task qualified and taskMos is empty.
        sendConfig();
    }
    
    /**
     * Follows the same steps as processSingleInsByPfmEventTypeList without the indicator-name
     * filter, so every instance returned for para is a candidate for one of the two tasks.
     */
    private void processSingleIns(InstancePara para, boolean is15min, boolean is15minEnable, boolean is24hour, boolean is24hourEnable
        ,StatisticsTask task_15MMo,StatisticsTask task_24HMo)
    {
        List<PfmInstanceInfo> pfmInsList=IndicatorService.queryInsMonitorState(para, is15min, is24hour);

        for(PfmInstanceInfo pfmIns :pfmInsList ) {
            String taskName = pfmIns.getTaskName();
            TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();
            taskCustomizeInstance.setDevID(pfmIns.getDevID());
            taskCustomizeInstance.setTaskName(taskName);
            taskCustomizeInstance.setInstanceTypeName(pfmIns.getInstanceTypeName());
            taskCustomizeInstance.setInstanceName(pfmIns.getInstanceName());
            taskCustomizeInstance.setIndicatorName(pfmIns.getIndicatorName());      
            // Same board rule as the filtered path, for the same chassis and board properties.
            if ( para.isNbiSlotQuery() ) {
                taskCustomizeInstance.setChassis(0);
                taskCustomizeInstance.setBoard(para.slotID);
            }

            if ("sdh_15minute_default".equals(taskName) && is15min) {
                if(is15minEnable) {
                    if("Enable".equals(pfmIns.getMonitorState())){ continue;}
                   taskCustomizeInstance.setMonitorState("Enable");
                } else {
                    if("Disable".equals(pfmIns.getMonitorState())){ continue;}
                    taskCustomizeInstance.setMonitorState("Disable");
                }
                List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
                taskCustomizeInstances.add(taskCustomizeInstance);
                task_15MMo.addTaskCustomizeInstance(taskCustomizeInstances);
            }
            if ("sdh_24hour_default".equals(taskName) && is24hour) {
                if(is24hourEnable) {
                    if("Enable".equals(pfmIns.getMonitorState())){ continue;}
                    taskCustomizeInstance.setMonitorState("Enable");
                } else {
                    if("Disable".equals(pfmIns.getMonitorState())){ continue;}
                    taskCustomizeInstance.setMonitorState("Disable");
                }
                List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
                taskCustomizeInstances.add(taskCustomizeInstance);
                task_24HMo.addTaskCustomizeInstance(taskCustomizeInstances);
            }
        }
        taskMos.clear();

        if(is15min && task_15MMo.getTaskCustomizeInstance() != null && task_15MMo.getTaskCustomizeInstance().size() > 0) {
            taskMos.add(task_15MMo);
        }
        if(is24hour && task_24HMo.getTaskCustomizeInstance() != null && task_24HMo.getTaskCustomizeInstance().size() > 0) {
            taskMos.add(task_24HMo);
        }
        sendConfig();
    }

    /**
     * Lists the properties to record as modified for an instance: monitorState, chassis and board
     * when a monitor state is set, otherwise an empty list. Instances built by the two process
     * methods always have a state set, so they always get all three.
     */
    private List<String> getPropertyNames(TaskCustomizeInstance taskCustome){
        List<String> propertyNames = new ArrayList<String>();
        if(taskCustome.getMonitorState()!=null){
            propertyNames.add("monitorState");
            propertyNames.add("chassis");
            propertyNames.add("board");
        }
        return propertyNames;

        }


    /**
     * Deploys one task directly. It builds a nesting context for the task's device with the PM
     * feature types and records as modified the task's name, its custom instances and each
     * instance's properties. It then runs the default MO service and returns true only when the
     * task's error info has code 0.
     */
    public boolean setMonStatus(StatisticsTask taskMo) {
        NestingContext context = new NestingContext(taskMo.getDevID(), false);
        context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);//性能监控
        context.addFeatureMoType(FeatureName.PM, TaskCustomizeInstance.class);//定制实例监控
        context.addChangeRecord(StatisticsTask.class).addModify(taskMo, new PropertyChangeItem("taskName"));//修改任务名称
        context.addChangeRecord(StatisticsTask.class).addModify(taskMo, new PropertyChangeItem("taskCustomizeInstance"));//修改定制实例监控
        // The collection is iterated without a null check, so the task passed in must carry a
        // non-null instance collection.
        Collection<TaskCustomizeInstance> customInstances = taskMo.getTaskCustomizeInstance();
        for (TaskCustomizeInstance taskCustome : customInstances) {
            List<String> propertyNames = getPropertyNames(taskCustome);
            context.addChangeRecord(TaskCustomizeInstance.class).addModify(taskCustome, propertyNames);
        }
        IMOService deployService = new DefaultMOService();
        deployService.addDeployJob(context);
        try {
            deployService.deploy();
            ErrorInfo error = deployService.getErrorInfo(taskMo);
            if (error.getErrorCode() == 0) {
                return true;
            }
            return false;

        } catch (VMFException e) {
            // Deployment errors are logged and reported as false rather than rethrown.
            logger.error(e.getErrorMessage() + this.getClass().getName());
            return false;
        }
    }
    /**
     * 处理性能服务
     *
     */
    private class TEPfmThrService extends AbstractCompositeService<StatisticsTask> {

        /**
         * 处理性能服务
         * 
         * @param moClazz
         *            性能管理类
         */
        public TEPfmThrService(Class<StatisticsTask> moClazz) {
            super(moClazz);

        }

        /**
         * Uses the base class to turn the modified StatisticsTask records into nesting contexts.
         * For each one it turns off database updates and registers a NetconfDeployer for its
         * device with auto-commit and continue-on-error, so the device keeps processing past a
         * failing edit. It then hands sending to the base class as MODIFY.
         */
        public void modify(Context context) {

            List<StatisticsTask> mos = new ArrayList<StatisticsTask>(context.getChangeRecord(getMoClass()).getModifies());
            List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
            for (NestingContext netstContext : nestingContexts) {
                // 不写数据库
                netstContext.setUpdateDB(false);
                // 添加消息发送器
                netstContext.registryDataSource(INetconfDeployer.class.getName(), new NetconfDeployer(netstContext.getDevID(), true,
                        netstContext, ErrorOperationType.CONTINUE_ON_ERROR));
            }

            sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        }

        /**
         * 发送报文
         */
        public class NetconfDeployer extends DefaultNetconfDeployer {
            /**
             * Set only while merge or mergeForFamework runs; closeClient resets it to null, which
             * makes later commit and rollback calls no-ops.
             */
            private INetconfClient client;
            /**
             * Default error option for the three-argument constructor; the four-argument
             * constructor used by modify replaces it.
             */
            private ErrorOperationType operType = ErrorOperationType.ROLLBACK_ON_ERROR;
            private int devID;

            private boolean autoCommit;

            public NetconfDeployer(int devID, boolean autoCommit, Context ctx) {
                super(devID, autoCommit, ctx);
                this.devID = devID;
                this.autoCommit = autoCommit;
            }

            /**
             * 处理性能监控发送
             */
            public NetconfDeployer(int devID, boolean autoCommit, Context ctx, ErrorOperationType operType) {
                super(devID, autoCommit, ctx);
                this.devID = devID;
                this.autoCommit = autoCommit;
                this.operType = operType;
            }

            /**
             * 发送接口
             * 
             * @throws DeviceOperationException
             * @throws VMFException
             */
            public void merge(final Map<FeatureName, Collection<Class<? extends VmfMO>>> features) throws VMFException,
            DeviceOperationException {
                // Returns early when there are no features or nothing encodes. Otherwise it opens
                // a client and sends each VR group's messages as edit-config merges to the RDB
                // datastore with test-then-set and full reply logging, then commits if autoCommit
                // is set. The client is always closed, and a NetconfException is rethrown as
                // NetconfOperationException.
                assert getContext() != null : "didn't add Context";
                if (CollectionUtils.isEmpty(features)) {
                    return;
                }

                // Messages are grouped by VR ID; for example, messages for VR 0 and VR 1 are sent
                // in two passes, with setVrID called before each.
                Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(features);

                if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
                    return;
                }

                try {
                    client = getNetconfClient(devID);
                    for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
                        client.setVrID(vrGroupXmlEntry.getKey());
                        for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                            EditConfigArg arg = new EditConfigArg(TargetType.RDB, com.huawei.vmf.netconf.common.service.OperationType.MERGE,
                                    operType, TestOperationType.TEST_THEN_SET, reqMsg.getContent(), reqMsg.getLogContent());
                            RpcReplyLogFilterSetter.addDispAllFilter(arg);
                            client.editConfig(arg);
                        }
                    }
                    // Commit must happen before the finally block closes the client, because
                    // commit returns -1 when no client is open.
                    if (autoCommit) {
                        commit();
                    }
                } catch (NetconfException e) {
                    throw new NetconfOperationException(e.getErrorCode(), e);
                } finally {
                    closeClient();
                }
            }

            /**
             * Variant keyed by feature name: it targets the CDB datastore without the reply log
             * filter and records success, so that with autoCommit any failure, including a failed
             * commit, discards uncommitted changes.
             */
            public void mergeForFamework(final Map<String, Collection<Class<? extends VmfMO>>> features) throws VMFException {
                assert getContext() != null : "didn't add Context";
                if (CollectionUtils.isEmpty(features)) {
                    return;
                }

                Map<Integer, List<ReqMsg>> vrGroupXmlMap = encodeForFramework(features);
                if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
                    return;
                }

                boolean success = false;

                try {
                    client = getNetconfClient(devID);
                    for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
                        client.setVrID(vrGroupXmlEntry.getKey());
                        for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                            EditConfigArg arg = new EditConfigArg(TargetType.CDB, com.huawei.vmf.netconf.common.service.OperationType.MERGE,
                                    operType, TestOperationType.TEST_THEN_SET, reqMsg.getContent(), reqMsg.getLogContent());
                            client.editConfig(arg);
                        }
                    }
                    if (autoCommit) {
                        commit();
                    }

                    success = true;
                } catch(NetconfException e) {
                    throw new NetconfOperationException(e.getErrorCode(), e);
                } finally {
                    // 失败时回滚未提交的修改
                    if (autoCommit && !success) {
                        rollback();
                    }

                    // Closing comes after rollback, because rollback does nothing once client is
                    // null.
                    closeClient();
                }
            }

            private void closeClient() {
                if (null != client) {
                    client.close();
                    client = null;
                }
            }

            /**
             * The context description is sent as the commit description; a null context gives
             * null.
             */
            private String getCommitDescription(Context ctx) {
                if (null == ctx) {
                    return null;
                } else {
                    return ctx.getDescription();
                }
            }

            /**
             * Returns -1 when no client is open. Otherwise it commits with the context
             * description, throws DeviceOperationException for a reply that is not OK, returns the
             * reply's flow ID and wraps any NetconfException.
             */
            @Override
            public int commit() throws NetconfOperationException, DeviceOperationException {
                if (null == client) {
                    return -1;
                }

                String commitDescription = getCommitDescription(getContext());
                try {
                    IRpcReply reply = client.commit(commitDescription);
                    if (!reply.isOK()) {
                        throw new DeviceOperationException(devID, reply);
                    }

                    return reply.getFlowID();
                } catch (NetconfException e) {
                    throw new NetconfOperationException(e.getErrorCode(), e);
                }
            }

            /**
             * Discards uncommitted changes on the open client. Failures are only logged, so this
             * never throws out of the finally block in mergeForFamework, and closeClient still
             * runs.
             */
            @Override
            public void rollback() {
                if (null == client) {
                    return;
                }

                try {
                    IRpcReply reply = client.discardChanges();
                    if (logger.isDebugEnabled()) {
                        logger.debug("rollback:" + client + ", " + reply.isOK());
                    }
                } catch (Exception e) {
                    logger.info("unable rollback: " + client, e);
                    logger.warn("unable rollback: " + client, e);
                }
            }

            /**
             * Affects only edit-config arguments built after the call.
             */
            public void setOperType(ErrorOperationType operType) {
                this.operType = operType;
            }

            public ErrorOperationType getOperType() {
                return operType;
            }
        }


    }


    /**
     * Must run after taskMos is filled. It records each task's taskName and taskCustomizeInstance
     * as modified, along with each instance's properties from getPropertyNames, in a plain
     * Context. It then passes that context to a new TEPfmThrService for StatisticsTask, whose
     * modify attaches the NETCONF deployer.
     */
    private void sendConfig() {
        logger.debug("NbiTask | sendConfig Start.");
        Context  context = new Context();
        for(StatisticsTask taskMo : taskMos) {
            context.addChangeRecord(StatisticsTask.class).addModify(taskMo, new PropertyChangeItem("taskName"));//修改任务名称
            context.addChangeRecord(StatisticsTask.class).addModify(taskMo, new PropertyChangeItem("taskCustomizeInstance"));//修改定制实例监控
            Collection<TaskCustomizeInstance> customInstances = taskMo.getTaskCustomizeInstance();
            for (TaskCustomizeInstance taskCustome : customInstances) {
                List<String> propertyNames = getPropertyNames(taskCustome);
                context.addChangeRecord(TaskCustomizeInstance.class).addModify(taskCustome, propertyNames);
            }
        }

        TEPfmThrService service    = new TEPfmThrService(StatisticsTask.class);
        service.modify(context);
        logger.debug("NbiTask | sendConfig End.");
    }

}
