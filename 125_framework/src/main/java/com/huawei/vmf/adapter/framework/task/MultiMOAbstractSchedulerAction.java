/*
 * Base for a scheduler action that runs a subclass's service over its MOs. It records each MO's
 * result in a MOOperResultRecord stored in the shared action context.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.uflight.scheduler.IAction;
import com.huawei.uflight.scheduler.IActionContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MultiMOAbstractSchedulerAction<T extends VmfMO> implements IAction {
	protected final static Logger logger = LoggerFactory.getLogger(MultiMOAbstractSchedulerAction.class);
	private List<T> mos;
	/**
	 * The lock is static, so all instances of all subclasses share it. This makes the
	 * look-up-or-create of the context record atomic across parallel actions.
	 */
	private static final Object lock = new Object();
	
	public MultiMOAbstractSchedulerAction(List<T> mos)
	{
		this.mos = mos;
	}
	
	public abstract Map<T,Integer> service(List<T> mos);
	
	@Override
	public String getName()
	{
		return null;
	}

	@Override
	public void execute(IActionContext context)
	{
		if(this.mos == null)
		{
			logger.info("mos is null");
			return;
		}
		
		MOOperResultRecord resultRecord = null;
		synchronized (lock) {
			// The record is keyed by the concrete class name, so all actions of one subclass in a
			// scheduler share one record. QAbstractParallelTask reads it back under that same key.
			resultRecord = (MOOperResultRecord) context.get(this.getClass().getName());
			if(resultRecord == null)
			{
				resultRecord = new MOOperResultRecord();
				context.set(this.getClass().getName(), resultRecord);
			}
		}
		
		// service runs outside both locks, so actions for different devices can work at the same
		// time.
		Map<T,Integer> resultMap = this.service(this.mos);
		
		synchronized (resultRecord) {
			for(Map.Entry<T,Integer> entry : resultMap.entrySet())
			{
				resultRecord.addResult(entry.getKey(), entry.getValue());
			}
		}
		
	}

	@Override
	public int getPriority()
	{
		return 0;
	}

	@Override
	public void postExecute(IActionContext context)
	{
		
	}

	@Override
	public void preExecute(IActionContext context)
	{

	}

}
