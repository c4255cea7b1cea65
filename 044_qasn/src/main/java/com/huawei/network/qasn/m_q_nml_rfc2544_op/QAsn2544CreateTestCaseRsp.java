/*
 * Pairs one overall return result with the created test-case list. Both fields are built at
 * declaration, so neither is null on a newly constructed response.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建2544测试用例响应：结果及各测试用例（含各自结果）
 */
@NiClass
public class QAsn2544CreateTestCaseRsp extends BaseFStruct {
	public QAsnSingleReturn oReturn = new QAsnSingleReturn();
	public QAsn2544TestCaseList lstCase = new QAsn2544TestCaseList();

	public QAsn2544CreateTestCaseRsp() {
	}

	public QAsn2544CreateTestCaseRsp(QAsn2544CreateTestCaseRsp other) {
		copy(other);
	}
}
