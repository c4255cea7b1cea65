/*
 * Answers a history-result deletion with one overall result and the list of keys that were deleted
 * successfully. Both fields are created at declaration, so neither is null on a new instance.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseKeyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除2544测试用例历史结果响应：结果及删除成功的用例键
 */
@NiClass
public class QAsnDel2544TestCaseHistoryRltRsp extends BaseFStruct {
	public QAsnSingleReturn oReturn = new QAsnSingleReturn();
	public QAsn2544TestCaseKeyList lstSucCaseKey = new QAsn2544TestCaseKeyList();

	public QAsnDel2544TestCaseHistoryRltRsp() {
	}

	public QAsnDel2544TestCaseHistoryRltRsp(QAsnDel2544TestCaseHistoryRltRsp other) {
		copy(other);
	}
}
