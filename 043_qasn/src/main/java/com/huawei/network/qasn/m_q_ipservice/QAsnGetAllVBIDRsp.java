/*
 * Reply to the all-VB-ID query, holding a list of VB indexes declared before the error-info
 * return. Copying another reply goes through the base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetAllVBIDRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllVBIDRsp extends BaseFStruct {
	public QAsnVBIndexList vbIndexList = new QAsnVBIndexList();
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnGetAllVBIDRsp() {
	}

	public QAsnGetAllVBIDRsp(QAsnGetAllVBIDRsp other) {
		copy(other);
	}
}
