/*
 * A message structure with an error-info block followed by a list of per-shelf cross-connection
 * limits; both are created at construction, and the copy constructor uses the inherited copy
 * method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNShelfXCLimitRsp message.
 */
@NiClass
public class QAsnGetOTNShelfXCLimitRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnOTNShelfXCLimitList shelfXCLimitList = new QAsnOTNShelfXCLimitList();

	public QAsnGetOTNShelfXCLimitRsp() {
	}

	public QAsnGetOTNShelfXCLimitRsp(QAsnGetOTNShelfXCLimitRsp other) {
		copy(other);
	}
}
