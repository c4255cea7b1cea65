/*
 * Request to configure Ethernet OAM, sending an OAM info list that starts empty. The copy
 * constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOamInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnConfigEthOAMReq (the fields the NE managers use).
 */
@NiClass
public class QAsnConfigEthOAMReq extends BaseFStruct {
	public QAsnEthOamInfoList oamInfoList = new QAsnEthOamInfoList();

	public QAsnConfigEthOAMReq() {
	}

	public QAsnConfigEthOAMReq(QAsnConfigEthOAMReq other) {
		copy(other);
	}
}
