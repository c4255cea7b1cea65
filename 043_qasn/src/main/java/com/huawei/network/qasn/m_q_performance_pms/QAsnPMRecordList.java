/*
 * A list of QAsnPMRecord entries on BaseFStructList; the copy constructor fills the new list from
 * another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnPMRecord
 */
public class QAsnPMRecordList extends BaseFStructList<QAsnPMRecord> {
	private static final long serialVersionUID = 1L;

	public QAsnPMRecordList() {
	}

	public QAsnPMRecordList(QAsnPMRecordList other) {
		copy(other);
	}
}
