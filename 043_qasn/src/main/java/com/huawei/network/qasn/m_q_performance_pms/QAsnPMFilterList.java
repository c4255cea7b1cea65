/*
 * A typed list of QAsnPMFilter built on BaseFStructList. The copy constructor fills it from
 * another list through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnPMFilter
 */
public class QAsnPMFilterList extends BaseFStructList<QAsnPMFilter> {
	private static final long serialVersionUID = 1L;

	public QAsnPMFilterList() {
	}

	public QAsnPMFilterList(QAsnPMFilterList other) {
		copy(other);
	}
}
