/*
 * Carries the reply to the NE function query: an error/return block and the list of supported
 * functions. Both members start non-null, and the copy constructor relies on the base class's copy
 * to fill the new instance.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QryNESupportFuncByTypeIDRsp message.
 */
@NiClass
public class QAsnQryNESupportFuncByTypeIDRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnSupportFuncStruList neSupportFuncList = new QAsnSupportFuncStruList();

	public QAsnQryNESupportFuncByTypeIDRsp() {
	}

	public QAsnQryNESupportFuncByTypeIDRsp(QAsnQryNESupportFuncByTypeIDRsp other) {
		copy(other);
	}
}
