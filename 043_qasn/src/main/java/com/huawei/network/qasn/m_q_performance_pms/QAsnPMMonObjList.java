/*
 * A list of QAsnPMMonObj entries built on BaseFStructList, whose copy constructor fills it from
 * another list through the inherited copy.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnPMMonObj
 */
public class QAsnPMMonObjList extends BaseFStructList<QAsnPMMonObj> {
	private static final long serialVersionUID = 1L;

	public QAsnPMMonObjList() {
	}

	public QAsnPMMonObjList(QAsnPMMonObjList other) {
		copy(other);
	}
}
