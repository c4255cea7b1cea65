/*
 * Response body with an error-info result and a port tip info list named cpList, both created
 * empty. The copy constructor fills them from other through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetPortTipInfoRsp message.
 */
@NiClass
public class QAsnGetPortTipInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnPortTipInfoList cpList = new QAsnPortTipInfoList();

	public QAsnGetPortTipInfoRsp() {
	}

	public QAsnGetPortTipInfoRsp(QAsnGetPortTipInfoRsp other) {
		copy(other);
	}
}
