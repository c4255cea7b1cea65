/*
 * List type of QAsnVplsVsiPWPGInfo items, used as vplsVsiPwPgList in the list query response; the
 * copy constructor fills a new list from another one.
 */
package com.huawei.trans.nativeeth.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnVplsVsiPWPGInfoList extends BaseFStructList<QAsnVplsVsiPWPGInfo> {

	private static final long serialVersionUID = -1L;
	
	public QAsnVplsVsiPWPGInfoList() {
	}

	public QAsnVplsVsiPWPGInfoList(QAsnVplsVsiPWPGInfoList oInstance) {
		copy(oInstance);
	}
}
