/*
 * Holds a query mode, -1 until set, and a filter list created empty. The copy constructor
 * delegates to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询当前性能请求
 */
@NiClass
public class QAsnGetCurPMReq extends BaseFStruct {
	public int queryMode = -1;
	public QAsnPMFilterList filterList = new QAsnPMFilterList();

	public QAsnGetCurPMReq() {
	}

	public QAsnGetCurPMReq(QAsnGetCurPMReq other) {
		copy(other);
	}
}
