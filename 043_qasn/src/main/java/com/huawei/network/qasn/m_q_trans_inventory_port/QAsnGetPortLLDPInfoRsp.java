/*
 * Response body with an error-info return named oReturn and a port LLDP detail list, both starting
 * empty. A copy takes its content from other through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetPortLLDPInfoRsp message.
 */
@NiClass
public class QAsnGetPortLLDPInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();

	public QAsnPortLLDPDetailList lldpPorts = new QAsnPortLLDPDetailList();

	public QAsnGetPortLLDPInfoRsp() {
	}

	public QAsnGetPortLLDPInfoRsp(QAsnGetPortLLDPInfoRsp other) {
		copy(other);
	}
}
