/*
 * Sends ASON performance settings to network elements over NETCONF. executeTask first calls
 * prepareReq, which subclasses override, to fill the shared mos list. It then calls sendConfig,
 * which records modify changes in the shared Context and passes them to a composite service. That
 * service registers a NETCONF deployer for each nesting context and sends edit-config merge
 * requests. The response result is set to 0 only after both steps return without throwing.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmProcessServiceReq;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmProcessServiceRsp;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceData;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceDataList;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.trans.ptn.vmtperformance.model.TaskCustomizeInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class SetAsonPerformanceTask
    extends AbstractQTask<QAsnAsonPfmProcessServiceReq, QAsnAsonPfmProcessServiceRsp>
{

    /**
     * 实例对象.<br>
     * [功能简述]
     */
    protected List<StatisticsTask> mos = new ArrayList<StatisticsTask>();

    /**
     * 保存
     */
    Context context = new Context();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void executeTask(QAsnAsonPfmProcessServiceReq arg0, QAsnAsonPfmProcessServiceRsp arg1, Task arg2)
    {
        // This call must come first, because sendConfig reads only what prepareReq has added to
        // mos.
        prepareReq(arg0);

        sendConfig();

        // The result is reached only when no exception escapes; a device or NETCONF failure
        // propagates out of executeTask instead.
        arg1.result = 0;
    }

    /**
     * 获取MO 下可修改的属性链表<br>
     */
    private List<String> getPropertyNames(TaskCustomizeInstance taskCustome)
    {
        // Only properties whose getter returns non-null are listed. Properties left unset are
        // therefore not marked as modified and are not sent.
        List<String> propertyNames = new ArrayList<String>();

        if (taskCustome.getHighClearValue() != null)
            propertyNames.add("highClearValue");
        if (taskCustome.getHighTrValue() != null)
            propertyNames.add("highTrValue");
        if (taskCustome.getDetectMode() != null)
            propertyNames.add("detectMode");
        if (taskCustome.getMonitorState() != null)
            propertyNames.add("monitorState");
        return propertyNames;
    }

    /**
     * 调用modify接口下发修改阈值 [功能简述]
     */
    private void sendConfig()
    {
        // Each task is recorded and then sent through a new service instance before the next task
        // is processed.
        for (StatisticsTask taskMo : mos)
        {
            // The task itself is marked modified on taskName and on its taskCustomizeInstance
            // collection, so the encoder sees both the parent and the child change.
            context.addChangeRecord(StatisticsTask.class).addModify(taskMo, new PropertyChangeItem("taskName"));

            context.addChangeRecord(StatisticsTask.class).addModify(taskMo,
                new PropertyChangeItem("taskCustomizeInstance"));

            Collection<TaskCustomizeInstance> customInstances = taskMo.getTaskCustomizeInstance();

            for (TaskCustomizeInstance taskCustome : customInstances)
            {
                List<String> propertyNames = getPropertyNames(taskCustome);

                // Each child instance is recorded with just its non-null property names. For
                // example, an instance with only highTrValue set yields ["highTrValue"].
                context.addChangeRecord(TaskCustomizeInstance.class).addModify(taskCustome, propertyNames);
            }

            // The service is built for StatisticsTask, so its getMoClass selects the
            // StatisticsTask change records from the context.
            TEPfmThrService service = new TEPfmThrService(StatisticsTask.class);
            service.modify(context);
        }

    }

    /**
     * 根据请求组装性能任务及实例.<br>
     * [功能简述]
     */
    public void prepareReq(QAsnAsonPfmProcessServiceReq req)
    {
        // The request's service-data list is read element by element; each element describes one
        // object on one network element.
        QAsnAsonPfmServiceDataList molist = req.pfmServiceDataList;
        Map<Integer, StatisticsTask> map = new HashMap<Integer, StatisticsTask>();
        for (Object objID : molist)
        {
            QAsnAsonPfmServiceData monObj = (QAsnAsonPfmServiceData) objID;
            StatisticsTask mo;
            // Tasks are keyed by neID, so every entry for the same device lands in one
            // "sdh_24hour_default" task.
            if (!map.containsKey(monObj.objID.neID))
            {
                mo = new StatisticsTask();
                mo.setTaskName("sdh_24hour_default");
                mo.setDevID(monObj.objID.neID);
                map.put(monObj.objID.neID, mo);
            }
            else
            {
                mo = map.get(monObj.objID.neID);
            }

            // ObjTypeID为195对应的字符串转换
            String instanceTypeName = null;
            // Object type 195 maps to the "sdh_tel" instance type; every other type maps to
            // "ason_service".
            if (monObj.objAttr.pfmObjTypeID == 195)
            {
                instanceTypeName = "sdh_tel";
            }
            else
            {
                instanceTypeName = "ason_service";
            }

            TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();
            taskCustomizeInstance.setDevID(monObj.objID.neID);
            taskCustomizeInstance.setInstanceTypeName(instanceTypeName);
            // The byte array is turned into a String with the platform default charset.
            taskCustomizeInstance.setInstanceName(new String(monObj.objAttr.pfmstrOrienPara));
            String indicatorName =
                IndicatorParser.getSdhEventByID(monObj.objAttr.pfmEventID).getInidcatorshortenedName();
            taskCustomizeInstance.setIndicatorName(indicatorName);

            // The request's monitor-state code is converted by PerformanceConst.getNeStatus into
            // the string form stored on the instance. This is the only property among those
            // getPropertyNames checks that this method sets.
            String monitorState = PerformanceConst.getNeStatus(monObj.pfmPara.pfmMonState);
            taskCustomizeInstance.setMonitorState(monitorState);

            // The instance is wrapped in a one-element list because addTaskCustomizeInstance takes
            // a list.
            List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
            taskCustomizeInstances.add(taskCustomizeInstance);

            mo.addTaskCustomizeInstance(taskCustomizeInstances);
        }
        // The collected tasks are appended to mos, the field that sendConfig iterates.
        mos.addAll(map.values());
    }

    /**
     * 
     * 准备修改请求
     *
     */
    private class TEPfmThrService extends AbstractCompositeService<StatisticsTask>
    {
        // 构造函数
        public TEPfmThrService(Class<StatisticsTask> moClazz)
        {
            super(moClazz);
        }

        /**
         * 准备Netconf请求
         * 
         * @param context
         */
        public void modify(Context context)
        {
            // The modified tasks are copied out of the context's StatisticsTask change record;
            // these are all the records added so far through the shared context.
            List<StatisticsTask> mos = new ArrayList<StatisticsTask>(context.getChangeRecord(getMoClass()).getModifies());

            List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);

            for (NestingContext netstContext : nestingContexts)
            {
                // 不更新数据库，并为子事务注册Netconf下发器
                netstContext.setUpdateDB(false);

                // Each nesting context gets its own deployer, bound to that context's device ID
                // with autoCommit false. As a result, merge neither commits, rolls back nor closes
                // the client itself.
                netstContext.registryDataSource(INetconfDeployer.class.getName(),
                    new NetconfDeployer(netstContext.getDevID(), false, netstContext));
            }

            // The inherited sendConfig performs the MODIFY on the composed contexts, which drives
            // the registered deployers.
            sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        }

        /****************** 发送Netconf请求 ******************/
        /**
         * 
         * 发送请求
         *
         */
        private class NetconfDeployer extends DefaultNetconfDeployer
        {
            // 私有变量
            private INetconfClient client;// netconf客户端

            /**
             * A copy of the device ID, kept for the client lookup and the exception reports in
             * merge.
             */
            private int devID;// 设备ID

            /**
             * This flag controls whether merge commits, rolls back on failure and closes the
             * client.
             */
            private boolean autoCommit;// 是否启动editConfig自动commit

            /**
             * constructor
             * 
             * @param devID 设备ID
             * @param autoCommit 是否启动editConfig自动commit
             * @param ctx
             */
            public NetconfDeployer(int devID, boolean autoCommit, Context ctx)
            {
                super(devID, autoCommit, ctx);
                this.devID = devID;
                this.autoCommit = autoCommit;
            }

            public void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> features)
                throws VMFException, DeviceOperationException
            {
                // This assertion runs only when Java assertions are enabled.
                assert (this.getContext() != null) : "didn't add Context";
                // A null or empty feature map means there is nothing to encode, so the method
                // returns without opening a client.
                if (CollectionUtils.isEmpty(features))
                {
                    return;
                }

                // The encoded messages are grouped by integer key; each key is set as the client's
                // VR ID before that group's messages are sent.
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
                            // Each message is sent as a merge into the RDB target, with
                            // test-then-set and continue-on-error; both the content and its log
                            // form are passed.
                            EditConfigArg arg = new EditConfigArg(TargetType.RDB,
                                OperationType.MERGE,
                                ErrorOperationType.CONTINUE_ON_ERROR,
                                TestOperationType.TEST_THEN_SET,
                                reqMsg.getContent(),
                                reqMsg.getLogContent());
                            RpcReplyLogFilterSetter.addDispAllFilter(arg);

                            IRpcReply reply = client.editConfig(arg);

                            // The first reply that is not OK aborts the loop. Messages in later
                            // groups are then never sent.
                            if (!reply.isOK())
                            {
                                throw new DeviceOperationException(devID, reply);
                            }
                        }

                    }

                    if (autoCommit)
                    {
                        this.commit();
                    }

                    success = true;
                }
                catch (NetconfException e)
                {
                    // NETCONF errors are rethrown as NetconfOperationException carrying the same
                    // error code. The finally block still runs.
                    throw new NetconfOperationException(e.getErrorCode(), e);
                }
                finally
                {
                    if (autoCommit)
                    {
                        // success stays false whenever an exception leaves the try block, so only
                        // failed runs roll back.
                        if (!success)
                        {
                            this.rollback();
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
                    // Setting the client to null makes a repeated closeClient call a no-op.
                    client = null;
                }
            }
        }
    }
}
