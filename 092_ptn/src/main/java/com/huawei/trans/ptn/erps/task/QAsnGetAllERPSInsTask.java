/*
 * Returns all ERPS rings for a list of devices. One Erps key holding only the device ID is built
 * per requested device, and the stored ring objects are fetched through ErpsUtil and encoded into
 * the response's info list. A VMFException is turned into an error result, while a failure while
 * logging the response is only logged.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetAllERPSInsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetAllERPSInsRsp;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.trans.ptn.erps.translation.asn.AsnERPSInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.LoggerFactory;

/**
 * 该类用于实现ERPS重点同步获取所有环
 * 
 */
public class QAsnGetAllERPSInsTask extends
		AbstractQTask<QAsnGetAllERPSInsReq, QAsnGetAllERPSInsRsp>
{
	/**
	 * Created on first use by getContext and then reused for every later query on this task
	 * instance.
	 */
	private IAsnTranslationContext asnTranslationContext;

	@Override
	protected void executeTask(QAsnGetAllERPSInsReq req,
			QAsnGetAllERPSInsRsp rsp, Task task)
	{
		LoggerFactory.getLogger(QAsnGetAllERPSInsReq.class).info(
				"jsmith QAsnGetAllERPSInsReq = {}", req.toString());
		try
		{
			queryErpsInsFromMO(req, rsp);
		}
		catch (VMFException e)
		{
			getLogger().error("QAsnGetAllERPSInsTask query failed! ", e);
			// The error goes into the response result and the method returns, so the response log
			// below is skipped.
			AsnTranslatorUtil.addRspResultError(rsp.result, e);
			return;
		}
		try
		{
			// The response log has its own guard so that an exception from toString cannot escape
			// after the query succeeded.
			LoggerFactory.getLogger(QAsnGetAllERPSInsRsp.class).info(
					"jsmith QAsnGetAllERPSInsRsp = {}", rsp.toString());
		}
		catch (Exception e)
		{
			getLogger().error("Get Log Info Failed!"
					+ FilterExceptionUtil.filterException(e));
		}

	}

	void queryErpsInsFromMO(QAsnGetAllERPSInsReq req, QAsnGetAllERPSInsRsp rsp)
			throws VMFException
	{
		// The list is cleared and the result set to 0 before the check, so a null or empty request
		// yields an empty success response.
		rsp.erpsInfoList.clear();
		rsp.result.result = 0;
		if (req == null || req.neIDList.isEmpty())
		{
			return;
		}
		AsnERPSInfoTranslator erpsTrans = new AsnERPSInfoTranslator();
		// For example, neIDList [5, 7] gives two keys, and all rings of both devices come back in
		// one query.
		List<Erps> moIndexes = new ArrayList<Erps>(req.neIDList.size());
		for (Iterator<Integer> neID = req.neIDList.iterator(); neID.hasNext();)
		{
			int devID = neID.next();
			Erps erps = new Erps();
			erps.setDevID(devID);
			moIndexes.add(erps);
		}
		Collection<Erps> mos = ErpsUtil.queryErpsMoInfosNoCheck(moIndexes);
		Collection<QAsnERPSInfo> asns = erpsTrans.encode(mos, getContext());
		rsp.erpsInfoList.addAll(asns);
	}

	/**
	 * Synchronized so that concurrent callers create only one context, which is set to GET and
	 * given a fresh transaction Context.
	 */
	private synchronized IAsnTranslationContext getContext()
	{
		if (null != this.asnTranslationContext)
		{
			return asnTranslationContext;
		}
		this.asnTranslationContext = new AsnTranslationContext();
		this.asnTranslationContext.setOperType(EOperationType.GET);
		this.asnTranslationContext.setTransactionContext(new Context());
		return asnTranslationContext;
	}
}
