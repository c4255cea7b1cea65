/*
 * Request structure pairing a list of VSI resource ids with a list of protection group entries;
 * both fields start null and are left for the caller to assign.
 */
package com.huawei.trans.nativeeth.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnSetVplsVsiPWPGReq extends BaseFStruct {
	
	 /**
     * 类型:QAsnUniResIDList;
     */
    public QAsnUniResIDList vsiKeyList;
    
    /**
     * 类型:QAsnPwPgEntryList; 
     */
    public QAsnPwPgEntryList pwPgList;
	
	public QAsnSetVplsVsiPWPGReq() {
	}
	
	public QAsnSetVplsVsiPWPGReq(QAsnSetVplsVsiPWPGReq oInstance) {
		copy(oInstance);
	}
}
