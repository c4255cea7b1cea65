/*
 * Handles a request to delete ports. Each of the constructor, decode and encode looks up an
 * IQAsnDeletePortTaskExtPoint on its own; when one exists, it supplies the composite services and
 * performs the decoding and encoding. Without it, decode records a delete for each resolvable port
 * in an Interface change record. For interfaces of type 65539 or 65540 it also looks up the
 * matching TrunkIf rows and records them as deletes. encode then builds one result per recorded
 * Interface, plus an overall result.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnDeletePortReq;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnDeletePortTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class QAsnDeletePortTask extends
		AbstractConfigQTask<QAsnDeletePortReq, QAsnPortResultRsp> {

	private InterfaceFdnParser fdnParser = new InterfaceFdnParser();

	public QAsnDeletePortTask() {
		// Every object this task handles is treated as a delete.
		super(EOperationType.DELETE);

		// 增加消息通用处理
		@SuppressWarnings("rawtypes")
		IQAsnDeletePortTaskExtPoint extPnt = (IQAsnDeletePortTaskExtPoint) ExtendPointServiceMgr
				.getInstance().getExtendPoitService(
						IQAsnDeletePortTaskExtPoint.class);
		if (null != extPnt) {
			// All class-to-service pairs from the extension point are registered, and the default
			// Interface service is not added in that branch.
			Map<Class<? extends VmfMO>, ICompositeService> moCompositeServices = extPnt
					.getMoCompositeService();
			Collection<Map.Entry<Class<? extends VmfMO>, ICompositeService>> services = moCompositeServices
					.entrySet();
			for (Map.Entry<Class<? extends VmfMO>, ICompositeService> service : services) {
				addMoCompositeService(service.getKey(), service.getValue());
			}
		} else {
			// 默认使用的复合服务
			addMoCompositeService(Interface.class, new DefaultCompositeService(
					Interface.class));
		}
	}

	@Override
	protected void decode(QAsnDeletePortReq req, Task task,
			IAsnTranslationContext asnTranslatorContext) {
		// The isNeedDirectReturn property is set before either decode path runs, so it holds both
		// when the extension point decodes and when the default path does.
		asnTranslatorContext.getTransactionContext().addProperty(
				"isNeedDirectReturn", true);

		@SuppressWarnings("rawtypes")
		IQAsnDeletePortTaskExtPoint extPnt = (IQAsnDeletePortTaskExtPoint) ExtendPointServiceMgr
				.getInstance().getExtendPoitService(
						IQAsnDeletePortTaskExtPoint.class);
		if (null != extPnt) {
			extPnt.decode(req, asnTranslatorContext);
		} else {
			// 默认的消息解析方法
			IMOChangeRecord<Interface> moChangeRecord = asnTranslatorContext
					.getTransactionContext().addChangeRecord(Interface.class);
			// Each entry in portIndexList is cast to QAsnUniResID; entries that getIndexMo cannot
			// resolve are skipped and get no result in encode.
			for (Object obj : req.portIndexList) {
				QAsnUniResID uniResID = (QAsnUniResID) obj;

				// 根据接口FDN获取接口模型索引
				Interface indexMo = fdnParser.getIndexMo(uniResID);
				if (null != indexMo) {
					// 针对聚合口类型的特殊处理，
					// 删除接口时同时删除对应的trunkIf实例
					if (65539 == indexMo.getiQIfType().intValue()
							|| 65540 == indexMo.getiQIfType().intValue()) {
						try {
							// A probe TrunkIf is keyed by the interface's devID, vrID and ifName,
							// so the DAO key query returns the stored trunk for that same device,
							// VR and name.
							TrunkIf trunk = new TrunkIf();
							trunk.setDevID(indexMo.getDevID());
							trunk.setVrID(indexMo.getVrID());
							trunk.setIfName(indexMo.getIfName());
							IDao dao = DaoFactory.getInstance()
									.getDefaultVmfDao(null);
							Collection<TrunkIf> trunks = dao.queryByKey(
									TrunkIf.class, Arrays.asList(trunk), false);
							IMOChangeRecord<TrunkIf> delMo = asnTranslatorContext
									.getTransactionContext().addChangeRecord(
											TrunkIf.class);
							// Each found trunk is linked to the interface through addKeyRefMo and
							// queued as a TrunkIf delete in the same transaction. If the query
							// finds none, only the interface itself is deleted.
							for (TrunkIf trunkif : trunks) {
								indexMo.addKeyRefMo(trunkif);
								delMo.addDelete(trunkif);
							}
						} catch (VMFException e) {
							// A failed trunk lookup is only logged, so the interface delete below
							// is still recorded.
							getLogger().error(
									"QAsnAddAggrPortMemberReq decode failed.", e);
						}
					}
					// The interface delete is recorded whether or not it had trunk handling.
					moChangeRecord.addDelete(indexMo);
				}
			}
		}
	}

	@Override
	protected void encode(QAsnPortResultRsp rsp,
			IAsnTranslationContext asnTranslatorContext) {
		@SuppressWarnings("rawtypes")
		IQAsnDeletePortTaskExtPoint extPoint = (IQAsnDeletePortTaskExtPoint) ExtendPointServiceMgr
				.getInstance().getExtendPoitService(
						IQAsnDeletePortTaskExtPoint.class);
		if (null != extPoint) {
			extPoint.encode(rsp, asnTranslatorContext);
		} else {
			OperResult operResult = asnTranslatorContext.getTransactionContext()
					.getOperResult();
			Set<Interface> interfaces = asnTranslatorContext
					.getTransactionContext()
					.getChangeRecord(Interface.class).getAllChanges();

			// Each recorded interface gets its own port result, combining its resource ID with the
			// per-object outcome taken from the shared operation result.
			for (Interface inf : interfaces) {
				QAsnPortResult portResult = new QAsnPortResult();
				portResult.portIndex = fdnParser.getUniResID(inf);

				portResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(
						inf, operResult);

				rsp.portResultList.add(portResult);
			}
			// The overall result covers the same interface set as the per-port entries.
			rsp.result = AsnTranslatorUtil
					.getMosQAsnErrInfoReturn(interfaces,
							asnTranslatorContext.getTransactionContext()
									.getOperResult());
		}
	}

	@Override
	protected Integer getAsnBestEffort(QAsnDeletePortReq req) {
		return 1;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnDeletePortReq req) {
		// The task flag is taken as-is from the request's poTaskFlg.
		return req.poTaskFlg;
	}
}
