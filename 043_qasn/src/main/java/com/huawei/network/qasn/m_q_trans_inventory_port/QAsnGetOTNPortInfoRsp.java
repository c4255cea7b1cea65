/*
 * Response body with an error-info result and an OTN port info list, both created empty. A copy
 * takes its content from another response through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNPortInfoRsp message.
 */
@NiClass
public class QAsnGetOTNPortInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnOTNPortInfoList portInfoList = new QAsnOTNPortInfoList();

	public QAsnGetOTNPortInfoRsp() {
	}

	public QAsnGetOTNPortInfoRsp(QAsnGetOTNPortInfoRsp other) {
		copy(other);
	}
}
