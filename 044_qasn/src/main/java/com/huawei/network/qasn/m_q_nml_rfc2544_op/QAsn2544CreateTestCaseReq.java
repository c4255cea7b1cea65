/*
 * Carries the list of RFC 2544 test cases to create, which starts empty. A copy constructor fills
 * a new request from an existing one.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建2544测试用例请求：测试用例列表
 */
@NiClass
public class QAsn2544CreateTestCaseReq extends BaseFStruct {
	public QAsn2544TestCaseList lstCase = new QAsn2544TestCaseList();

	public QAsn2544CreateTestCaseReq() {
	}

	public QAsn2544CreateTestCaseReq(QAsn2544CreateTestCaseReq other) {
		copy(other);
	}
}
