/*
 * Holds a single numeric count, iCount, which is null after the no-argument constructor.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnShelfTab extends BaseFStruct {
	public AsnShelfTab() {
		super();
	}

	public AsnShelfTab(AsnShelfTab other) {
		super();
		copy(other);
	}

	public java.math.BigInteger iCount;
}
