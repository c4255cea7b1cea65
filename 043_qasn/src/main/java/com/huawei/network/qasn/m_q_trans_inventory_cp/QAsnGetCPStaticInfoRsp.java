/*
 * Response carrying an error-info return and a CP static info list. Both fields start as empty
 * instances rather than null.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetCPStaticInfoRsp message.
 */
@NiClass
public class QAsnGetCPStaticInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnCPStaticInfoList cpStaticInfolist = new QAsnCPStaticInfoList();

	public QAsnGetCPStaticInfoRsp() {
	}

	/**
	 * Builds an instance whose content comes from other through the inherited copy.
	 */
	public QAsnGetCPStaticInfoRsp(QAsnGetCPStaticInfoRsp other) {
		copy(other);
	}
}
