/*
 * List of AsnLinkPort entries holding one packet's ports in AsnEmsIfGetLinkPortsResp, built on
 * BaseFStructList.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.license.AsnLinkPort;

public class AsnEmsIfGetLinkPortsRespSeqOf extends BaseFStructList<AsnLinkPort> {
	private static final long serialVersionUID = -4671107326933227971L;

	public AsnEmsIfGetLinkPortsRespSeqOf() { }
	public AsnEmsIfGetLinkPortsRespSeqOf(AsnEmsIfGetLinkPortsRespSeqOf other) {
		copy(other);
	}
}
