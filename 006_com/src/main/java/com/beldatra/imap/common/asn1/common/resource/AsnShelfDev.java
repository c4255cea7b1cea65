/*
 * Shelf device record: a shelf id, an optional list of sub-frame tables, and a resource table that
 * is created non-null along with the object.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnShelfDev extends BaseFStruct {
	public AsnShelfDev() {
		super();
	}

	public AsnShelfDev(AsnShelfDev other) {
		super();
		copy(other);
	}

	public java.math.BigInteger iSheftID;
	@Optional(0)
	public AsnShelfDevSeqOf oFrameNodeLst;
	public AsnResourceTabEx resResTab = new AsnResourceTabEx();
}
