/*
 * Starts throughput tests for the listed test-case resource IDs. The list begins empty, and the
 * copy constructor fills it from another request.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 启动2544吞吐量测试请求：测试用例主键列表
 */
@NiClass
public class QAsnStart2544TMReq extends BaseFStruct {
	public QAsnUniResIDList lstCaseKey = new QAsnUniResIDList();

	public QAsnStart2544TMReq() {
	}

	public QAsnStart2544TMReq(QAsnStart2544TMReq other) {
		copy(other);
	}
}
