/*
 * Queries TrunkIf aggregate ports for the devices in the request and translates them into the
 * response's port list and result.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnGetAggrPortReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetAggrPortRsp;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.QAsnPortAndMemberTranslator;

public class QAsnGetAggrPortTask
		extends
		DefaultQueryByDevIDAndAttributesTask<QAsnGetAggrPortReq, QAsnGetAggrPortRsp, TrunkIf> {
	public QAsnGetAggrPortTask(QAsnGetAggrPortReq req, QAsnGetAggrPortRsp rsp) {
		// req.nelst supplies the devices to query; rsp.portList and rsp.result are passed as the
		// targets the base task fills.
		super(req.nelst, TrunkIf.class, new QAsnPortAndMemberTranslator(),
				rsp.portList, rsp.result, true, true);
	}
}
