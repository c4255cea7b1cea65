/*
 * Reply to removing VLan forward ports, carrying an error-info return and the VLan info. Both
 * start default-constructed, and copying another reply goes through the base class copy.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnDelVLanForwardPortRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnDelVLanForwardPortRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnVLanInfo vlanInfo = new QAsnVLanInfo();

	public QAsnDelVLanForwardPortRsp() {
	}

	public QAsnDelVLanForwardPortRsp(QAsnDelVLanForwardPortRsp other) {
		copy(other);
	}
}
