/*
 * Typed list of AsnSvrToOtherChkAlmResult records that forms chkResults in AsnSvrToOtherChkAlmRsp;
 * it is copied through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnSvrToOtherChkAlmResultList extends BaseFStructList<AsnSvrToOtherChkAlmResult> {

	private static final long serialVersionUID = 5869753664178463589L;

	public AsnSvrToOtherChkAlmResultList() {

	}

	public AsnSvrToOtherChkAlmResultList(AsnSvrToOtherChkAlmResultList value) {
		super();
		copy(value);
	}

}
