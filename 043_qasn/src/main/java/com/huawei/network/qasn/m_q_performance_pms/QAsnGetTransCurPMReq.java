/*
 * Carries only a filter list, created empty so the field is not null on a new instance. Copying
 * uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询传送当前性能请求
 */
@NiClass
public class QAsnGetTransCurPMReq extends BaseFStruct {
	public QAsnPMFilterList filterList = new QAsnPMFilterList();

	public QAsnGetTransCurPMReq() {
	}

	public QAsnGetTransCurPMReq(QAsnGetTransCurPMReq other) {
		copy(other);
	}
}
