/*
 * Single-field message: result starts as a new QAsnCreateNEResult, and the copy constructor fills
 * the new instance from other through the inherited copy.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 统一管理：创建丢失网元响应，单个网元的创建结果
 */
@NiClass
public class QAsnCreateLostNERsp extends BaseFStruct {
	public QAsnCreateNEResult result = new QAsnCreateNEResult();

	public QAsnCreateLostNERsp() {
	}

	public QAsnCreateLostNERsp(QAsnCreateLostNERsp other) {
		copy(other);
	}
}
