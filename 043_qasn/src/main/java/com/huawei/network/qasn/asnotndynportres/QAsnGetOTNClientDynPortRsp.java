/*
 * Response holder pairing a QAsnErrInfoReturn with a QAsnOTNDynNEResInfoList. Both are public
 * fields created at construction, so neither is null on a new instance.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNClientDynPortRsp message.
 */
@NiClass
public class QAsnGetOTNClientDynPortRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnOTNDynNEResInfoList dynPortResInfoList = new QAsnOTNDynNEResInfoList();

	public QAsnGetOTNClientDynPortRsp() {
	}

	/**
	 * Fills this instance from other through the inherited copy method.
	 */
	public QAsnGetOTNClientDynPortRsp(QAsnGetOTNClientDynPortRsp other) {
		copy(other);
	}
}
