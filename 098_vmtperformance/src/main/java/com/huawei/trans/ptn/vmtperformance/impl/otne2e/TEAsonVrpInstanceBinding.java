/*
 * Builds change records for performance statistics tasks on a network element and deploys them
 * through the VMF MO service under the PM feature. bindingInstance turns an object type code and
 * instance name into one TaskInstance inside a new StatisticsTask and passes it to bindNodeEvent,
 * which records a task modify plus an instance create. modifyStartMode follows the same context,
 * record and deploy steps to set a task's start type to startNow. VMFException failures from
 * deploy are logged, not thrown.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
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

public class TEAsonVrpInstanceBinding
{

	/* ason wdm */
	public final static String ASONWDM_Node_OBJ = "64";
	
	public final static String ASONWDM_Control_Channel_OBJ = "62";
	
	public final static String ASONWDM_Service_OBJ = "68";
	
	/* ason sdh */
	public final static String ASONSDH_CP_SERVICE = "8";
	
	public final static String ASONSDH_SP_TEL = "11";
	
	public final static String ASONSDH_NODE = "7";  // 节点 
	
	public final static String ASONSDH_Control_Channel_OBJ = "10";
	/**
	 * 绑定实例到统计任务
	 */
	public static QAsnErrInfoReturn bindNodeEvent(int neid,StatisticsTask mo)
	{

	    // The context is keyed by the element ID and marked as a MODIFY operation before any
	    // record is added; the task gets a taskName modify carrying the name's default-charset
	    // bytes, and each of its instances a create record.
	    NestingContext context = new NestingContext(neid,false);
	    context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
	    IMOChangeRecord<StatisticsTask> recorder = context.addChangeRecord(StatisticsTask.class);
	    IMOChangeRecord<TaskInstance> taskinsrecorder = context.addChangeRecord(TaskInstance.class);

	    recorder.addModify(mo, new PropertyChangeItem("taskName", mo.getTaskName().getBytes(), null)); 
	    for(TaskInstance tt: mo.getTaskInstances())
	    {
	    	taskinsrecorder.addCreate(tt);
	    }
	    IMOService deployservice = new DefaultMOService();
	    context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
	    // Registers the context under the PM feature and queues it as a job; deploy then runs the
	    // queued job.
	    deployservice.addDeployJob(context);
	    try
		{		   
			deployservice.deploy();	
			
		}
		catch(VMFException e)
		{
			TELogFactory.getNormalLogger().error("binding vrp instance fail!", e);
		}
		// The result is null whether deploy succeeds or logs a VMFException, so callers cannot
		// learn the outcome from it.
		return null;
	}
	
	public static void bindingInstance(int neid, Datainterface inputData,String instanceName,String tasks)
	{
		TaskInstance taskIns=new TaskInstance();	
		taskIns.setTaskName(tasks);	
		// Only the objType of the first business parameter row is read, and it is trimmed before
		// comparison: "10 " maps to per_cc, "7" or "64" to ason_node, and any other code,
		// including an unlisted one, to ason_service.
		String objType = inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();
		if(objType.trim().equals(TEAsonVrpInstanceBinding.ASONWDM_Control_Channel_OBJ)
				|| objType.trim().equals(TEAsonVrpInstanceBinding.ASONSDH_Control_Channel_OBJ))
		{		
			taskIns.setInstanceTypeName("per_cc");
		}else if(objType.trim().equals(TEAsonVrpInstanceBinding.ASONSDH_NODE)
				|| objType.trim().equals(TEAsonVrpInstanceBinding.ASONWDM_Node_OBJ)){
			taskIns.setInstanceTypeName("ason_node");
		}else
		{
		    taskIns.setInstanceTypeName("ason_service");
		}		
		taskIns.setInstanceName(instanceName);
		StatisticsTask stat = new StatisticsTask();
		stat.setTaskName(tasks);
		List<TaskInstance> ins = new ArrayList<TaskInstance>();
		ins.add(taskIns);
		stat.addTaskInstances(ins);
		bindNodeEvent(neid,stat);
	}
	
	/** 远程设置立即激活*/
	public static void modifyStartMode(int neid,String taskName)
	{		
	    NestingContext context = new NestingContext(neid,false);
	    context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
	    IMOChangeRecord<StatisticsTask> recorder = context.addChangeRecord(StatisticsTask.class);
	    	    
	    StatisticsTask mode = new StatisticsTask();	    
	    mode.setDevID(neid);
	    mode.setTaskName(taskName);
	    // Only startType is listed as changed, so the deploy carries that single property for the
	    // task identified by devID and taskName.
	    mode.setStartType("startNow");
	    
	    recorder.addModify(mode, new PropertyChangeItem("startType", mode.getStartType().getBytes(), null));
	    IMOService deployservice = new DefaultMOService();
	    context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
	    deployservice.addDeployJob(context);
	    try
		{		
			deployservice.deploy();	
			
		}catch(VMFException e){
			
			TELogFactory.getNormalLogger().error("modify start mode fail!", e);
		}			
	}
}
