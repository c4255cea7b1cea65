/*
 * Asks for the results of the test cases named by resource ID. The list starts empty, and the copy
 * constructor fills it from another request.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询2544测试用例结果请求：测试用例主键列表
 */
@NiClass
public class QAsnGet2544TestCaseRltReq extends BaseFStruct {
	public QAsnUniResIDList lstCaseKey = new QAsnUniResIDList();

	public QAsnGet2544TestCaseRltReq() {
	}

	public QAsnGet2544TestCaseRltReq(QAsnGet2544TestCaseRltReq other) {
		copy(other);
	}
}
