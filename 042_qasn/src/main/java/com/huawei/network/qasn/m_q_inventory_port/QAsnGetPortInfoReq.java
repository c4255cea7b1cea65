/*
 * Request that names ports through an index list, with an optional attribute template at index 0
 * that stays null unless the caller sets it.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * GetPortInfoReq message.
 */
@NiClass
public class QAsnGetPortInfoReq extends BaseFStruct {
	public QAsnPortIndexList portIndexList = new QAsnPortIndexList();

	@Optional(0)
	public QAsnPortInfoTemplate attrTemplate;

	public QAsnGetPortInfoReq() {
	}

	public QAsnGetPortInfoReq(QAsnGetPortInfoReq other) {
		copy(other);
	}
}
