/*
 * A message structure with an error-info block followed by a QAsnXCRelationPortList of ports and
 * their related ports; the copy constructor fills both through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNXCRelationPortRsp message.
 */
@NiClass
public class QAsnGetOTNXCRelationPortRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnXCRelationPortList xcRelationPortList = new QAsnXCRelationPortList();

	public QAsnGetOTNXCRelationPortRsp() {
	}

	public QAsnGetOTNXCRelationPortRsp(QAsnGetOTNXCRelationPortRsp other) {
		copy(other);
	}
}
