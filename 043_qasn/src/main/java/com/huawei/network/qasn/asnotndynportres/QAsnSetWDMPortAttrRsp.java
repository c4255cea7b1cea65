/*
 * Response holder whose only content is a public QAsnErrInfoReturn, created at construction so it
 * is not null on a new instance.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetWDMPortAttrRsp message.
 */
@NiClass
public class QAsnSetWDMPortAttrRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnSetWDMPortAttrRsp() {
	}

	public QAsnSetWDMPortAttrRsp(QAsnSetWDMPortAttrRsp other) {
		copy(other);
	}
}
