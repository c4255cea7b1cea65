/*
 * Reply to deleting a VLan, holding only an error-info return. A copy constructor fills a new
 * reply from another through the base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnDeleteVLanRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnDeleteVLanRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnDeleteVLanRsp() {
	}

	public QAsnDeleteVLanRsp(QAsnDeleteVLanRsp other) {
		copy(other);
	}
}
