/*
 * Response pairing a QAsnSingleReturn result, unlike the QAsnErrInfoReturn used by sibling
 * responses, with a QAsnPortSpecialInfoList; both are created at construction.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetPortSpecialInfoRsp message.
 */
@NiClass
public class QAsnGetPortSpecialInfoRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnPortSpecialInfoList portInfoList = new QAsnPortSpecialInfoList();

	public QAsnGetPortSpecialInfoRsp() {
	}

	public QAsnGetPortSpecialInfoRsp(QAsnGetPortSpecialInfoRsp other) {
		copy(other);
	}
}
