/*
 * Reply to a port loopback state change: an error-info result and, optionally, the loopback state
 * list.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPortLoopbackStateList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * SetPortLoopbackStateRsp message.
 */
@NiClass
public class QAsnSetPortLoopbackStateRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	/**
	 * Optional with index 0 and null by default, unlike result, which starts as an empty instance.
	 */
	@Optional(0)
	public QAsnPortLoopbackStateList loopList;

	public QAsnSetPortLoopbackStateRsp() {
	}

	public QAsnSetPortLoopbackStateRsp(QAsnSetPortLoopbackStateRsp other) {
		copy(other);
	}
}
