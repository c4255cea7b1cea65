/*
 * Carries a request naming member interfaces by resource ID, asking which aggregate interface each
 * belongs to. The list starts non-null, and copying is done by the base class's copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按成员接口查询所属聚合接口请求
 */
@NiClass
public class QAsnGetAggrIfByMebIfReq extends BaseFStruct {
	public QAsnUniResIDList ifIndexList = new QAsnUniResIDList();

	public QAsnGetAggrIfByMebIfReq() {
	}

	public QAsnGetAggrIfByMebIfReq(QAsnGetAggrIfByMebIfReq other) {
		copy(other);
	}
}
