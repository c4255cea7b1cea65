/*
 * Typed list whose elements are option query result rows, each carrying a serial number and its
 * column values.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnOptionQryRespList extends BaseFStructList<AsnOptionQryRespStrc> {
	private static final long serialVersionUID = 7780496489293129516L;

    public AsnOptionQryRespList() { }
    public AsnOptionQryRespList(AsnOptionQryRespList arg) {
		copy(arg);
	}
};
