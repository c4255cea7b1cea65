/*
 * Single-field message: nelist starts as an empty QAsnConflictNEList, and the copy constructor
 * fills the new instance from other through the inherited copy.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 统一管理：删除冲突网元请求，冲突的网元ID列表
 */
@NiClass
public class QAsnDeleteConflictNEReq extends BaseFStruct {
	public QAsnConflictNEList nelist = new QAsnConflictNEList();

	public QAsnDeleteConflictNEReq() {
	}

	public QAsnDeleteConflictNEReq(QAsnDeleteConflictNEReq other) {
		copy(other);
	}
}
