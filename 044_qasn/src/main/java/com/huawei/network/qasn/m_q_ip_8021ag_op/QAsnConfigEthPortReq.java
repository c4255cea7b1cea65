/*
 * Request to configure Ethernet OAM on ports, sending a list of per-port OAM settings that starts
 * empty. The copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOamPortList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnConfigEthPortReq (the fields the NE managers use).
 */
@NiClass
public class QAsnConfigEthPortReq extends BaseFStruct {
	public QAsnEthOamPortList oamPortList = new QAsnEthOamPortList();

	public QAsnConfigEthPortReq() {
	}

	public QAsnConfigEthPortReq(QAsnConfigEthPortReq other) {
		copy(other);
	}
}
