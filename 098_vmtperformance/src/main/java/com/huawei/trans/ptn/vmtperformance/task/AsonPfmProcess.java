/*
 * Dispatches ASON performance console requests to one handler task, chosen by the pfmFlag of the
 * first service data entry. It also converts ASON performance object types between their integer
 * codes and string names. bindingInstance and bindingInstances build a one-instance StatisticsTask
 * and pass it to bindNodeEvent. bindNodeEvent records the task as modified and each instance as
 * created, then deploys the change through the MO service. The only shared state is the lazily
 * created singleton.
 */
package com.huawei.trans.ptn.vmtperformance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmProcessServiceReq;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmProcessServiceRsp;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceData;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon.QryAsonPfmAutoReportState;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon.QryAsonPfmMonState;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon.SetAsonPfmAutoReportState;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon.SetAsonPfmMonState;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.GetAsonThreaholdTask;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.ResetAsonThreaholdTask;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.SetAsonThreaholdTask;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.TaskInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.List;

/**
 * ASON性能调用配置业务处理类<br/>
 */
public class AsonPfmProcess
{

    /**
     * Codes 1 to 7 each select one handler class in executeTask; any other flag value, including 8
     * to 11 below, hits the default branch and returns without touching rsp.
     */
    public final static int GET_SERVICE_THR = 1;

    public final static int SET_SERVICE_THR = 2;

    public final static int RST_SERVICE_THR = 3;

    public final static int GET_SERVICE_MONSTATE = 4;

    public final static int SET_SERVICE_MONSTATE = 5;

    public final static int GET_SERVICE_AUTORPT = 6;

    public final static int SET_SERVICE_AUTORPT = 7;

    public final static int GET_CUR_SERVICE = 8;

    public final static int GET_HIS_SERVICE = 9;

    public final static int RST_CUR_SERVICE = 10;

    public final static int RST_HIS_SERIVCE = 11;

    public final static int SER_RER_FAIL_EVENT = 14913;

    /**
     * Each INT_ code pairs with the string constant of the same suffix, and the two lookup methods
     * convert between them.
     */
    public final static int INT_PER_CC = 62;

    public final static int INT_ASON_SERVICE = 68;

    public final static int INT_ASON_NODE = 64;

    public final static int INT_SDH_TEL = 11;

    public final static String PER_CC = "per_cc";

    public final static String ASON_SERVICE = "ason_service";

    public final static String ASON_NODE = "ason_node";

    public final static String SDH_TEL = "sdh_tel";

    /**
     * Set by the first getInstance call and returned unchanged afterwards; the public constructor
     * can still create separate instances.
     */
    private static AsonPfmProcess instance = null;

    /**
     * 构造函数<br/>
     */
    public AsonPfmProcess()
    {
    }

    /**
     * getInstance:获取单例实例,首次调用时创建 <br/>
     * 
     * @return AsonPfmProcess <br/>
     */
    public static AsonPfmProcess getInstance()
    {
        if (null == instance)
        {
            instance = new AsonPfmProcess();
        }
        return instance;
    }

    /**
     * 绑定对象实例
     * 
     * @param neid
     * @param instanceName
     * @param task
     */
    public void bindingInstance(int neid, String instanceName, String task)
    {
        // Delegates to the static variant; this instance holds no state used by binding.
        AsonPfmProcess.bindingInstances(neid, instanceName, task);

    }

    /**
     * bindNodeEvent:(下发统计任务及其绑定的任务实例) <br/>
     * 
     * @param neid
     * @param mo
     * @return <br/>
     */
    public static QAsnErrInfoReturn bindNodeEvent(int neid, StatisticsTask mo)
    {
        NestingContext context = new NestingContext(neid, false);
        // Marks the whole nested job as a MODIFY operation, while the task instances themselves
        // are recorded as creates below.
        context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);

        IMOChangeRecord<StatisticsTask> recorder = context.addChangeRecord(StatisticsTask.class);
        IMOChangeRecord<TaskInstance> taskinsrecorder = context.addChangeRecord(TaskInstance.class);
        // The change item gives taskName as the new value, encoded with the platform default
        // charset, and null as the old value; a null task name throws here before anything is
        // deployed.
        recorder.addModify(mo, new PropertyChangeItem("taskName", mo.getTaskName().getBytes(), null));

        // Every instance attached to the task becomes a create record, so one deploy both modifies
        // the task and adds its instances.
        for (TaskInstance tt : mo.getTaskInstances())
        {
            taskinsrecorder.addCreate(tt);
        }

        IMOService deployservice = new DefaultMOService();
        // The PM feature type must be registered on the context before addDeployJob hands the
        // context to the service.
        context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
        deployservice.addDeployJob(context);
        try
        {
            deployservice.deploy();
        }
        catch (VMFException e)
        {
            // A deploy failure is only logged at info level and not rethrown.
            TELogFactory.getNormalLogger().info("#####bindNodeEvent(): start check->" + e);
        }
        // The return value is null whether or not the deploy succeeded.
        return null;
    }

    /**
     * 绑定对象实例
     * 
     * @param neid
     * @param instanceName
     * @param tasks
     */

    public static void bindingInstances(int neid, String instanceName, String tasks)
    {
        // Builds a single instance of type ason_service under the given task name; the
        // StatisticsTask wrapping it carries the same name, e.g. task "t1" with instance "s1"
        // yields one task t1 holding one ason_service instance s1.
        TaskInstance taskIns = new TaskInstance();
        taskIns.setTaskName(tasks);

        taskIns.setInstanceTypeName(ASON_SERVICE);

        taskIns.setInstanceName(instanceName);

        StatisticsTask stat = new StatisticsTask();
        stat.setTaskName(tasks);
        List<TaskInstance> ins = new ArrayList<TaskInstance>();
        ins.add(taskIns);
        stat.addTaskInstances(ins);
        bindNodeEvent(neid, stat);

    }

    /**
     * 
     * executeTask:控制台调用性能分发<br/>
     * 
     * @param req request对象
     * @param rsp response对象
     * @param task task对象
     */
    public void executeTask(QAsnAsonPfmProcessServiceReq req, QAsnAsonPfmProcessServiceRsp rsp, Task task)
    {
        // Only the first entry's pfmFlag selects the handler, which then receives the whole
        // request; the list must hold at least one entry.
        int operation = ((QAsnAsonPfmServiceData) req.pfmServiceDataList.get(0)).pfmPara.pfmFlag;
        // Each case creates a fresh handler and passes it the same req, rsp and task, so any
        // response content comes from that handler.
        switch (operation)
        {
            case GET_SERVICE_THR:
                GetAsonThreaholdTask getServiceThreshold = new GetAsonThreaholdTask();
                getServiceThreshold.execute(req, rsp, task);
                break;
            case SET_SERVICE_THR:
                SetAsonThreaholdTask setServiceThreshold = new SetAsonThreaholdTask();
                setServiceThreshold.execute(req, rsp, task);
                break;
            case RST_SERVICE_THR:
                ResetAsonThreaholdTask resetServiceThreshold = new ResetAsonThreaholdTask();
                resetServiceThreshold.execute(req, rsp, task);
                break;
            case GET_SERVICE_MONSTATE:
                QryAsonPfmMonState getServiceMonState = new QryAsonPfmMonState();
                getServiceMonState.execute(req, rsp, task);
                break;
            case SET_SERVICE_MONSTATE:
                SetAsonPfmMonState setServiceMonState = new SetAsonPfmMonState();
                setServiceMonState.execute(req, rsp, task);
                break;
            case GET_SERVICE_AUTORPT:
                QryAsonPfmAutoReportState getReportState = new QryAsonPfmAutoReportState();
                getReportState.execute(req, rsp, task);
                break;
            case SET_SERVICE_AUTORPT:
                SetAsonPfmAutoReportState setReportState = new SetAsonPfmAutoReportState();
                setReportState.execute(req, rsp, task);
                break;
            default:
                return;
        }
    }

    /**
     * 
     * getAsonPfmTypeName:根据int型参数，返回对应nameString. <br/>
     * 
     * @param asonPfmType asonPfmType
     * @return asonPfmTypeName asonPfmTypeName
     */
    public static String getAsonPfmTypeName(int asonPfmType)
    {
        // Starts from ason_service so that an unknown code falls back to it, e.g. 64 gives
        // "ason_node" while 99 gives "ason_service".
        String asonPfmTypeName = ASON_SERVICE;
        switch (asonPfmType)
        {
            case INT_PER_CC:
                asonPfmTypeName = PER_CC;
                break;
            case INT_ASON_SERVICE:
                asonPfmTypeName = ASON_SERVICE;
                break;
            case INT_ASON_NODE:
                asonPfmTypeName = ASON_NODE;
                break;
            case INT_SDH_TEL:
                asonPfmTypeName = SDH_TEL;
                break;
            default:
                break;
        }
        return asonPfmTypeName;
    }

    /**
     * 
     * getAsonPfmTypeValue:根据String型参数，返回对应value int型. <br/>
     * 
     * @param asonPfmTypeName asonPfmTypeName
     * @return asonPfmType asonPfmType
     */
    public static int getAsonPfmTypeValue(String asonPfmTypeName)
    {

        // equals is called on the argument, so a null name throws; the match is case-sensitive.
        if (asonPfmTypeName.equals(PER_CC))
        {
            return INT_PER_CC;
        }
        else if (asonPfmTypeName.equals(ASON_SERVICE))
        {
            return INT_ASON_SERVICE;
        }
        else if (asonPfmTypeName.equals(ASON_NODE))
        {
            return INT_ASON_NODE;
        }
        else if (asonPfmTypeName.equals(SDH_TEL))
        {
            return INT_SDH_TEL;
        }
        else
        {
            // Unknown names map to 68, so the two lookups are not exact inverses: "x" gives 68,
            // and 68 gives "ason_service", not "x".
            return INT_ASON_SERVICE;
        }
    }

    /**
     * 
     * isAsonPfmType:判断是否为Ason性能业务. <br/>
     * 
     * @param asonPfmTypeName asonPfmTypeName
     * @return boolean true:是. <br/>
     */
    public static boolean isAsonPfmType(String asonPfmTypeName)
    {
        // True for exactly the four type names, matched case-sensitively; a null argument throws.
        if (asonPfmTypeName.equals(PER_CC))
        {
            return true;
        }
        else if (asonPfmTypeName.equals(ASON_SERVICE))
        {
            return true;
        }
        else if (asonPfmTypeName.equals(ASON_NODE))
        {
            return true;
        }
        else if (asonPfmTypeName.equals(SDH_TEL))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

}
