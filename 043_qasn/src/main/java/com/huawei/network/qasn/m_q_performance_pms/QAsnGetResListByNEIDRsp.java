/*
 * Holds an integer result, -1 until set, and a resource list created empty. The copy constructor
 * delegates to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询性能资源响应
 */
@NiClass
public class QAsnGetResListByNEIDRsp extends BaseFStruct {
	public int result = -1;
	public QAsnResList reslist = new QAsnResList();

	public QAsnGetResListByNEIDRsp() {
	}

	public QAsnGetResListByNEIDRsp(QAsnGetResListByNEIDRsp other) {
		copy(other);
	}
}
