/*
 * Response that pairs a result status with a list of virtual bridge entries. Both fields start as
 * empty objects rather than null, and the copy constructor fills this instance from another
 * response through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetAllVBInfoRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllVBInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnVBInfoList vbInfoList = new QAsnVBInfoList();

	public QAsnGetAllVBInfoRsp() {
	}

	public QAsnGetAllVBInfoRsp(QAsnGetAllVBInfoRsp other) {
		copy(other);
	}
}
