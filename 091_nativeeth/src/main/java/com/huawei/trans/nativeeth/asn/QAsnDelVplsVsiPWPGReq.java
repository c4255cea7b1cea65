/*
 * Request structure holding a list of VSI resource ids and a list of integer APS protection group
 * ids. apsPgIdList starts as an empty list, while vsiKeyList stays null until assigned.
 */
package com.huawei.trans.nativeeth.asn;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnDelVplsVsiPWPGReq extends BaseFStruct {

	/**
	 * 类型:QAsnUniResIDList; 
	 */
	public QAsnUniResIDList vsiKeyList;
	
	/**
	 * 类型:QAsnIntList; 
	 */
	public QAsnIntList apsPgIdList = new QAsnIntList();
	
	public QAsnDelVplsVsiPWPGReq() {
	}
	
	public QAsnDelVplsVsiPWPGReq(QAsnDelVplsVsiPWPGReq oInstance) {
		copy(oInstance);
	}
}
