/*
 * Returns one overall result plus the test-case result list. This summary list type differs from
 * the detailed-result list returned by the detail query.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseRltList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询2544测试用例结果响应：结果及用例结果列表
 */
@NiClass
public class QAsnGet2544TestCaseRltRsp extends BaseFStruct {
	public QAsnSingleReturn oReturn = new QAsnSingleReturn();
	public QAsn2544TestCaseRltList lstCaseResult = new QAsn2544TestCaseRltList();

	public QAsnGet2544TestCaseRltRsp() {
	}

	public QAsnGet2544TestCaseRltRsp(QAsnGet2544TestCaseRltRsp other) {
		copy(other);
	}
}
