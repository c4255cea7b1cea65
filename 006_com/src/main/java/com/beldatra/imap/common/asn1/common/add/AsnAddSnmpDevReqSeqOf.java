/*
 * Typed list of AsnTopoDevType entries, used as the optional device-type set of AsnAddSnmpDevReq.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.other.AsnTopoDevType;

public class AsnAddSnmpDevReqSeqOf extends BaseFStructList<AsnTopoDevType> {
	/**
	 * Fixed serialization version. Changing it makes previously serialized lists unreadable.
	 */
	private static final long serialVersionUID = 7662724812196010L;
	public AsnAddSnmpDevReqSeqOf() {
    }
    public AsnAddSnmpDevReqSeqOf(AsnAddSnmpDevReqSeqOf other) {
    	copy(other);
    }
}
