/*
 * Runs a decoded batch of MOs in parallel, with one scheduler action per device. task writes a
 * default result of 0, decodes the request, groups the MOs by device ID and creates a scheduler
 * with one parallel slot per group. It then waits for the actions to finish, reads the result
 * record they stored in the scheduler context, and encodes failures before successes into the
 * response. A VMFException writes its error code into the response instead. A scheduler that was
 * created is shut down in the finally block.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.uflight.scheduler.IActionContext;
import com.huawei.uflight.scheduler.IScheduler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public abstract class QAbstractParallelTask<ASNReq extends FStruct, ASNRsp extends FStruct, T extends VmfMO> extends QAbstractTask<ASNReq, ASNRsp>
{
	protected final static Logger logger = LoggerFactory.getLogger(QAbstractParallelTask.class);
	
	@Override
	public void task(ASNReq req, ASNRsp rsp)
	{
		logger.info(req.getClass().getName() + req.toString());
		IScheduler scheduler = null;
		try
		{		
			//写入缺省Result信息
			handleAsnRspResult(0, rsp);
			
			//解码
			List<T> mos = this.decode(req);
			
			if(CollectionUtils.isEmpty(mos))
			{
				// A null or empty decode result is reported to rsp as an error code, not as
				// success.
				throw new VMFException(1107499888);
			}
			
			//按照devID分组
			Map<Integer, List<T>> map = new HashMap<Integer, List<T>>();
			for (T vmfMO : mos)
			{
				List<T> col = map.get(vmfMO.getDevID());
				if (col == null)
				{
					col = new ArrayList<T>();
					map.put(vmfMO.getDevID(), col);
				}
				col.add(vmfMO);
			}

			// For example, MOs on devices 1, 1 and 2 form two groups, so two actions run with
			// parallelism 2.
			int parallelSize = map.size();
			scheduler = VMFSchedulerFactory.createScheduler(req.getClass().getName(), parallelSize, true);
			
			//生成并行任务
			for(Entry<Integer, List<T>> entry : map.entrySet())
			{
				MultiMOAbstractSchedulerAction<T> schedulerAction = this.getSchedulerAction(entry.getValue());
				scheduler.addAction(schedulerAction);
			}
			scheduler.setMaxParallelActionNum(parallelSize);

			//启动任务，等待任务结束
			scheduler.start(true);
			
			IActionContext context = scheduler.getContext();
			// A new action is built only for its class name, which must match the key used in
			// MultiMOAbstractSchedulerAction.execute. getSchedulerAction must therefore return the
			// same class whatever list it receives.
			MOOperResultRecord resultRecord = (MOOperResultRecord) context.get(this.getSchedulerAction(mos).getClass().getName());
			
			// 编码
			encode(resultRecord, rsp);
		
		}catch(VMFException e)
		{
			logger.error("task(ASNReq req, ASNRsp rsp) exception", e);
			
			handleAsnRspResult(e.getErrorCode(), rsp);
		}finally
		{
			if(scheduler != null)
			{
				scheduler.shutDown();
			}
		}
		
		logger.info(rsp.getClass().getName() + rsp.toString());
	}
	
	private void encode(MOOperResultRecord resultRecord, ASNRsp rsp) throws VMFException
	{
		Map<VmfMO, Integer> failMap = resultRecord.getFailResult();
		Map<VmfMO, Integer> successMap = resultRecord.getSucceResult();
		
		for(Entry<VmfMO, Integer> entry : failMap.entrySet())
		{
			this.encode(entry.getKey(), entry.getValue(), rsp);
		}
		
		for(Entry<VmfMO, Integer> entry : successMap.entrySet())
		{
			this.encode(entry.getKey(), entry.getValue(), rsp);
		}
		// Clearing empties the record that the scheduler context still holds.
		resultRecord.clear();
	}
	/**
	 * 解码
	 * @param req
	 * @return
	 * @throws VMFException
	 */
	protected abstract List<T> decode(ASNReq req) throws VMFException;
	
	/**
	 * 编码
	 * @param mo
	 * @param result
	 * @param rsp
	 * @throws VMFException
	 */
	protected abstract void encode(VmfMO mo, int result, ASNRsp rsp) throws VMFException;
	
	/**
	 * Builds the action for one device's MOs. Its class also names the context entry that task
	 * reads afterwards.
	 */
	protected abstract MultiMOAbstractSchedulerAction<T> getSchedulerAction(List<T> mos);

	/*
	 * 写入结果错误码到rsp
	 */
	protected abstract void handleAsnRspResult(int errCode, ASNRsp rsp);
}
