/*
 * Typed list of extension parameters. The copy constructor hands its source to the inherited copy.
 */
package com.huawei.network.qasn.q_pms_base;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnExtParam
 */
public class QAsnExtParamList extends BaseFStructList<QAsnExtParam> {
	private static final long serialVersionUID = 1L;

	public QAsnExtParamList() {
	}

	public QAsnExtParamList(QAsnExtParamList other) {
		copy(other);
	}
}
