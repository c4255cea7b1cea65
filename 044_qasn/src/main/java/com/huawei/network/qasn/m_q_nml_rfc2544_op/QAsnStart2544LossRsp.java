/*
 * Answers a loss-test start with one overall result and a per-case operation-result list. Both are
 * built at declaration, so a new instance has no null fields.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRltList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 启动2544丢包测试响应：结果及各用例操作结果
 */
@NiClass
public class QAsnStart2544LossRsp extends BaseFStruct {
	public QAsnSingleReturn oReturn = new QAsnSingleReturn();
	public QAsn2544TestCaseOperRltList lstCaseRlt = new QAsn2544TestCaseOperRltList();

	public QAsnStart2544LossRsp() {
	}

	public QAsnStart2544LossRsp(QAsnStart2544LossRsp other) {
		copy(other);
	}
}
