/*
 * Response holding an error result and a list of name and identifier pairs, both created at
 * construction; the copy constructor fills the new instance from other through the inherited copy
 * method.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetResNameByFdnRsp message.
 */
@NiClass
public class QAsnGetResNameByFdnRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnResNameAndFdnList resNameAndFdnList = new QAsnResNameAndFdnList();

	public QAsnGetResNameByFdnRsp() {
	}

	public QAsnGetResNameByFdnRsp(QAsnGetResNameByFdnRsp other) {
		copy(other);
	}
}
