/*
 * Typed list of AsnSvrToOtherFaultStatusRpt records; the copy constructor fills a new list from an
 * existing one through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnSvrToOtherFaultStatusList extends BaseFStructList<AsnSvrToOtherFaultStatusRpt> {
	private static final long serialVersionUID = -4476291861952570813L;

	public AsnSvrToOtherFaultStatusList() {

	}

	public AsnSvrToOtherFaultStatusList(AsnSvrToOtherFaultStatusList value) {
		super();
		copy(value);
	}
}
