/*
 * One element of the list query response: a single VSI resource id with its protection group
 * entries, both null until assigned.
 */
package com.huawei.trans.nativeeth.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnVplsVsiPWPGInfo extends BaseFStruct {

	/**
	 * 类型:QAsnUniResID;
	 */
	public QAsnUniResID vsiKey;
	
	 /**
     * 类型:QAsnPwPgEntryList;
     */
    public QAsnPwPgEntryList pwPgList;
    
	public QAsnVplsVsiPWPGInfo() {

	}

	public QAsnVplsVsiPWPGInfo(QAsnVplsVsiPWPGInfo oInstance) {
		copy(oInstance);
	}
}
