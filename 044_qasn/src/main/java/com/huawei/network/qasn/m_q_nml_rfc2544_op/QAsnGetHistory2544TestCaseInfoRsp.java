/*
 * Returns one overall result and the history test cases. They come in the same list type as the
 * current-case query, so entries from both have one shape.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询2544历史测试用例响应：结果及测试用例列表
 */
@NiClass
public class QAsnGetHistory2544TestCaseInfoRsp extends BaseFStruct {
	public QAsnSingleReturn oReturn = new QAsnSingleReturn();
	public QAsn2544TestCaseList lstCase = new QAsn2544TestCaseList();

	public QAsnGetHistory2544TestCaseInfoRsp() {
	}

	public QAsnGetHistory2544TestCaseInfoRsp(QAsnGetHistory2544TestCaseInfoRsp other) {
		copy(other);
	}
}
