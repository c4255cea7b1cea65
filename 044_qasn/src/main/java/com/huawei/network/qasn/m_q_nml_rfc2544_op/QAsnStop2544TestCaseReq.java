/*
 * Stops tests for the test cases named by resource ID. A new request carries an empty list until
 * callers add keys.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 停止2544测试请求：测试用例主键列表
 */
@NiClass
public class QAsnStop2544TestCaseReq extends BaseFStruct {
	public QAsnUniResIDList lstCaseKey = new QAsnUniResIDList();

	public QAsnStop2544TestCaseReq() {
	}

	public QAsnStop2544TestCaseReq(QAsnStop2544TestCaseReq other) {
		copy(other);
	}
}
