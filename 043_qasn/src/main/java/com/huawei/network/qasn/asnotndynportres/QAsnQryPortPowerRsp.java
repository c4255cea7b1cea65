/*
 * Response holder carrying a QAsnErrInfoReturn and a QAsnPortPowerInfoList. Both are public and
 * created at construction, so neither is null on a new instance.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QryPortPowerRsp message.
 */
@NiClass
public class QAsnQryPortPowerRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnPortPowerInfoList portPowerList = new QAsnPortPowerInfoList();

	public QAsnQryPortPowerRsp() {
	}

	public QAsnQryPortPowerRsp(QAsnQryPortPowerRsp other) {
		copy(other);
	}
}
