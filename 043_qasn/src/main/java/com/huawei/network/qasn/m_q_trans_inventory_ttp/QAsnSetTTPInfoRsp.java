/*
 * Response to a TTP attribute set operation, holding an overall error-info return and a list of
 * TTP-and-attribute-ID entries. Both fields start as non-null instances.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetTTPInfoRsp message.
 */
@NiClass
public class QAsnSetTTPInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnTTPAndAttrIDList failedList = new QAsnTTPAndAttrIDList();

	public QAsnSetTTPInfoRsp() {
	}

	public QAsnSetTTPInfoRsp(QAsnSetTTPInfoRsp other) {
		copy(other);
	}
}
