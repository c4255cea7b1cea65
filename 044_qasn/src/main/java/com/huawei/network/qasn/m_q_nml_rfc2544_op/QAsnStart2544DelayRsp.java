/*
 * Answers a delay-test start with one overall result and per-case operation results. This is the
 * same pair of field types used by the loss, throughput, stop and delete responses.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRltList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 启动2544时延测试响应：结果及各用例操作结果
 */
@NiClass
public class QAsnStart2544DelayRsp extends BaseFStruct {
	public QAsnSingleReturn oReturn = new QAsnSingleReturn();
	public QAsn2544TestCaseOperRltList lstCaseRlt = new QAsn2544TestCaseOperRltList();

	public QAsnStart2544DelayRsp() {
	}

	public QAsnStart2544DelayRsp(QAsnStart2544DelayRsp other) {
		copy(other);
	}
}
