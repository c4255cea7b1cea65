/*
 * A list of QAsnRes entries on BaseFStructList, filled from another list by the copy constructor
 * through copy.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnRes
 */
public class QAsnResList extends BaseFStructList<QAsnRes> {
	private static final long serialVersionUID = 1L;

	public QAsnResList() {
	}

	public QAsnResList(QAsnResList other) {
		copy(other);
	}
}
