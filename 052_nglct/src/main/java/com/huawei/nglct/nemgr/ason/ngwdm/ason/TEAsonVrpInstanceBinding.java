/*
 * Binds performance statistics tasks to ASON objects by deploying change records through a nested
 * transaction context. bindingInstance maps the request's objType to an instance type name, wraps
 * one TaskInstance in a StatisticsTask and passes it to bindNodeEvent. bindNodeEvent records a
 * modify of the task name and a create for each task instance, then deploys them under the PM
 * feature. modifyStartMode deploys a modify that sets one task's startType to "startNow".
 * Deployment errors are logged and not reported to the caller.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.StatisticsTask;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.TaskInstance;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.List;

public class TEAsonVrpInstanceBinding
{
    
    /**
     * Object type codes are compared with the trimmed objType string; a WDM code and an SDH code
     * for the same kind map to one instance type.
     */
    public static final String ASONWDM_Node_OBJ = "64";
    
    // 光复用段 控制通道对象类型
    public static final String ASONWDM_Control_Channel_OBJ = "62";
    
    // 业务类
    public static final String ASONWDM_Service_OBJ = "68";
    
    public static final String ASONSDH_CP_SERVICE = "8";
    
    public static final String ASONSDH_SP_TEL = "11";
    
    public static final String ASONSDH_NODE = "7";
    
    public static final String ASONSDH_Control_Channel_OBJ = "10";
    
    public static QAsnErrInfoReturn bindNodeEvent(int neid, StatisticsTask mo)
    {
        // Each call builds its own context and service, so records from separate calls are
        // deployed separately.
        NestingContext context = new NestingContext(neid, false);
        // The whole context is marked MODIFY, even though the instances below are recorded as
        // creates.
        context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
        
        IMOChangeRecord<StatisticsTask> recorder = context.addChangeRecord(StatisticsTask.class);
        IMOChangeRecord<TaskInstance> taskinsrecorder = context.addChangeRecord(TaskInstance.class);
        
        // The property name is sent with the task name encoded by String.getBytes in the platform
        // default charset.
        recorder.addModify(mo, new PropertyChangeItem("taskName", mo.getTaskName().getBytes(),
                null));
        // One create record per instance; with an empty list only the task modify is deployed.
        for (TaskInstance tt : mo.getTaskInstances())
            taskinsrecorder.addCreate(tt);
        
        IMOService deployservice = new DefaultMOService();
        
        // Registers StatisticsTask under the PM feature before the job is queued for deployment.
        context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
        
        deployservice.addDeployJob(context);
        
        try
        {
            deployservice.deploy();
        }
        catch (VMFException e)
        {
            TELogFactory.getNormalLogger().error("binding vrp instance fail!", e);
        }
        // Returns null in every path, including after a logged deployment failure.
        return null;
    }
    
    public static void bindingInstance(int neid, Datainterface inputData, String instanceName,
            String tasks){
        TaskInstance taskIns = new TaskInstance();
        taskIns.setTaskName(tasks);
        // Reads objType from the first request row, so that row and its objType parameter must
        // exist.
        String objType = inputData.getBussinessParams()
        .getRowParams(0)
        .getParam("objType")
        .getValue();
        // For example, " 68 " trims to "68" and gives "ason_service". "62" or "10" gives "per_cc",
        // and "7" or "64" gives "ason_node". Any other value, including the SDH codes "8" and
        // "11", falls back to "ason_service".
        if (objType.trim().equals(ASONWDM_Service_OBJ)){
            taskIns.setInstanceTypeName("ason_service");
        }                    
        else if (objType.trim().equals(ASONWDM_Control_Channel_OBJ)  || objType.trim().equals(ASONSDH_Control_Channel_OBJ)){
            taskIns.setInstanceTypeName("per_cc");
        }else if(objType.trim().equals(ASONSDH_NODE) || objType.trim().equals(ASONWDM_Node_OBJ)){
            taskIns.setInstanceTypeName("ason_node");
        }else{
            taskIns.setInstanceTypeName("ason_service");
        }
        taskIns.setInstanceName(instanceName);
        // The same tasks name is set on the task and on its instance, so the binding refers to
        // that one task.
        StatisticsTask stat = new StatisticsTask();
        stat.setTaskName(tasks);
        
        List<TaskInstance> ins = new ArrayList<TaskInstance>();
        ins.add(taskIns);
        stat.addTaskInstances(ins);
        
        bindNodeEvent(neid, stat);
    }
    
    public static void modifyStartMode(int neid, String taskName){
        NestingContext context = new NestingContext(neid, false);
        context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
        
        IMOChangeRecord<StatisticsTask> recorder = context.addChangeRecord(StatisticsTask.class);        
        
        // A new StatisticsTask identified by devID and task name is sent as modified, with
        // startType as the only changed property.
        StatisticsTask mode = new StatisticsTask();
        mode.setDevID(neid);
        mode.setTaskName(taskName);
        mode.setStartType("startNow");        
        recorder.addModify(mode, new PropertyChangeItem("startType", mode.getStartType().getBytes(),
                null));
        
        IMOService deployservice = new DefaultMOService();
        
        context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
        
        deployservice.addDeployJob(context);
        
        try
        {
            deployservice.deploy();
        }
        catch (VMFException e)
        {
            TELogFactory.getNormalLogger().error("modify start mode fail!", e);
        }
    }
}
