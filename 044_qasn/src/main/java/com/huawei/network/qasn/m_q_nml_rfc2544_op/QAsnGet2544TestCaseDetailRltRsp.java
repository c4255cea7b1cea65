/*
 * Returns one overall result plus a detailed-result list for the requested cases. Both fields are
 * created at declaration, so a response built with the no-argument constructor can be filled in
 * place without null checks.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseDetailResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询2544测试用例详细结果响应：结果及详细结果列表
 */
@NiClass
public class QAsnGet2544TestCaseDetailRltRsp extends BaseFStruct {
	public QAsnSingleReturn oReturn = new QAsnSingleReturn();
	public QAsn2544TestCaseDetailResultList lstTestCaseResult = new QAsn2544TestCaseDetailResultList();

	public QAsnGet2544TestCaseDetailRltRsp() {
	}

	public QAsnGet2544TestCaseDetailRltRsp(QAsnGet2544TestCaseDetailRltRsp other) {
		copy(other);
	}
}
