/*
 * Request body holding only an NE create info list, initialised empty. The copy constructor fills
 * it from another request through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建传送网元请求（北向）：网元创建信息列表
 */
@NiClass
public class QAsnCreateTransNEReq extends BaseFStruct {
	public QAsnNECreateInfoList neCreateInfoList = new QAsnNECreateInfoList();

	public QAsnCreateTransNEReq() {
	}

	public QAsnCreateTransNEReq(QAsnCreateTransNEReq other) {
		copy(other);
	}
}
