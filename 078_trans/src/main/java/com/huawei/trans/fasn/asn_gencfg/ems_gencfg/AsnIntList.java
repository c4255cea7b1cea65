/*
 * Holds a list of BigInteger values and serves as the integer-list alternative of AsnUnit.
 */
package com.huawei.trans.fasn.asn_gencfg.ems_gencfg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * ASN.1 Type: AsnIntList
 */
@NiClass
public class AsnIntList extends BaseFStructList<BigInteger>  {

	private static final long serialVersionUID = 4642918097190930850L;

	//Default Constructor
	public AsnIntList() {  }
	//Copy Constructor
	public AsnIntList(AsnIntList other) {
		// The inherited copy method fills this list from other.
		copy(other);
	}
}
