/*
 * Carries the reply to the CP function query: an error/return block and the list of supported
 * functions. Both members start non-null, and the copy constructor hands the work to the base
 * class's copy.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QryCPSupportFuncByTypeIDRsp message.
 */
@NiClass
public class QAsnQryCPSupportFuncByTypeIDRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnSupportFuncStruList cpSupportFuncList = new QAsnSupportFuncStruList();

	public QAsnQryCPSupportFuncByTypeIDRsp() {
	}

	public QAsnQryCPSupportFuncByTypeIDRsp(QAsnQryCPSupportFuncByTypeIDRsp other) {
		copy(other);
	}
}
