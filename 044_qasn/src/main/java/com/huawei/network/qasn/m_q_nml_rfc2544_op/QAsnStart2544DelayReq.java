/*
 * Starts delay tests for the test cases named by resource ID. The loss, throughput and stop
 * requests carry the same single key list.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 启动2544时延测试请求：测试用例主键列表
 */
@NiClass
public class QAsnStart2544DelayReq extends BaseFStruct {
	public QAsnUniResIDList lstCaseKey = new QAsnUniResIDList();

	public QAsnStart2544DelayReq() {
	}

	public QAsnStart2544DelayReq(QAsnStart2544DelayReq other) {
		copy(other);
	}
}
