/*
 * Answers a delete request with one overall result and a list of per-test-case operation results.
 * Both fields start as empty objects, so neither is null on a new response.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRltList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除2544测试用例响应：结果及各用例操作结果
 */
@NiClass
public class QAsnDelete2544TestCaseRsp extends BaseFStruct {
	public QAsnSingleReturn oReturn = new QAsnSingleReturn();
	public QAsn2544TestCaseOperRltList lstCaseRlt = new QAsn2544TestCaseOperRltList();

	public QAsnDelete2544TestCaseRsp() {
	}

	public QAsnDelete2544TestCaseRsp(QAsnDelete2544TestCaseRsp other) {
		copy(other);
	}
}
