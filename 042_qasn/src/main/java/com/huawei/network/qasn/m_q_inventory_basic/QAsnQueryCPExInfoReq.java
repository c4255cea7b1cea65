/*
 * Request message with a list of CP indexes, created empty, and an attribute template; the copy
 * constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * QueryCPExInfoReq message.
 */
@NiClass
public class QAsnQueryCPExInfoReq extends BaseFStruct {
	public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

	@Optional(0)
	public QAsnCPExInfoTemplate attrTemplate;

	public QAsnQueryCPExInfoReq() {
	}

	public QAsnQueryCPExInfoReq(QAsnQueryCPExInfoReq other) {
		copy(other);
	}
}
