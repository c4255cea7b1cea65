/*
 * Handles a request to delete connection termination points. decode resolves each key in the
 * request to an Interface index object, drops keys that do not resolve, and passes the rest as one
 * batch to the interface service from Activator. encode then reads the Interface changes recorded
 * in the transaction context and reports them back. These are the deleted keys plus an overall
 * result, so the response lists only what processing recorded, not what the request asked for.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnDeleteCtpReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnDeleteCtpRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.Activator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class QAsnDeleteCtpTask extends
		AbstractConfigQTask<QAsnDeleteCtpReq, QAsnDeleteCtpRsp> {

	/**
	 * 接口模型转换器
	 */
	private final InterfaceFdnParser fdnParser = new InterfaceFdnParser();

	/**
	 * 初始化构造方法
	 */
	public QAsnDeleteCtpTask() {
		// The DELETE operation type is fixed here; the Interface composite service registered next
		// is the one the base task uses for these objects.
		super(EOperationType.DELETE);

		addMoCompositeService(Interface.class, new DefaultCompositeService(
				Interface.class));
	}

	/**
	 * 请求参数解析，将ASN模型参数转成VMF模型参数
	 */
	@Override
	protected void decode(QAsnDeleteCtpReq req, Task task,
			IAsnTranslationContext asnTranslatorContext) throws VMFException {
		@SuppressWarnings("unchecked")
		List<Interface> interfaces = null;
		try {
			interfaces = new ArrayList<Interface>();
			Interface interfacee = null;
			// Each key is cast to QAsnUniResID. A key that getIndexMo cannot resolve yields null
			// and is skipped rather than failing the whole request.
			for (Object obj : req.olstDelCtpKey) {
				QAsnUniResID keyUniResId = (QAsnUniResID) obj;
				interfacee = fdnParser.getIndexMo(keyUniResId);
				if (null != interfacee) {
					interfaces.add(interfacee);
				}
			}

			// If no key resolved, the service is never called, so encode later finds no Interface
			// changes to report.
			if (CollectionUtils.isEmpty(interfaces)) {
				return;
			}
			
			//调用批量接口执行处理
			IInterfaceService service = Activator
					.getService(IInterfaceService.class);

			service.processSAP(interfaces, asnTranslatorContext);

		} catch (VMFException e) {
			// A VMFException from parsing or processing is logged and not rethrown, so encode
			// still runs on whatever the context holds.
			getLogger().error("QAsnDeleteCTPInfoReq decode failed.", e);
		}
	}

	@Override
	protected void encode(QAsnDeleteCtpRsp rsp,
			IAsnTranslationContext asnTranslatorContext) throws VMFException {
		// Returned keys come from the change record, not from req.olstDelCtpKey, so they reflect
		// only interfaces the service touched.
		Set<Interface> deleteInterfaces = asnTranslatorContext
				.getTransactionContext().getChangeRecord(Interface.class)
				.getAllChanges();
		for (Interface inf : deleteInterfaces) {
			QAsnUniResID uniResID = fdnParser.getUniResID(inf);
			rsp.olstFDelCtpKey.add(uniResID);
		}
		// The overall result is computed from the same set of changed interfaces and the
		// transaction's operation result.
		rsp.result = AsnTranslatorUtil
				.getMosQAsnErrInfoReturn(deleteInterfaces,
						asnTranslatorContext.getTransactionContext()
								.getOperResult());
	}

	@Override
	protected Integer getAsnBestEffort(QAsnDeleteCtpReq req) {
		// Best-effort flag 1 is returned for every request.
		return 1;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnDeleteCtpReq req) {
		// This request has no task flag field, so an empty array is always returned.
		return new byte[0];
	}
}
