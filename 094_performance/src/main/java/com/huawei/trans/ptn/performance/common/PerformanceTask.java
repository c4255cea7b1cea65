/*
 * Sends performance-monitoring task changes to a device and reads task data back. Each public
 * operation builds a new NestingContext for one device and registers the PM model types it
 * touches. It then records taskName plus the changed property as modified on the PmsTask, and
 * records child objects for creation, deletion or modification. A DefaultMOService deploys the
 * context, and success means the error code for the task is 0. A VMFException is logged and turned
 * into false. getThrehold polls a query context instead and appends the PmsTask results to a
 * caller-supplied list. The two boolean flags are kept only for callers.
 */
package com.huawei.trans.ptn.performance.common;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsTask;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.TaskCustomizeInstance;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.TaskInstance;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PerformanceTask
{
	/**
	 * Device used only by createTask, deleteTask and deploy; the other operations take their
	 * device from the PmsTask argument or a parameter.
	 */
	private final int iDevID;

	private final String taskName;

	/**
	 * Values written to startType. START versus STOP is the only difference between the createTask
	 * and deleteTask requests.
	 */
	private static final String START = "startNow";

	private static final String STOP = "stop";

	/**
	 * Bookkeeping flags changed only through their setters; no method in this class reads them.
	 */
	private boolean hasCreateTask = false;

	private boolean hasBindedInstance = false;

	private final Logger logger = LoggerFactory.getLogger(PerformanceTask.class);
	
	/**
	 * Leaves device -1 and an empty name, so such an instance only suits the methods that read the
	 * device from a PmsTask argument, as ThresholdService does.
	 */
	public PerformanceTask()
	{
		this.iDevID = -1;
		this.taskName = "";
	}
	
	/**
	 * Builds a PmsTask carrying only name, device and startType, and hands it to deploy.
	 */
	public boolean createTask()
	{

		PmsTask taskMo = new PmsTask();
		taskMo.setTaskName(taskName);
		taskMo.setDevID(iDevID);
		taskMo.setStartType(START);

		return deploy(taskMo);
	
	}

	public boolean deleteTask()
	{

		PmsTask taskMo = new PmsTask();
		taskMo.setTaskName(taskName);
		taskMo.setDevID(iDevID);
		taskMo.setStartType(STOP);

		return deploy(taskMo);

	}
	
    /**
     * Registers PmsTask and TaskInstance with the PM feature and records taskName and
     * taskInstances as modified. Every TaskInstance held by taskMo is created in the same deploy
     * job.
     */
    public  boolean bingInstance(PmsTask taskMo)
    {
			
		NestingContext context = new NestingContext(taskMo.getDevID(), false);
		
		context.addFeatureMoType(FeatureName.PM, PmsTask.class);
		context.addFeatureMoType(FeatureName.PM, TaskInstance.class);
		
		context.addChangeRecord(PmsTask.class).addModify(taskMo,
				new PropertyChangeItem("taskName"));
		context.addChangeRecord(PmsTask.class).addModify(taskMo,
				new PropertyChangeItem("taskInstances"));
		
		context.addChangeRecord(TaskInstance.class).addCreate(
				taskMo.getTaskInstances());
		
		IMOService deployService = new DefaultMOService();
		deployService.addDeployJob(context);
		try
		{
			deployService.deploy();
			// Success is judged only by the error entry for taskMo itself; the entries of the
			// created TaskInstance objects are not inspected.
			ErrorInfo error = deployService.getErrorInfo(taskMo);

			if (error.getErrorCode() == 0)
			{
				return true;

			}
			else
			{
				return false;
			
			}
		}
		catch (VMFException e)
		{
			
			logger.error(e.getErrorMessage(), this.getClass().getName());
			
			return false;
		
		}

   }
	
    

	/**
	 * Same context and modify records as bingInstance, but taskMo's TaskInstance collection is
	 * recorded for deletion instead of creation.
	 */
	public boolean unBingInstance(PmsTask taskMo)
	{

		NestingContext context = new NestingContext(taskMo.getDevID(), false);

		context.addFeatureMoType(FeatureName.PM, PmsTask.class);

		context.addFeatureMoType(FeatureName.PM, TaskInstance.class);

		context.addChangeRecord(PmsTask.class).addModify(taskMo,
				new PropertyChangeItem("taskName"));
		context.addChangeRecord(PmsTask.class).addModify(taskMo,
				new PropertyChangeItem("taskInstances"));

		context.addChangeRecord(TaskInstance.class).addDelete(
				taskMo.getTaskInstances());

		IMOService deployService = new DefaultMOService();
		deployService.addDeployJob(context);
		try
		{
			deployService.deploy();
			ErrorInfo error = deployService.getErrorInfo(taskMo);

			if (error.getErrorCode() == 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (VMFException e)
		{

			logger.error(e.getErrorMessage(), this.getClass().getName());

			return false;

		}

	}
	
	/**
	 * Shared by createTask and deleteTask. It uses one context on the field's device with PmsTask
	 * as the only registered type, and a single change record marks taskName and startType as
	 * modified.
	 */
	private boolean deploy(PmsTask taskMo)
	{
		
		
		NestingContext context = new NestingContext(iDevID, false);
		context.addFeatureMoType(FeatureName.PM, PmsTask.class);
		
		// The record is keyed by taskMo's runtime class rather than PmsTask.class; both are
		// PmsTask for the callers in this class.
		IMOChangeRecord recorder = context.addChangeRecord(taskMo.getClass());
		recorder.addModify(taskMo,
		new PropertyChangeItem("taskName"));
		recorder.addModify(taskMo,
				new PropertyChangeItem("startType"));
		
		
		
		IMOService deployService = new DefaultMOService();
		deployService.addDeployJob(context);
		try
		{
			deployService.deploy();
			ErrorInfo error = deployService.getErrorInfo(taskMo);

			if (error.getErrorCode() == 0)
			{
				return true;

			}
			else
			{
				return false;
			}
		}
		catch (VMFException e)
		{
			logger.error(e.getErrorMessage(), this.getClass().getName());

			return false;
		}
	
	}
	
	/**
	 * Records taskMo's TaskCustomizeInstance collection as new objects; clearThrehold records the
	 * same collection for deletion.
	 */
	public boolean setThrehold(PmsTask taskMo)
	{
		
		NestingContext context = new NestingContext(taskMo.getDevID(), false);

		context.addFeatureMoType(FeatureName.PM, PmsTask.class);

		context.addFeatureMoType(FeatureName.PM, TaskCustomizeInstance.class);
		
		context.addChangeRecord(PmsTask.class).addModify(taskMo,
				new PropertyChangeItem("taskName"));

		context.addChangeRecord(PmsTask.class).addModify(taskMo,
				new PropertyChangeItem("taskCustomizeInstance"));
		
		context.addChangeRecord(TaskCustomizeInstance.class).addCreate(
				taskMo.getTaskCustomizeInstance());
		
		IMOService deployService = new DefaultMOService();
		deployService.addDeployJob(context);
		try
		{
			deployService.deploy();
			ErrorInfo error = deployService.getErrorInfo(taskMo);
			
			if (error.getErrorCode() == 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (VMFException e)
		{

			logger.error(e.getErrorMessage(), this.getClass().getName());
			return false;
		
		}
	
	}
	
	/**
	 * Batches every task into one context on the given device and one deploy job. For example, two
	 * tasks with three custom instances each give four PmsTask modify calls and six
	 * TaskCustomizeInstance ones.
	 */
	public boolean modifyThrehold(int iDevID,List<PmsTask> tasks)
	{
		
		NestingContext context = new NestingContext(iDevID, false);

		context.addFeatureMoType(FeatureName.PM, PmsTask.class);

		context.addFeatureMoType(FeatureName.PM, TaskCustomizeInstance.class);
		
		for( PmsTask taskMo : tasks)
		{
			context.addChangeRecord(PmsTask.class).addModify(taskMo,
					new PropertyChangeItem("taskName"));

			context.addChangeRecord(PmsTask.class).addModify(taskMo,
					new PropertyChangeItem("taskCustomizeInstance"));
		
			
			Collection<TaskCustomizeInstance>  customInstances = taskMo.getTaskCustomizeInstance();
			
			for(TaskCustomizeInstance taskCustome : customInstances )
			{
				
				// Only the threshold fields set on the instance are named, so a null field is left
				// out of its modify record.
				List<String> propertyNames = getPropertyNames(taskCustome);
			
				context.addChangeRecord(TaskCustomizeInstance.class).addModify(taskCustome, propertyNames);
			
			}
		
		}
		
		
		IMOService deployService = new DefaultMOService();
		deployService.addDeployJob(context);
		try
		{
			deployService.deploy();
			
			// Unlike the single-task methods, success requires an empty error map across all
			// objects. Any entry fails the whole batch after each is logged as code###message.
			if(deployService.getAllErrorInfos().size()==0)
			{
				
				return true;
			
			}

			for (Map.Entry<VmfMO, ErrorInfo> entry : deployService.getAllErrorInfos().entrySet()) 
		    {
			
				String errorMsg = entry.getValue().getErrorCode()+"###"+entry.getValue().getErrorMessage();
				logger.error(errorMsg, this.getClass().getName());
		    
			}

			return false;

		}
		catch (VMFException e)
		{
			logger.error(e.getErrorMessage(), this.getClass().getName());

			return false;

		}
	
	}
	
	/**
	 * Returns, in the order highClearValue, highTrValue, detectMode, the names of those three
	 * fields that are non-null; the list is empty when none is set.
	 */
	private List<String> getPropertyNames(TaskCustomizeInstance taskCustome)
	{
		
		List<String> propertyNames = new ArrayList<String>();
	
		if(taskCustome.getHighClearValue()!=null)
		{
			propertyNames.add("highClearValue");
		
		}
		
		if(taskCustome.getHighTrValue()!=null)
		{
			propertyNames.add("highTrValue");
		
		}
	
		if(taskCustome.getDetectMode()!=null)
		{
			propertyNames.add("detectMode");
		
		}
		
		return propertyNames;
	
	}
	
	public boolean clearThrehold(PmsTask taskMo)
	{
		
		NestingContext context = new NestingContext(taskMo.getDevID(), false);

		context.addFeatureMoType(FeatureName.PM, PmsTask.class);

		context.addFeatureMoType(FeatureName.PM, TaskCustomizeInstance.class);

		context.addChangeRecord(PmsTask.class).addModify(taskMo,
				new PropertyChangeItem("taskName"));

		context.addChangeRecord(PmsTask.class).addModify(taskMo,
				new PropertyChangeItem("taskCustomizeInstance"));

		// Counterpart of setThrehold: the TaskCustomizeInstance collection is recorded for
		// deletion rather than creation.
		context.addChangeRecord(TaskCustomizeInstance.class).addDelete(
				taskMo.getTaskCustomizeInstance());

		IMOService deployService = new DefaultMOService();
		deployService.addDeployJob(context);
		try
		{
			deployService.deploy();
			ErrorInfo error = deployService.getErrorInfo(taskMo);

			if (error.getErrorCode() == 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (VMFException e)
		{

			logger.error(e.getErrorMessage(), this.getClass().getName());
			return false;

		}
	
	}
	
	/**
	 * Queries the PM attributes of taskMo on its device and appends the PmsTask results to
	 * pmsTasks. Nothing is returned, so a failed poll shows only in the logs.
	 */
	public void getThrehold(PmsTask taskMo,List<PmsTask> pmsTasks)
	{
	    QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(taskMo.getDevID());
        IMOService queryService = new DefaultMOService();
		ErrorInfo errorInfo = new ErrorInfo();
     
	    queryContext.addQueryAttributes(FeatureName.PM,taskMo,null);
		queryService.addQueryJob(queryContext);
		
		try
		{
			queryService.poll();

			errorInfo = queryService.getErrorInfo(taskMo);
		}
		catch (VMFException e)
		{

			logger.error("getOp queryService.poll() failed", e.getErrorMessage());
			// When poll throws, the exception's code and message fill the local ErrorInfo so the
			// info log below still reports a code.
			errorInfo.setErrorCode(e.getErrorCode());
			errorInfo.setErrorMessage(e.getErrorMessage());
		
		}
		logger.info("the errorCode is "+errorInfo.getErrorCode());
		// Runs whether or not the poll failed, so callers get whatever the context holds as
		// results at that point.
		pmsTasks.addAll(queryContext.getQueryResult(PmsTask.class));
	
	}
	
	
	public int getiDevID()
	{
		return iDevID;
	}

	public PerformanceTask(final int iDevID, String taskName)
	{
		this.iDevID = iDevID;
		this.taskName = taskName;
	}
	
	public String getTaskName()
	{
		return taskName;
	}

	public boolean isHasCreateTask()
	{
		return hasCreateTask;
	}

	public void setHasCreateTask(boolean hasCreateTask)
	{
		this.hasCreateTask = hasCreateTask;
	}

	public boolean isHasBindedInstance()
	{
		return hasBindedInstance;
	}

	public void setHasBindedInstance(boolean hasBindedInstance)
	{
		this.hasBindedInstance = hasBindedInstance;
	}
	
}
