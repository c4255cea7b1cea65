/*
 * A message structure with an error-info block followed by a list of network-element
 * cross-connection level limits; the copy constructor fills both through the inherited copy
 * method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNXCLevelLimitRsp message.
 */
@NiClass
public class QAsnGetOTNXCLevelLimitRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnOTNNEXCLevelLimitList neXCLevelLimitList = new QAsnOTNNEXCLevelLimitList();

	public QAsnGetOTNXCLevelLimitRsp() {
	}

	public QAsnGetOTNXCLevelLimitRsp(QAsnGetOTNXCLevelLimitRsp other) {
		copy(other);
	}
}
