/*
 * Reply to the Ethernet OAM configuration: the error-info result in oReturn and the OAM info list,
 * both created empty. The copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOamInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnConfigEthOAMRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnConfigEthOAMRsp extends BaseFStruct {
	public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();
	public QAsnEthOamInfoList oamInfoList = new QAsnEthOamInfoList();

	public QAsnConfigEthOAMRsp() {
	}

	public QAsnConfigEthOAMRsp(QAsnConfigEthOAMRsp other) {
		copy(other);
	}
}
