/*
 * Handles a request to set performance thresholds on monitored objects. For each object it finds
 * the device instances and splits every threshold entry into low and high values per statistics
 * task. Each entry becomes a customize-instance record on the 15-minute or 24-hour default
 * statistics task, and each object is then deployed on its own. getThr builds the per-task value
 * strings, checkValue checks that they are whole numbers, and sendConfig deploys through the inner
 * TEPfmThrService, whose NetconfDeployer sends each encoded message as an edit-config merge.
 * Objects that deploy without StatisticsTask errors are echoed in the response, skipped entries
 * and failed deploys set the result to -1, and an operation log entry is written at the end.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsObjForThr;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsThreshold;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsThresholdList;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmSetBsThresholdReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmSetBsThresholdRsp;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnExPfmMonObjConvert;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.PfmInstanceInfo;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.trans.ptn.vmtperformance.model.TaskCustomizeInstance;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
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
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.qat.common.MessageUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * executeTask fills the response in place; the context field is reset by sendConfig for every
 * monitored object.
 */
public class SetThresholdTask extends AbstractQTask<QAsnExPfmSetBsThresholdReq, QAsnExPfmSetBsThresholdRsp>
{

    private static final Logger logger = LoggerFactory.getLogger(SetThresholdTask.class);

    /**
     * Replaced at the start of every sendConfig call, so each monitored object is deployed with
     * only its own change records.
     */
    Context context = new Context();

    @Override
    protected void executeTask(QAsnExPfmSetBsThresholdReq req, QAsnExPfmSetBsThresholdRsp rsp, Task task)
    {
        // Starts as success, and later steps only ever set it to -1, so one bad object fails the
        // whole response while the remaining objects are still processed.
        rsp.result.result = 0;
        for (Object o :req.objThList)
        {
            List<StatisticsTask> TaskMos = new ArrayList<StatisticsTask>();
            QAsnExPfmBsObjForThr objForThr = (QAsnExPfmBsObjForThr)o; 
            // A missing monitored object ends the whole task at once: later objects are not
            // processed, the result keeps its current value and no operation log entry is written.
            if( objForThr.monObj == null )
            {
                logger.error("objForThr.monObj.monObj == null", SetThresholdTask.class);
                return;
            }
            // A copy of the request object with an emptied threshold list; only thresholds that
            // matched an indicator on some instance are added back, and the copy is returned only
            // when its deploy succeeds.
            QAsnExPfmBsObjForThr objForThrRst = new QAsnExPfmBsObjForThr(objForThr);
            objForThrRst.thrList = new QAsnExPfmBsThresholdList();
            int iDevID = objForThr.monObj.neID;
            List<PfmInstanceInfo> mos = new ArrayList<PfmInstanceInfo>();
            // Expands the monitored object into device performance instances; an object that maps
            // to none cannot be configured and fails the response.
            mos.addAll( ThresholdMoTranslator.encode(AsnExPfmMonObjConvert.encode(objForThr.monObj)) );
            if( mos.isEmpty() )
            {
                rsp.result.result = -1;//没有找到实例，返回错误信息。
                continue;
            }
            // One task object per default statistics period collects all customize instances for
            // this monitored object, so that each period is deployed as a single modification.
            StatisticsTask task_15MMo = new StatisticsTask();
            task_15MMo.setDevID(iDevID);
            task_15MMo.setTaskName("sdh_15minute_default");
            
            StatisticsTask task_24HMo = new StatisticsTask();
            task_24HMo.setDevID(iDevID);
            task_24HMo.setTaskName("sdh_24hour_default");
            
            for( Object thrObj : objForThr.thrList)
            {
                QAsnExPfmBsThreshold asnThr = (QAsnExPfmBsThreshold)thrObj;
                
                // Maps the old event ID to the indicator name, which is then looked up per
                // instance type.
                String indiName = IndicatorParser.getIndicatorNameByOldID(asnThr.evtID); 
                
                // Yields at most one entry per task name; getThr decides how the 15-minute,
                // 24-hour and CSES values fill it.
                Map<String, Thr> taskThr = this.getThr(asnThr);
                for(Map.Entry<String, Thr> taskEntry : taskThr.entrySet())
                {
                    String taskName = taskEntry.getKey();
                    Thr thr = taskEntry.getValue();
                    ThrObject throbject = this.checkValue(thr);
                    // checkValue always sets isNBI to false, so only the second rule runs: both
                    // bounds must be whole numbers, otherwise this task's threshold is skipped and
                    // the result becomes -1.
                    if(throbject.isNBI)
                    {
                        if( !throbject.isLow && !throbject.isHigh )//两个参数都不是整数时，无效，跳过。
                        {
                            rsp.result.result = -1;
                            continue; 
                        }
                    }
                    else
                    {
                        if( !throbject.isLow || !throbject.isHigh )//南向，任一参数不是整数时，跳过。
                        {
                            rsp.result.result = -1;
                            continue; 
                        }
                    }
                    // Only instances whose type defines this indicator get a record; a threshold
                    // that matches no instance is not echoed back.
                    for(PfmInstanceInfo ins:mos)
                    {
                        // 查找是否有对应的IndicatorData对象
                        IndicatorData indicatorData = IndicatorParser.getIndicatorDataByName(ins.getInstanceTypeName(), indiName);
                        if (indicatorData != null)
                        {
                            TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();
                            taskCustomizeInstance.setDevID(iDevID);
                            taskCustomizeInstance.setTaskName(taskName);
                            taskCustomizeInstance.setInstanceTypeName(ins.getInstanceTypeName());
                            taskCustomizeInstance.setIndicatorName(indiName);
                            taskCustomizeInstance.setInstanceName(ins.getInstanceName());
                            // The low bound becomes the high clear value and the high bound the
                            // high trigger value; for example, low "80" and high "100" give clear
                            // 80 and trigger 100.
                            if(throbject.isLow )
                                taskCustomizeInstance.setHighClearValue(throbject.low);
                            if(throbject.isHigh )
                                taskCustomizeInstance.setHighTrValue(throbject.high);
                            List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
                            taskCustomizeInstances.add(taskCustomizeInstance);
                            // Any task name other than the 15-minute one goes to the 24-hour task,
                            // and getThr produces only these two names.
                            if( "sdh_15minute_default".equals(taskName) )
                                task_15MMo.addTaskCustomizeInstance(taskCustomizeInstances);
                            else
                                task_24HMo.addTaskCustomizeInstance(taskCustomizeInstances);
                            // Added once per matching instance and task, so one threshold can
                            // appear several times in the echoed list.
                            objForThrRst.thrList.add(asnThr);
                        }
                    }
                }
            }
            // A task with no customize instances is left out of the deploy; if both tasks are
            // empty, an empty list is sent.
            if(null == task_15MMo.getTaskCustomizeInstance() || 0 >= task_15MMo.getTaskCustomizeInstance().size())
                ;
            else
                TaskMos.add(task_15MMo);
            if(null == task_24HMo.getTaskCustomizeInstance() || 0 >= task_24HMo.getTaskCustomizeInstance().size())
                ;
            else
                TaskMos.add(task_24HMo);
            // Each monitored object is deployed separately, with a fresh context built by
            // sendConfig.
            boolean isSuccess = this.sendConfig(TaskMos);
            if(isSuccess)
                rsp.monList.add(objForThrRst);
            // A failed deploy marks the result as failed; an earlier -1 is never cleared.
            else
                rsp.result.result = -1;
        }
       // add loginfo
       StringBuffer des = new StringBuffer();
       // The operator terminal IP goes both into the log description and into the device-IP column
       // of the log entry.
       String deviceIP = GetTerminalIP.getOperatorTerminalIP(task);
       des.append(MessageUtil.getI18NMsg("DEVICEINFORMATION"));
       des.append(":");
       des.append(deviceIP);

       String decription = des.toString();
       StringBuilder logDetailInfo = new StringBuilder();
       logDetailInfo.append(decription);
       final int iReturn = 0;
       final int result = 0;
       // The log entry records return code and result 0 whatever value rsp.result.result holds.
       WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task), task.getMsg().getCmdCode(), iReturn, result, deviceIP, 0, 0, "", logDetailInfo.toString());


    }

    /**
     * Lists only the properties that are set, so the modify record leaves out unset thresholds and
     * the detect mode, which this class never sets.
     */
    private List<String> getPropertyNames(TaskCustomizeInstance taskCustome) {
        List<String> propertyNames = new ArrayList<String>();
        if (taskCustome.getHighClearValue()!= null) {
            propertyNames.add("highClearValue");
        }
        if (taskCustome.getHighTrValue()!= null) {
            propertyNames.add("highTrValue");
        }
        if (taskCustome.getDetectMode()!= null) {
            propertyNames.add("detectMode");
        }
        return propertyNames;
    }
    
    /**
     * Deploys one statistics task through DefaultMOService in a NestingContext for the task's
     * device, registering the PM feature types before adding the change records. It returns true
     * only when the error info for the task has code 0, and false when deploy throws a
     * VMFException.
     */
    public boolean setThrehold(StatisticsTask taskMo)
    {
        
            NestingContext context = new NestingContext(taskMo.getDevID(), false);
            context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
            context.addFeatureMoType(FeatureName.PM, TaskCustomizeInstance.class);
            context.addChangeRecord(StatisticsTask.class).addModify(taskMo, new PropertyChangeItem("taskName"));
            context.addChangeRecord(StatisticsTask.class).addModify(taskMo, new PropertyChangeItem("taskCustomizeInstance"));

            Collection<TaskCustomizeInstance> customInstances = taskMo.getTaskCustomizeInstance();
            for (TaskCustomizeInstance taskCustome : customInstances) {

                List<String> propertyNames = this.getPropertyNames(taskCustome);
                context.addChangeRecord(TaskCustomizeInstance.class).addModify(taskCustome, propertyNames);

            }
            IMOService deployService = new DefaultMOService();
            deployService.addDeployJob(context);
            try
            {
                deployService.deploy();
                // 获取下发结果
                ErrorInfo error = deployService.getErrorInfo(taskMo);
                if( error.getErrorCode() == 0 )
                    return true;
            }
            catch(VMFException e)
            {
                logger.error(e.getErrorMessage(), this.getClass().getName());
            }
            return false;

    }

    /**
     * 使用自定义部署器下发统计任务阈值的Service
     */
    private class TEPfmThrService extends AbstractCompositeService<StatisticsTask> {

        public TEPfmThrService(Class<StatisticsTask> moClass) {
            super(moClass);
        }

        @Override
        public void modify(Context context) {

            List<StatisticsTask> mos = new ArrayList<StatisticsTask>(context.getChangeRecord(getMoClass()).getModifies());
            List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
            for (NestingContext netstContext : nestingContexts) {
                netstContext.setUpdateDB(false);
                netstContext.registryDataSource(INetconfDeployer.class.getName(),
                    new NetconfDeployer(netstContext.getDevID(), false, netstContext));
            }
            sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        }

        /**
         * 以MERGE方式逐条下发报文的自定义部署器
         */
        private class NetconfDeployer extends DefaultNetconfDeployer {

            /**
             * Opened in merge and closed only on the autoCommit path.
             */
            private INetconfClient client;
            private int devID;
            private boolean autoCommit;

            /**
             * Keeps its own copies of devID and autoCommit for use in merge.
             */
            public NetconfDeployer(int devID, boolean autoCommit, Context ctx) {
                super(devID, autoCommit, ctx);
                this.devID = devID;
                this.autoCommit = autoCommit;
            }

            /**
             * Encodes the feature MO types into request messages grouped by VR ID. For each group
             * it sets the client's VR and sends every message as its own edit-config merge to the
             * RDB target, with continue-on-error and test-then-set. The first reply that is not OK
             * aborts the loop with a DeviceOperationException, and nothing is sent if the features
             * or the encoded map are empty.
             */
            public void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> features) throws VMFException,
                DeviceOperationException {
                assert (super.getContext() != null) : "didn't add Context";
                if (CollectionUtils.isEmpty(features)) {
                    return;
                }

                Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(features);
                if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
                    return;
                }

                boolean success = false;
                try {
                    try {
                        this.client = getNetconfClient(this.devID);

                        // 逐条构造EditConfigArg来调用NC操作
                        Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry;
                        for (Iterator<Map.Entry<Integer, List<ReqMsg>>> vrGroupXmlIt = vrGroupXmlMap.entrySet()
                            .iterator(); vrGroupXmlIt.hasNext();) {
                            // 调用语句发往指定的vrId
                            vrGroupXmlEntry = vrGroupXmlIt.next();
                            client.setVrID(vrGroupXmlEntry.getKey().intValue());

                            // 实际业务发往对应Vr下的报文请求
                            for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                                EditConfigArg arg = new EditConfigArg(TargetType.RDB, OperationType.MERGE,
                                    ErrorOperationType.CONTINUE_ON_ERROR, TestOperationType.TEST_THEN_SET,
                                    reqMsg.getContent(), reqMsg.getLogContent());
                                RpcReplyLogFilterSetter.addDispAllFilter(arg);
                                IRpcReply reply = client.editConfig(arg);
                                if (!reply.isOK()) {
                                    throw new DeviceOperationException(this.devID, reply);
                                }
                            }
                        }

                        if (this.autoCommit) {
                            this.commit();
                        }
                    }
                    catch (NetconfException e) {

                        // NETCONF errors are rethrown as NetconfOperationException carrying the
                        // same error code.
                        throw new NetconfOperationException(e.getErrorCode(), e);
                    }
                }
                catch (Throwable e) {
                    // success is still false in this catch, so with autoCommit the changes are
                    // rolled back and the client is closed before the exception propagates.
                    if (this.autoCommit) {
                        if (!success) {
                            this.rollback();
                        }
                        closeClient();
                    }
                    throw e;
                }
                // After normal completion success is true, so the rollback below is not reached;
                // with autoCommit only the client is closed.
                success = true;
                if (this.autoCommit) {
                    if (!success) {
                        this.rollback();
                    }
                    closeClient();
                }
            }

            /**
             * Nulls the field after closing, so a repeated call does nothing.
             */
            private void closeClient() {
                if (null != this.client) {
                    this.client.close();
                    this.client = null;
                }
            }
        }
    }
    
    /**
     * Adds the tasks to a fresh context and deploys it; success means no StatisticsTask error
     * entries are recorded in the context.
     */
    private boolean sendConfig(List<StatisticsTask> TaskMos) 
    {
        // A fresh context keeps change records from earlier monitored objects out of this deploy.
        context = new Context();

        for (StatisticsTask taskMo : TaskMos) {
            context.addChangeRecord(StatisticsTask.class).addModify(taskMo, new PropertyChangeItem("taskName"));
            context.addChangeRecord(StatisticsTask.class).addModify(taskMo, new PropertyChangeItem("taskCustomizeInstance"));

            Collection<TaskCustomizeInstance> customInstances = taskMo.getTaskCustomizeInstance();
            for (TaskCustomizeInstance taskCustome : customInstances) 
            {
                List<String> propertyNames = this.getPropertyNames(taskCustome);
                context.addChangeRecord(TaskCustomizeInstance.class).addModify(taskCustome, propertyNames);
            }
        }
        TEPfmThrService service = new TEPfmThrService(StatisticsTask.class);
        // Deploy errors are reported through the context's operation results, not thrown.
        service.modify(context);

        Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> moOperResults = context.getOperResult().getMoOperResults();
        // Only StatisticsTask errors are checked; Spring's CollectionUtils.isEmpty treats a null
        // or empty map as empty, so either counts as success.
        Map<? extends VmfMO, ErrorInfo> operResults = moOperResults.get(StatisticsTask.class);
        // 没有错误结果即为下发成功
        if ( CollectionUtils.isEmpty(operResults) )
            return true;
        return false;
    }
    
    /**
     * 检查value的有效性
     */
    public ThrObject checkValue(Thr thr)
    {
        ThrObject thrObject = new ThrObject();
        // getThr always sets both strings, but text that is not a number makes Double.parseDouble
        // throw NumberFormatException.
        double dThresholdLowVal = Double.parseDouble(thr.low);
        double dThresholdHighVal = Double.parseDouble(thr.high);

        // Rounding and comparing back tests for whole numbers: "12.0" rounds to 12 and keeps isLow
        // true, while "12.5" rounds to 13, and since 12.5 != 13, isLow becomes false.
        long lThresholdLowVal = Math.round(dThresholdLowVal);
        long lThresholdHighVal = Math.round(dThresholdHighVal);
        thrObject.low = lThresholdLowVal;
        thrObject.isLow = true;
        thrObject.high = lThresholdHighVal;
        thrObject.isHigh = true;
        //属性isLow判断thrObject.low是否整型，isHigh判断thrObject.high是否整型。
        if (dThresholdLowVal != lThresholdLowVal)
        {
            thrObject.isLow = false; // 指示阈值不是整数型
        } 
        if (dThresholdHighVal != lThresholdHighVal)
        {
            thrObject.isHigh = false; // 指示阈值不是整数型
        }
        //isNBI判断真假，真则是北向，假，则为南向。
        thrObject.isNBI = false;
        // isNBI is always false here, which makes executeTask require both bounds to be whole
        // numbers.
        return thrObject;
    }
    
    /**
     * Turns the ASN threshold fields into text bounds keyed by task name. A 15-minute low without
     * a high uses the low for both bounds, a high alone does likewise, and the 24-hour value fills
     * both bounds. A non-empty CSES value then replaces both entries with one shared Thr; for
     * example, thr15mLow "10", thr24h "20" and thrCSES "5" give low and high "5" for both tasks.
     */
    public Map<String, Thr> getThr(QAsnExPfmBsThreshold asnThr)
    {
        Map<String, Thr> taskThr = new HashMap<String, Thr>();
        if( null != asnThr.thr15mLow && 0 != asnThr.thr15mLow.length)
        {
            Thr thr = new Thr();
            thr.low = new String(asnThr.thr15mLow);
            if( null != asnThr.thr15mHigh && 0 != asnThr.thr15mHigh.length )
            {
                thr.high = new String(asnThr.thr15mHigh);
            }
            else
            {
                thr.high = new String(asnThr.thr15mLow);
            }
            taskThr.put("sdh_15minute_default", thr);
        }
        else if( null != asnThr.thr15mHigh && 0 !=asnThr.thr15mHigh.length )
        {
            Thr thr = new Thr();
            thr.low = new String(asnThr.thr15mHigh);
            thr.high = new String(asnThr.thr15mHigh);
            taskThr.put("sdh_15minute_default", thr);
        }
        if( null != asnThr.thr24h && 0 != asnThr.thr24h.length)
        {
            Thr thr = new Thr();
            thr.low = new String(asnThr.thr24h);
            thr.high = new String(asnThr.thr24h);
            taskThr.put("sdh_24hour_default", thr);
        }
        if( null != asnThr.thrCSES && 0 != asnThr.thrCSES.length)
        {
            Thr thr = new Thr();
            thr.low = new String(asnThr.thrCSES);
            thr.high = new String(asnThr.thrCSES);
            taskThr.put("sdh_15minute_default", thr);
            taskThr.put("sdh_24hour_default", thr);
        }
        return taskThr;
    }
    /**
     * Threshold bounds still as text, before checkValue parses them.
     */
    static class Thr
    {
        String high;
        String low;
    }
    /**
     * Rounded bounds, with flags telling whether each was a whole number.
     */
    static class ThrObject
    {
        long high;
        long low;
        boolean isHigh;
        boolean isLow;
        boolean isNBI;
    }
    
}
