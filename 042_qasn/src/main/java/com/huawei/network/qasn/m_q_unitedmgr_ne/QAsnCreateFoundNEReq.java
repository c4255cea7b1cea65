/*
 * Single-field message: nelist starts as an empty QAsnFoundNEList, and the copy constructor fills
 * the new instance from other through the inherited copy.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 统一管理：创建已发现网元请求，发现的网元ID列表
 */
@NiClass
public class QAsnCreateFoundNEReq extends BaseFStruct {
	public QAsnFoundNEList nelist = new QAsnFoundNEList();

	public QAsnCreateFoundNEReq() {
	}

	public QAsnCreateFoundNEReq(QAsnCreateFoundNEReq other) {
		copy(other);
	}
}
