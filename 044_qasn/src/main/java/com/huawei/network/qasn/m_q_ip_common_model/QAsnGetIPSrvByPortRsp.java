/*
 * Response mapping a port to its IP services: result holds the error return and srvList the
 * services. The copy constructor fills this instance from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetIPSrvByPortRsp message.
 */
@NiClass
public class QAsnGetIPSrvByPortRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnPortIPSrvList srvList = new QAsnPortIPSrvList();

	public QAsnGetIPSrvByPortRsp() {
	}

	public QAsnGetIPSrvByPortRsp(QAsnGetIPSrvByPortRsp other) {
		copy(other);
	}
}
