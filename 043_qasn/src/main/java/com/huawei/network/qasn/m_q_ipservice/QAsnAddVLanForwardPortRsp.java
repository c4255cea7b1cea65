/*
 * Reply to adding VLan forward ports, carrying the VLan info and an error-info return, declared
 * with vlanInfo first. Both start default-constructed, and copying another reply goes through the
 * base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnAddVLanForwardPortRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnAddVLanForwardPortRsp extends BaseFStruct {
	public QAsnVLanInfo vlanInfo = new QAsnVLanInfo();
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnAddVLanForwardPortRsp() {
	}

	public QAsnAddVLanForwardPortRsp(QAsnAddVLanForwardPortRsp other) {
		copy(other);
	}
}
