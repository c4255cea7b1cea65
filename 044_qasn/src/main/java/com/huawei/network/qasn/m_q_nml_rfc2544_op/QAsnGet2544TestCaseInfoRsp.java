/*
 * Returns one overall result and the matching test cases. It uses the same list type as the create
 * and modify messages, so a case read here has the same shape as the ones those requests send.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询2544测试用例响应：结果及测试用例列表
 */
@NiClass
public class QAsnGet2544TestCaseInfoRsp extends BaseFStruct {
	public QAsnSingleReturn oReturn = new QAsnSingleReturn();
	public QAsn2544TestCaseList lstCase = new QAsn2544TestCaseList();

	public QAsnGet2544TestCaseInfoRsp() {
	}

	public QAsnGet2544TestCaseInfoRsp(QAsnGet2544TestCaseInfoRsp other) {
		copy(other);
	}
}
