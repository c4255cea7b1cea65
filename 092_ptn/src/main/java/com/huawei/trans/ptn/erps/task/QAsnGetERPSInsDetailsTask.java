/*
 * Answers a batch detail query for ERPS rings by polling the devices. For each requested index, an
 * Erps key is built from the device ID and the ring ID parsed from the FDN. That key is polled
 * through a new DefaultMOService query job, and any returned objects are encoded into the detail
 * list. A poll error for one ring sets the result code and adds an errList entry without stopping
 * the other rings. A VMFException ends the loop and its code becomes the result.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDetail;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSInsDetailsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSInsDetailsRsp;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.trans.ptn.erps.translation.asn.AsnERPSDetailTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Iterator;

import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * qasn批量查询erps
 * 
 */
public class QAsnGetERPSInsDetailsTask extends
		AbstractQTask<QAsnGetERPSInsDetailsReq, QAsnGetERPSInsDetailsRsp>
{
	@Override
	protected void executeTask(QAsnGetERPSInsDetailsReq req,
							   QAsnGetERPSInsDetailsRsp rsp, Task task)
	{
		LoggerFactory.getLogger(QAsnGetERPSInsDetailsTask.class).info(
				"QAsnGetERPSInsDetailsReq = {}", req.toString());
		try
		{
			queryErpsVlanSwitchTable(req, rsp);
		}
		catch (VMFException e)
		{
			// Entries already added before the exception stay in the response, but the remaining
			// indexes are not queried.
			rsp.result.result = e.getErrorCode();
			this.getLogger().error("query ERPSVlanSwitchTable failed!", e);
		}
		LoggerFactory.getLogger(QAsnGetERPSInsDetailsTask.class).info(
				"QAsnGetERPSInsDetailsRsp = {}", rsp.toString());
	}

	private void queryErpsVlanSwitchTable(QAsnGetERPSInsDetailsReq req,
			QAsnGetERPSInsDetailsRsp rsp) throws VMFException
	{
		// Reset once before the loop; each later poll error overwrites it, so the final code is
		// that of the last failing ring.
		rsp.result.result = 0;
		for (Iterator<QAsnERPSIndex> iterator = req.erpsIndexList.iterator(); iterator.hasNext();)
		{

			QAsnERPSIndex asn =  iterator.next();
			Erps mo=new Erps();
			mo.setDevID(asn.neID );
			mo.setRingID(ErpsUniResIDParser.getErpsIdbyfdn(asn.erpsKey.strFDN));
			Collection<Erps> devErps=queryErpsDetailInfoFromDev(mo, rsp);
			
			// A null result from a failed poll and an empty result both land here and are skipped
			// with no detail entry.
			if (CollectionUtils.isEmpty(devErps))
			{
				getLogger()
						.error(
								"QueryErpsTask.queryErps(), no erps Info queryed from dev by ringid, ringid is "
										+ mo.getRingID() );
				continue;
			}
			AsnERPSDetailTranslator translator=new AsnERPSDetailTranslator();
			// A separate translation context with a fresh transaction Context is built for each
			// ring.
			IAsnTranslationContext context=new AsnTranslationContext();
			context.setTransactionContext(new Context());
			Collection<QAsnERPSDetail> asns1=translator.encode(devErps, context);
			rsp.erpsDetailList.addAll(asns1);
		}
	}



	private Collection<Erps> queryErpsDetailInfoFromDev(Erps mo,QAsnGetERPSInsDetailsRsp rsp)
	{
		// Every call builds its own service and query context, so each ring is polled on its own,
		// keyed by the same mo object used for the error lookup.
		IMOService pollService = new DefaultMOService();
		QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
				mo.getDevID());
		queryContext.addQueryAttributes(FeatureName.ERPS, mo, null);
		pollService.addQueryJob(queryContext);
		try
		{
			pollService.poll();
			ErrorInfo querErrInfo = pollService.getErrorInfo(mo);

			QAsnErrInfo asnErrorInfo = new QAsnErrInfo();
			// When the error code is nonzero, errList is created on demand and gets the device ID,
			// code and message bytes, using an empty array when the message is null. The query
			// result is still returned afterwards.
			if (querErrInfo != null && 0 != querErrInfo.getErrorCode() )
			{
				rsp.result.result = querErrInfo.getErrorCode();
				if (null == rsp.result.errList)
					rsp.result.errList = new QAsnErrInfoList();
				asnErrorInfo.objID.add(mo.getDevID());
				asnErrorInfo.errCode = querErrInfo.getErrorCode();
				asnErrorInfo.strOperDesc = null == querErrInfo.getErrorMessage() ? "".getBytes() : querErrInfo.getErrorMessage().getBytes();
				rsp.result.errList.add(asnErrorInfo);
				this.getLogger().error(
						"queryErpsDetailInfoFromDev errorInfo.getErrorCode()"
								+ AsnUtil.intValue(querErrInfo.getErrorCode()));
			}
		}
		catch (Exception e)
		{
			// Any exception during polling is only logged and turned into null; nothing is written
			// to the response for it.
			this.getLogger().error("query erps [" + mo.getDevID() + "] failed",
					e);
			return null;
		}
		return queryContext.getQueryResult(Erps.class);
	}
}
