/*
 * Reply to the port OAM configuration: the error-info result in oReturn and the per-port OAM
 * settings list, both created empty. The copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOamPortList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnConfigEthPortRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnConfigEthPortRsp extends BaseFStruct {
	public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();
	public QAsnEthOamPortList oamPortList = new QAsnEthOamPortList();

	public QAsnConfigEthPortRsp() {
	}

	public QAsnConfigEthPortRsp(QAsnConfigEthPortRsp other) {
		copy(other);
	}
}
