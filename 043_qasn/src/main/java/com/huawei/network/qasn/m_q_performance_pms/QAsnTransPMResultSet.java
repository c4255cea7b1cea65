/*
 * Wraps the performance records of one sample in a QAsnPMRecordList. The copy constructor fills it
 * from another result set through copy.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 一次采样的性能记录
 */
@NiClass
public class QAsnTransPMResultSet extends BaseFStruct {
	public QAsnPMRecordList recordList = new QAsnPMRecordList();

	public QAsnTransPMResultSet() {
	}

	public QAsnTransPMResultSet(QAsnTransPMResultSet other) {
		copy(other);
	}
}
