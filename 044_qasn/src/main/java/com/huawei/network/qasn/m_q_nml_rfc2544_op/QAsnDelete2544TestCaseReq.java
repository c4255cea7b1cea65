/*
 * Lists the keys of the test cases to delete. It uses the shared resource-ID list type rather than
 * the 2544 test-case key list.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除2544测试用例请求：测试用例主键列表
 */
@NiClass
public class QAsnDelete2544TestCaseReq extends BaseFStruct {
	public QAsnUniResIDList lstCaseKey = new QAsnUniResIDList();

	public QAsnDelete2544TestCaseReq() {
	}

	public QAsnDelete2544TestCaseReq(QAsnDelete2544TestCaseReq other) {
		copy(other);
	}
}
