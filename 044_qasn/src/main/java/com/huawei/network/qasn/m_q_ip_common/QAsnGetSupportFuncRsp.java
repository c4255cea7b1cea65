/*
 * Response for supported functions: errorInfo holds the error return and supportList the supported
 * entries. The copy constructor fills this instance from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_common;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetSupportFuncRsp message.
 */
@NiClass
public class QAsnGetSupportFuncRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnSupportStruList supportList = new QAsnSupportStruList();

	public QAsnGetSupportFuncRsp() {
	}

	public QAsnGetSupportFuncRsp(QAsnGetSupportFuncRsp other) {
		copy(other);
	}
}
