/*
 * Holds a list of AsnContent field lists, so a single AsnUnit alternative can carry several field
 * lists in a row.
 */
package com.huawei.trans.fasn.asn_gencfg.ems_gencfg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN.1 Type: AsnContentSQ
 */
@NiClass
public class AsnContentSQ extends BaseFStructList<AsnContent>  {

	private static final long serialVersionUID = -8467007165214271307L;

	//Default Constructor
	public AsnContentSQ() {  }
	//Copy Constructor
	public AsnContentSQ(AsnContentSQ other) {
		// The inherited copy method fills this list from other.
		copy(other);
	}
}
