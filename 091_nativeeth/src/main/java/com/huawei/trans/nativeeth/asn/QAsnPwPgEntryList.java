/*
 * List type of QAsnPwPgEntry items, used for the pwPgList fields of QAsnSetVplsVsiPWPGReq and
 * QAsnVplsVsiPWPGInfo.
 */
package com.huawei.trans.nativeeth.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPwPgEntryList extends BaseFStructList<QAsnPwPgEntry> {

	private static final long serialVersionUID = -1L;
	
	public QAsnPwPgEntryList() {
	}

	public QAsnPwPgEntryList(QAsnPwPgEntryList oInstance) {
		copy(oInstance);
	}
}
