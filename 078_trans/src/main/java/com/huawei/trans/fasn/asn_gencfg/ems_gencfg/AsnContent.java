/*
 * Holds an ordered list of AsnField entries; AsnUnit can itself hold an AsnContent, so field lists
 * nest recursively.
 */
package com.huawei.trans.fasn.asn_gencfg.ems_gencfg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN.1 Type: AsnContent
 */
@NiClass
public class AsnContent extends BaseFStructList<AsnField>  {

	private static final long serialVersionUID = -1762907244631347256L;

	//Default Constructor
	public AsnContent() {  }
	//Copy Constructor
	public AsnContent(AsnContent other) {
		// The inherited copy method fills this list from other.
		copy(other);
	}
}
