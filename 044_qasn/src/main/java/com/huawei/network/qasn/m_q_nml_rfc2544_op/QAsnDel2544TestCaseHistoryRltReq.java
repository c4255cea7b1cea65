/*
 * Names, by test-case key list, the cases whose stored history results are to be removed. The list
 * starts empty, and the copy constructor fills it from another request.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseKeyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除2544测试用例历史结果请求：测试用例键列表
 */
@NiClass
public class QAsnDel2544TestCaseHistoryRltReq extends BaseFStruct {
	public QAsn2544TestCaseKeyList lstTestCaseKey = new QAsn2544TestCaseKeyList();

	public QAsnDel2544TestCaseHistoryRltReq() {
	}

	public QAsnDel2544TestCaseHistoryRltReq(QAsnDel2544TestCaseHistoryRltReq other) {
		copy(other);
	}
}
