/*
 * Response with a result created at construction and supportFunList, annotated @Optional(0) and
 * left null until set; the copy constructor delegates to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * QuerySupportFunRsp message.
 */
@NiClass
public class QAsnQuerySupportFunRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	@Optional(0)
	public QAsnFdnSupoortFunList supportFunList;

	public QAsnQuerySupportFunRsp() {
	}

	public QAsnQuerySupportFunRsp(QAsnQuerySupportFunRsp other) {
		copy(other);
	}
}
