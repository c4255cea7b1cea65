/*
 * Asks for history test cases by test-case key. It uses the same key list type as the request that
 * deletes history results, so one key list fits both requests.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseKeyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询2544历史测试用例请求：测试用例键列表
 */
@NiClass
public class QAsnGetHistory2544TestCaseInfoReq extends BaseFStruct {
	public QAsn2544TestCaseKeyList lstTestCaseKey = new QAsn2544TestCaseKeyList();

	public QAsnGetHistory2544TestCaseInfoReq() {
	}

	public QAsnGetHistory2544TestCaseInfoReq(QAsnGetHistory2544TestCaseInfoReq other) {
		copy(other);
	}
}
