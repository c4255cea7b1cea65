/*
 * Reply to a VLan activation holding only an error-info return, with a copy constructor that fills
 * a new reply from another through the base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnActivateVLanRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnActivateVLanRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnActivateVLanRsp() {
	}

	public QAsnActivateVLanRsp(QAsnActivateVLanRsp other) {
		copy(other);
	}
}
