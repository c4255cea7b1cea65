/*
 * Response that holds only a single-return result, created empty at construction; the copy
 * constructor fills this response from another through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetOTUDataRsp message.
 */
@NiClass
public class QAsnSetOTUDataRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnSetOTUDataRsp() {
	}

	public QAsnSetOTUDataRsp(QAsnSetOTUDataRsp other) {
		copy(other);
	}
}
