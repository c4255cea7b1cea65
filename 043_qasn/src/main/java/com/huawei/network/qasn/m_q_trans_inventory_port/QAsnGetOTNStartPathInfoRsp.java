/*
 * Response body holding only an error-info result, created empty. The copy constructor fills it
 * from another response through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNStartPathInfoRsp message.
 */
@NiClass
public class QAsnGetOTNStartPathInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnGetOTNStartPathInfoRsp() {
	}

	public QAsnGetOTNStartPathInfoRsp(QAsnGetOTNStartPathInfoRsp other) {
		copy(other);
	}
}
