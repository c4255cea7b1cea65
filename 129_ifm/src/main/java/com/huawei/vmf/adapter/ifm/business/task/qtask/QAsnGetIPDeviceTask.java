/*
 * Answers each IP device request with a fixed response built from the request alone, reporting
 * IPv6 as enabled and the call as successful.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_link_model.QAsnIpDevice;
import com.huawei.network.qasn.m_q_ip_link_op.QAsnGetIPDeviceReq;
import com.huawei.network.qasn.m_q_ip_link_op.QAsnGetIPDeviceReqList;
import com.huawei.network.qasn.m_q_ip_link_op.QAsnGetIPDeviceRsp;
import com.huawei.network.qasn.m_q_ip_link_op.QAsnGetIPDeviceRspList;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.util.Iterator;

public class QAsnGetIPDeviceTask extends AbstractQTask<QAsnGetIPDeviceReqList, QAsnGetIPDeviceRspList>{
	
	private static final int BOOLEAN_TRUE = 1;
	/**
	 * Neither argument is stored; executeTask receives the lists directly.
	 */
	public QAsnGetIPDeviceTask(QAsnGetIPDeviceReqList req, QAsnGetIPDeviceRspList resp) {
	}


	@Override
	protected void executeTask(QAsnGetIPDeviceReqList reqList,
			QAsnGetIPDeviceRspList rspList, Task task) {
		// There is one response per request, in request order; an empty request list leaves
		// rspList unchanged.
		Iterator<QAsnGetIPDeviceReq> reqIte = reqList.iterator();
		while (reqIte.hasNext()) {
			QAsnGetIPDeviceReq req = reqIte.next();
			QAsnGetIPDeviceRsp rsp = new QAsnGetIPDeviceRsp();
			QAsnIpDevice asn = new QAsnIpDevice();
			asn.neID = req.neID;
			// Every device is reported with iEnableIpv6 set to 1, since no device data is
			// consulted.
			asn.iEnableIpv6 = BOOLEAN_TRUE;
			rsp.oIpDevice = asn;
			rsp.result.isSuccess = true;
			rsp.result.retCode = 0;
			rsp.result.reason = new byte[0];
			rspList.add(rsp);
		}
	}

}
