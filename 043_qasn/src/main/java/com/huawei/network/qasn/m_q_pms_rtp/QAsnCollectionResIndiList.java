/*
 * A list of QAsnCollectionResIndiInfo entries on BaseFStructList, copied from another list through
 * copy.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnCollectionResIndiInfo
 */
public class QAsnCollectionResIndiList extends BaseFStructList<QAsnCollectionResIndiInfo> {
	private static final long serialVersionUID = 1L;

	public QAsnCollectionResIndiList() {
	}

	public QAsnCollectionResIndiList(QAsnCollectionResIndiList other) {
		copy(other);
	}
}
