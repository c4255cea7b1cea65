/*
 * Holds a list of byte arrays and serves as the octet-string-list alternative of AsnUnit.
 */
package com.huawei.trans.fasn.asn_gencfg.ems_gencfg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN.1 Type: AsnStrList
 */
@NiClass
public class AsnStrList extends BaseFStructList<byte[]>  {

	private static final long serialVersionUID = 1353003594395516108L;

	//Default Constructor
	public AsnStrList() {  }
	//Copy Constructor
	public AsnStrList(AsnStrList other) {
		// The inherited copy method fills this list from other.
		copy(other);
	}
}
