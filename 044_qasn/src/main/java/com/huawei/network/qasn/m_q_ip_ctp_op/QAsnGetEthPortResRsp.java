/*
 * Reply to the Ethernet port-resource query: an error result plus the available ports. Both fields
 * start as empty objects, and the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPortBoardResList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetEthPortResRsp message.
 */
@NiClass
public class QAsnGetEthPortResRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnPortBoardResList availablePortList = new QAsnPortBoardResList();

	public QAsnGetEthPortResRsp() {
	}

	public QAsnGetEthPortResRsp(QAsnGetEthPortResRsp other) {
		copy(other);
	}
}
