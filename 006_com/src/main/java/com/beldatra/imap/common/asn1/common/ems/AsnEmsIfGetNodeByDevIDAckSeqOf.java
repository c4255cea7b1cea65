/*
 * List of AsnNodeTab node records carried in one AsnEmsIfGetNodeByDevIDAck packet, built on
 * BaseFStructList.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeTab;

public class AsnEmsIfGetNodeByDevIDAckSeqOf extends BaseFStructList<AsnNodeTab> {
	private static final long serialVersionUID = 399042581361350164L;

	public AsnEmsIfGetNodeByDevIDAckSeqOf() { }
	public AsnEmsIfGetNodeByDevIDAckSeqOf(AsnEmsIfGetNodeByDevIDAckSeqOf other) {
		copy(other);
	}
}
