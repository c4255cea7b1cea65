/*
 * Carries only a list of performance records, created empty so it is not null on a new instance.
 * Copying uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询当前性能响应
 */
@NiClass
public class QAsnGetCurPMRsp extends BaseFStruct {
	public QAsnPMRecordList recordList = new QAsnPMRecordList();

	public QAsnGetCurPMRsp() {
	}

	public QAsnGetCurPMRsp(QAsnGetCurPMRsp other) {
		copy(other);
	}
}
