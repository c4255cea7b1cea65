/*
 * Response structure holding only a general result, which is created empty at construction so a
 * reply has a result object to fill.
 */
package com.huawei.trans.nativeeth.asn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnSetVplsVsiPWPGRsp extends BaseFStruct {
	
	 /**
     * General result for one query or setup. 类型:QAsnErrInfoReturn;
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	
	public QAsnSetVplsVsiPWPGRsp() {
	}
	
	public QAsnSetVplsVsiPWPGRsp(QAsnSetVplsVsiPWPGRsp oInstance) {
		copy(oInstance);
	}
}
