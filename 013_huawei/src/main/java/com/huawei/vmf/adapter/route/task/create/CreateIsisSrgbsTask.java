/*
 * Handles a request that configures IS-IS SRGB entries by plugging into the single-object config
 * task base, with IsSite as the object type and MODIFY as the operation. The base class gets the
 * request's SRGB list and task flag through the accessors here and decodes the list with
 * QAsnSrgbInfoTranslator. After encoding, setEncodeAsns copies the encoded entries into the
 * response. It then derives one result code from the per-entry results and the per-object errors
 * in the transaction's operation result.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnSrgbInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIsisSrgbsReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIsisSrgbsRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnSrgbInfoTranslator;

import java.util.Collection;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 *
 * 下发SRGB
 * 
 */
public class CreateIsisSrgbsTask
		extends
		AbstractSingleMoConfigQTask<QAsnCreateIsisSrgbsReq, QAsnCreateIsisSrgbsRsp, QAsnSrgbInfo, QAsnSrgbInfo, IsSite>
{
	
	public CreateIsisSrgbsTask()
	{
		super(IsSite.class,
				EOperationType.MODIFY,
				new QAsnSrgbInfoTranslator(),
				new QAsnSrgbInfoTranslator());
	}
	
	@Override
	protected Integer getAsnBestEffort(QAsnCreateIsisSrgbsReq asnTask)
	{
		// The request carries no best-effort value, so null is passed back to the base class.
		return null;
	}
	
	@Override
	protected byte[] getAsnTaskFlag(QAsnCreateIsisSrgbsReq asnTask)
	{
		return asnTask.poTaskFlg;
	}
	
	@Override
	protected Collection<QAsnSrgbInfo> getDecodeAsns(QAsnCreateIsisSrgbsReq asnTask)
	{
		return asnTask.isisSrgbList;
	}
	
	@Override
	protected void setEncodeAsns(Collection<QAsnSrgbInfo> encodeAsns, QAsnCreateIsisSrgbsRsp asnTaskRsp,
			IAsnTranslationContext context)
	{
		// 将任务执行结果设置给任务执行返回Asn对象
		asnTaskRsp.result.result = 0;
		
		// 将对应的Asn对象设置给返回结果
		if (CollectionUtils.isEmpty(encodeAsns)) {
			getLogger().error("encodeAsns is empty.");
			// With nothing encoded, the response keeps result 0 and an empty list.
			return;
		}
		asnTaskRsp.isisSrgbList.addAll(encodeAsns);
		
		// 设置结果码
		int failCount = 0;
		boolean contextOk = true;
		OperResult oper = context.getTransactionContext().getOperResult();
		// Scans every object error in the transaction and stops at the first nonzero code; the
		// inner break alone would only leave one map.
		for (Map<? extends VmfMO, ErrorInfo> map : oper.getMoOperResults().values()) {
			for (ErrorInfo errInfo : map.values()) {
				if (errInfo.getErrorCode() != 0) {
					contextOk = false;
					break;
				}
			}
			if (!contextOk) {
				break;
			}
		}
		
		for (QAsnSrgbInfo asn : encodeAsns) {
			if (!isSuccess(asn.poOperResult)) {
				failCount++;
			}
		}
		
		// All failed, e.g. 3 of 3 entries, gives the all-failed code. One of 3 failed, or 0 of 3
		// with a transaction error, gives the partial code.
		if (failCount == encodeAsns.size()) {
			getLogger().error("SetEncodeAsns failed.");
			asnTaskRsp.result.result = 1107499878;
		}
		else if (failCount > 0 || !contextOk) {
			getLogger().error("SetEncodeAsns part success.");
			asnTaskRsp.result.result = 1107499879;
		}
	}
	
}
