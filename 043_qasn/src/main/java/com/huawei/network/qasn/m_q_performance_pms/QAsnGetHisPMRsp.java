/*
 * Both lists start empty. failedList reuses QAsnPMFilterList, the request's filter type, so failed
 * entries have the same shape as the filters sent.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询历史性能响应：记录及失败的过滤条件
 */
@NiClass
public class QAsnGetHisPMRsp extends BaseFStruct {
	public QAsnPMRecordList recordList = new QAsnPMRecordList();
	public QAsnPMFilterList failedList = new QAsnPMFilterList();

	public QAsnGetHisPMRsp() {
	}

	public QAsnGetHisPMRsp(QAsnGetHisPMRsp other) {
		copy(other);
	}
}
