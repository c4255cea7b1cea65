/*
 * Holds a query mode, a filter list, and start and end times, with each int defaulting to -1 until
 * set. Copying is left to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询历史性能请求：时间为秒
 */
@NiClass
public class QAsnGetHisPMReq extends BaseFStruct {
	public int queryMode = -1;
	public QAsnPMFilterList filterList = new QAsnPMFilterList();
	public int startTime = -1;
	public int endTime = -1;

	public QAsnGetHisPMReq() {
	}

	public QAsnGetHisPMReq(QAsnGetHisPMReq other) {
		copy(other);
	}
}
