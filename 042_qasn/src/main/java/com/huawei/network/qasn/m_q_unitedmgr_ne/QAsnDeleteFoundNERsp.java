/*
 * Single-field message: result starts as a new QAsnDeleteNEResult, and the copy constructor fills
 * the new instance from other through the inherited copy.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 统一管理：删除已发现网元响应，单个网元的删除结果
 */
@NiClass
public class QAsnDeleteFoundNERsp extends BaseFStruct {
	public QAsnDeleteNEResult result = new QAsnDeleteNEResult();

	public QAsnDeleteFoundNERsp() {
	}

	public QAsnDeleteFoundNERsp(QAsnDeleteFoundNERsp other) {
		copy(other);
	}
}
