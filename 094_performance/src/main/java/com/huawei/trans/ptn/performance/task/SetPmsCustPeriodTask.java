/*
 * Applies custom statistics periods sent for network elements and reports the outcome. Each
 * request entry whose period id is 1 or 2 and whose new value differs from the old becomes a
 * StatisticsTask for the first or second modifiable-cycle task, with the period converted from
 * minutes to seconds. These tasks are grouped by element ID. Each group is deployed as a modify
 * through its own NestingContext and MO service, so one element's failure does not stop the
 * others. Errors are collected per element, then the request list is echoed back with a return on
 * every entry of a failed element and an overall result of 0 or -1.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_pms_server_collector.AsnSetPmsPeriod;
import com.huawei.network.qasn.m_q_pms_server_collector.QAsnSetPmsCustPeriodInfoReq;
import com.huawei.network.qasn.m_q_pms_server_collector.QAsnSetPmsCustPeriodInfoRsp;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * set custom statistics periods for pms
 * 
 */
public class SetPmsCustPeriodTask extends AbstractQTask<QAsnSetPmsCustPeriodInfoReq, QAsnSetPmsCustPeriodInfoRsp>
{
	private final Logger logger = LoggerFactory.getLogger(GetHisPMTask.class);

	/**
	 * Period ids in the request that select the first and second modifiable-cycle tasks; any other
	 * id is ignored.
	 */
	private static final int PERIODId_FIRST = 1;
	private static final int PERIODId_SECOND = 2;

	@Override
	protected void executeTask(QAsnSetPmsCustPeriodInfoReq req, QAsnSetPmsCustPeriodInfoRsp rsp, Task task)
	{
		logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));

		if (null == req.lstCustPeriod)
		{
			logger.error("req.lstCustPeriod is null ...  ");
			return;
		}
		Map<Integer, List<StatisticsTask>> neIdAndStatisticsTaskMap = new HashMap<Integer, List<StatisticsTask>>();
		List<StatisticsTask> tempTastList = new ArrayList<StatisticsTask>();
		List<Integer> tempNeIdList = new ArrayList<Integer>();
		for (Object obj : req.lstCustPeriod)
		{
			AsnSetPmsPeriod pmsPeriodObj = (AsnSetPmsPeriod) obj;
			int devID = pmsPeriodObj.neID;

			// Unchanged values are skipped, with Objects.equals accepting nulls. For example, id 1
			// with old 15 and new 30 gives a first-cycle task of 30 * 60 = 1800 seconds.
			if ((pmsPeriodObj.iPeriodId.intValue() == PERIODId_FIRST)
			        && !Objects.equals(pmsPeriodObj.iNewPeriodValue, pmsPeriodObj.iOldPeriodValue))
			{
				StatisticsTask mode = new StatisticsTask();
				mode.setDevID(devID);
				mode.setTaskName("mon_modifiablecycle_first");
				// need to conver period from minute to second
				Integer periodValue = pmsPeriodObj.iNewPeriodValue.intValue() * 60;
				mode.setTaskPeriod(periodValue);
				tempTastList.add(mode);
				tempNeIdList.add(devID);
			}
			if((pmsPeriodObj.iPeriodId.intValue() == PERIODId_SECOND)
					&& !Objects.equals(pmsPeriodObj.iNewPeriodValue, pmsPeriodObj.iOldPeriodValue))
			{
				StatisticsTask mode = new StatisticsTask();
				mode.setDevID(devID);
				mode.setTaskName("mon_modifiablecycle_second");
				// need to conver period from minute to second
				Integer periodValue = pmsPeriodObj.iNewPeriodValue.intValue() * 60;
				mode.setTaskPeriod(periodValue);
				tempTastList.add(mode);
				tempNeIdList.add(devID);
			}
		}
		
		// map neId with mo's list
		for(Integer neId : tempNeIdList){
			// tempNeIdList may hold an element more than once, and each repeat rebuilds the same
			// list under the same key. For example, entries for element 5 with ids 1 and 2, plus
			// element 7 with id 1, give {5: [first, second], 7: [first]}.
			List<StatisticsTask> tastList = new ArrayList<StatisticsTask>();
			for(StatisticsTask mo : tempTastList){
				if(neId.equals(mo.getDevID())){
					tastList.add(mo);
				}
			}
			neIdAndStatisticsTaskMap.put(neId, tastList);
		}
		
		// deploy for every neId
		Map<Integer,QAsnSingleReturn> errSingleInfoList = new HashMap<Integer, QAsnSingleReturn>();
		for(Integer neId : neIdAndStatisticsTaskMap.keySet())
		{
			NestingContext context = new NestingContext(neId,false);
			context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
			List<StatisticsTask> neTastList = neIdAndStatisticsTaskMap.get(neId);
			for(StatisticsTask modifyPeriod : neTastList){
				// Each change record marks taskPeriod as modified to the new value, with no old
				// value given.
				IMOChangeRecord<StatisticsTask> recorder = context.addChangeRecord(StatisticsTask.class);
				recorder.addModify(modifyPeriod,
				        new PropertyChangeItem("taskPeriod", modifyPeriod.getTaskPeriod(), null));
			}

			// A fresh service per element keeps getAllErrorInfos limited to that element's
			// deployment.
			IMOService deployservice = new DefaultMOService();
			context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
			deployservice.addDeployJob(context);
			try
			{
				deployservice.deploy();
			}
			catch(VMFException e)
			{
				// A thrown exception records a failure keyed by the element ID. The error map
				// below can still overwrite it with a coded error for the same element.
				logger.error(e.toString());
				QAsnSingleReturn deployReturn = new QAsnSingleReturn();
				deployReturn.isSuccess = false;
				deployReturn.reason = AsnUtil.getBytes(e.toString());
				errSingleInfoList.put(neId, deployReturn);
			}
			Map<VmfMO, ErrorInfo> devErrorList = deployservice.getAllErrorInfos();
			QAsnSingleReturn asnSingleReturn = new QAsnSingleReturn();
			ErrorInfo errorInfo = null;
			for (Map.Entry<VmfMO, ErrorInfo> errorEntry : devErrorList.entrySet())
			{
				errorInfo = errorEntry.getValue();
				// Only nonzero error codes count as failures, and they are keyed by the failed
				// object's device ID.
				if (0 != errorInfo.getErrorCode())
				{
					asnSingleReturn.isSuccess = false;
					asnSingleReturn.reason = AsnUtil.getBytes(errorInfo.getErrorMessage());
					asnSingleReturn.retCode = errorInfo.getErrorCode();
					errSingleInfoList.put(errorEntry.getKey().getDevID(), asnSingleReturn);
				}
			}
		}
		
		// The response echoes the request entries, so entries that were skipped or unchanged come
		// back too.
		rsp.lstCustPeriod = req.lstCustPeriod;
		if (errSingleInfoList.isEmpty())
		{
			rsp.result.result = 0;
		}
		else
		{
			rsp.result.result = -1;
		}

		for (Object obj : rsp.lstCustPeriod)
		{
			AsnSetPmsPeriod pmsPeriodObj = (AsnSetPmsPeriod) obj;
			QAsnSingleReturn errorInfoReturn = errSingleInfoList.get(pmsPeriodObj.neID);
			// Every entry of an element with a recorded failure gets that element's return, even
			// entries that were not deployed. Entries of other elements keep their poReturn as
			// received.
			if (null != errorInfoReturn)
			{
				if (null == pmsPeriodObj.poReturn)
				{
					pmsPeriodObj.poReturn = new QAsnSingleReturn();
				}
				pmsPeriodObj.poReturn = errorInfoReturn;
			}
		}

		logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
	}
}
