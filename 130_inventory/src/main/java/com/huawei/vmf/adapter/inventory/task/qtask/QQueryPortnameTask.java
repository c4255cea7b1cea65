/*
 * Answers a port-name query. Each port index in the request is decoded into a Port key, and the
 * matching ports are read with queryMoInfosNoCheck. EntityInfoUtil then filters them against the
 * requested indexes by split ID. The remaining ports are paired with the port/interface join rows
 * and encoded as QAsnPortnameInfo entries. Error and initial-result handling hand rsp.result to
 * the superclass overloads. setQueryResults appends the encoded entries and replaces the result
 * with a success return.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnGetPortnameReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnGetPortnameRsp;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnPortnameInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.dao.PortDao;
import com.huawei.vmf.adapter.inventory.task.AbstractQQueryMoTypeWithInterfaceTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortnameInfoTranslator;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

/** 
 * QQueryPortnameTask. 
 * 根据端口索引查询端口的端口名称
 */
public class QQueryPortnameTask
		extends
		AbstractQQueryMoTypeWithInterfaceTask<QAsnGetPortnameReq, QAsnGetPortnameRsp, Port> {

	/**
	 * Registers QAsnPortnameInfoTranslator with the superclass as this task's ASN translator.
	 */
	QQueryPortnameTask() {
		super(new QAsnPortnameInfoTranslator());

	}

	protected Class<? extends FStruct> getQueryAsnType() {
		return QAsnPortnameInfo.class;
	}

	@Override
	protected void handleErrorResult(VMFException e, QAsnGetPortnameRsp rsp) {
		handleErrorResult(e, rsp.result);
	}

	@Override
	protected void initRspResult(QAsnGetPortnameRsp rsp) {
		initRspResult(rsp.result);
	}

	@Override
	protected Collection<?> queryMoInfo(QAsnGetPortnameReq req,
			QAsnGetPortnameRsp rsp, Task task) throws VMFException {
		// The list is sized to the request, and each decoded Port serves as a lookup key for
		// queryMoInfosNoCheck.
		List<Port> moIndexes = new ArrayList<Port>(req.portIndexList.size());
		// One translation context is shared by the decode loop and the final encode call.
		IAsnTranslationContext context = new AsnTranslationContext();
		IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator = new QAsnPortIndexTranslator();
		for (Object asn : req.portIndexList) {
			Port tmpPortIndex = new Port();
			asnPortIndexTranslator.decode((QAsnPortIndex) asn, tmpPortIndex, context);
			moIndexes.add(tmpPortIndex);
		}

		Collection<Port> mos = queryMoInfosNoCheck(moIndexes);
		// The filter gets both the requested indexes and the found ports, and it runs before
		// pairing, so only what it leaves in mos is encoded.
		EntityInfoUtil.getInstance().filterPortsBySplitID(moIndexes, mos);

		// The join rows are loaded from the database on every call, whatever indexes were
		// requested.
		List<Object> motypeWithInterface = queryMotypeWithInterface();

		return encode(genPairs(mos, motypeWithInterface), context);
	}

	@Override
	protected List<Object> queryMotypeWithInterface() throws VMFException {
		// The cast depends on getExtendDao returning an instance of the PortDao class it was asked
		// for.
		final PortDao dao = (PortDao) DaoFactory.getInstance().getExtendDao(
				DaoFactory.VMF_DB, null, PortDao.class);
		return (List) dao.queryPortLstJoinInterface();
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void setQueryResults(Collection<?> queryAsns,
			QAsnGetPortnameRsp rsp) {

		rsp.portnameInfoList.addAll((Collection<QAsnPortnameInfo>) queryAsns);

		// A fresh QAsnSingleReturn with retCode 0 and isSuccess true replaces rsp.result, so any
		// earlier value, including the one set by initRspResult, is overwritten.
		QAsnSingleReturn singleReturn = new QAsnSingleReturn();

		singleReturn.retCode = 0;
		singleReturn.isSuccess = true;

		rsp.result = singleReturn;

	}

}
