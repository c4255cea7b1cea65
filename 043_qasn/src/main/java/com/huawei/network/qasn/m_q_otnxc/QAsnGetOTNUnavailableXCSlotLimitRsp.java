/*
 * A message structure holding only an error-info block named errInfo, created at construction; the
 * copy constructor fills it from another instance through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNUnavailableXCSlotLimitRsp message.
 */
@NiClass
public class QAsnGetOTNUnavailableXCSlotLimitRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnGetOTNUnavailableXCSlotLimitRsp() {
	}

	public QAsnGetOTNUnavailableXCSlotLimitRsp(QAsnGetOTNUnavailableXCSlotLimitRsp other) {
		copy(other);
	}
}
