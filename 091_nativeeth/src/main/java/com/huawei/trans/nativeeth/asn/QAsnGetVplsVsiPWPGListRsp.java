/*
 * Response structure pairing a list of per-VSI protection group entries with a general result;
 * both fields are created empty at construction.
 */
package com.huawei.trans.nativeeth.asn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnGetVplsVsiPWPGListRsp extends BaseFStruct {
	
	 /**
     * 类型:QAsnVplsVsiPWPGInfoList;
     */
    public QAsnVplsVsiPWPGInfoList vplsVsiPwPgList = new QAsnVplsVsiPWPGInfoList();

    /**
     * General result for one query or setup. 类型:QAsnErrInfoReturn;
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	
	public QAsnGetVplsVsiPWPGListRsp() {
	}
	
	public QAsnGetVplsVsiPWPGListRsp(QAsnGetVplsVsiPWPGListRsp oInstance) {
		copy(oInstance);
	}
}
