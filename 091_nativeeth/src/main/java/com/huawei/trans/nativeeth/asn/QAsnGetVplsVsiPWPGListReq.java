/*
 * Request structure holding a list of VSI resource ids plus an optional integer option.
 */
package com.huawei.trans.nativeeth.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class QAsnGetVplsVsiPWPGListReq extends BaseFStruct {

	/**
	 * 类型:QAsnUniResIDList; 
	 */
	public QAsnUniResIDList vsiKeyList;

	/**
	 * Optional tag 0 in class 2; as a primitive int it reads 0 when unset.
	 */
	@Optional(value=0, tagClass=2)
	public int optionType;

	public QAsnGetVplsVsiPWPGListReq() {
	}

	public QAsnGetVplsVsiPWPGListReq(QAsnGetVplsVsiPWPGListReq oInstance) {
		copy(oInstance);
	}
}
