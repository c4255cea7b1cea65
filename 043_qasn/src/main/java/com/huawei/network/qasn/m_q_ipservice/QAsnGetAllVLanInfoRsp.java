/*
 * Response that returns a result status together with a list of VLAN info entries. Both fields
 * start as empty objects, never null, and the copy constructor fills this instance from another
 * response through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetAllVLanInfoRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllVLanInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnVLanInfoList vlanInfoList = new QAsnVLanInfoList();

	public QAsnGetAllVLanInfoRsp() {
	}

	public QAsnGetAllVLanInfoRsp(QAsnGetAllVLanInfoRsp other) {
		copy(other);
	}
}
