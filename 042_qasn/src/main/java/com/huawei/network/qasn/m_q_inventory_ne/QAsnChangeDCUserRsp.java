/*
 * Response to a DC user change: a single-return result plus a list of results, both created empty
 * with the object.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ChangeDCUserRsp message.
 */
@NiClass
public class QAsnChangeDCUserRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnChangeDCUserRetList resultList = new QAsnChangeDCUserRetList();

	public QAsnChangeDCUserRsp() {
	}

	public QAsnChangeDCUserRsp(QAsnChangeDCUserRsp other) {
		copy(other);
	}
}
