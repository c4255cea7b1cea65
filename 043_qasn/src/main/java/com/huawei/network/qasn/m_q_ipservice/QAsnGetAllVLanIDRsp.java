/*
 * Response that pairs a result status with a VLAN index list. Both fields are created non-null at
 * construction, and the copy constructor fills this instance from another response through the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetAllVLanIDRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllVLanIDRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnVLanIndexList vlanIndexList = new QAsnVLanIndexList();

	public QAsnGetAllVLanIDRsp() {
	}

	public QAsnGetAllVLanIDRsp(QAsnGetAllVLanIDRsp other) {
		copy(other);
	}
}
