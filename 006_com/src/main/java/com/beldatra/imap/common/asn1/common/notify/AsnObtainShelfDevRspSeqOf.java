/*
 * Typed list of shelf device entries used as a sequence in a response. The copy constructor fills
 * the new list from another one through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnShelfDev;

public class AsnObtainShelfDevRspSeqOf extends BaseFStructList<AsnShelfDev> {
	private static final long serialVersionUID = 857577261655869092L;

    public AsnObtainShelfDevRspSeqOf() { }
    public AsnObtainShelfDevRspSeqOf(AsnObtainShelfDevRspSeqOf arg) {
		copy(arg);
	}
};
