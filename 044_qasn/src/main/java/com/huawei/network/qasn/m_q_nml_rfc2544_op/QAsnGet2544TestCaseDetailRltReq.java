/*
 * Asks for the detailed results of the test cases named in a key list. Unlike the plain result
 * query, it identifies cases with the 2544 test-case key list type, not with resource IDs.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseKeyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询2544测试用例详细结果请求：测试用例键列表
 */
@NiClass
public class QAsnGet2544TestCaseDetailRltReq extends BaseFStruct {
	public QAsn2544TestCaseKeyList lstTestCaseKey = new QAsn2544TestCaseKeyList();

	public QAsnGet2544TestCaseDetailRltReq() {
	}

	public QAsnGet2544TestCaseDetailRltReq(QAsnGet2544TestCaseDetailRltReq other) {
		copy(other);
	}
}
