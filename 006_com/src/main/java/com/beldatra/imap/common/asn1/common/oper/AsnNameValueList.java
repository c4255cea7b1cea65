/*
 * List of AsnAddiInfo entries from the add package; the copy constructor fills it through the
 * inherited copy(t).
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNameValueList extends BaseFStructList<com.beldatra.imap.common.asn1.common.add.AsnAddiInfo> {

	private static final long serialVersionUID = 368512914531080548L;

	public AsnNameValueList() {
	}

	public AsnNameValueList(AsnNameValueList t) {
		this.copy(t);
	}
}
