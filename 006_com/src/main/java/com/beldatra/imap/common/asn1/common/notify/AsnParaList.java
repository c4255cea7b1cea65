/*
 * Typed list of name and value pairs; the copy constructor fills it through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnParaList extends BaseFStructList<AsnPara> {
	private static final long serialVersionUID = -8230340804094679639L;

    public AsnParaList() { }

	public AsnParaList(AsnParaList arg) {
		copy(arg);
	}
};
