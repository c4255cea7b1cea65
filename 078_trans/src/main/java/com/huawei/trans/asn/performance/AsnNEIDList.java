/*
 * A list of BigInteger element IDs, used as the neIDList of AsnGetPtnNEPMSResReq. The copy
 * constructor passes the source to the inherited copy.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNEIDList extends BaseFStructList<BigInteger> {

	private static final long serialVersionUID = -2358624921645848070L;

	public AsnNEIDList() {
		super();
	}

	public AsnNEIDList(AsnNEIDList arg) {
		copy(arg);
	}
}
