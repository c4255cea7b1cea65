/*
 * Response returning the overall result and a QAsnBulkReturn for failed groups, rather than a
 * group list; both fields start as fresh objects from their initializers.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.network.qasn.m_q_common.QAsnBulkReturn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除LMSP保护组响应：结果及失败的保护组
 */
@NiClass
public class QAsnDeleteLMSPRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnBulkReturn failedList = new QAsnBulkReturn();

	public QAsnDeleteLMSPRsp() {
	}

	public QAsnDeleteLMSPRsp(QAsnDeleteLMSPRsp other) {
		copy(other);
	}
}
