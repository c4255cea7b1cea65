/*
 * Carries the RFC 2544 test cases to modify in one list, which starts empty. The copy constructor
 * fills a new request from an existing one.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改2544测试用例请求：测试用例列表
 */
@NiClass
public class QAsn2544ModifyTestCaseReq extends BaseFStruct {
	public QAsn2544TestCaseList lstCase = new QAsn2544TestCaseList();

	public QAsn2544ModifyTestCaseReq() {
	}

	public QAsn2544ModifyTestCaseReq(QAsn2544ModifyTestCaseReq other) {
		copy(other);
	}
}
