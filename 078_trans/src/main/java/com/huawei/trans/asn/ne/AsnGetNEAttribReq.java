/*
 * Holds a userID and the BigInteger id of one NE.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

public @NiClass
class AsnGetNEAttribReq extends BaseFStruct {
	public AsnGetNEAttribReq() {
	}

	public AsnGetNEAttribReq(AsnGetNEAttribReq arg) {
		copy(arg);
	}

	public BigInteger userID;
	public BigInteger id;

	/**
	 * id must be non-null; intValue keeps only the low 32 bits, so 2^32 + 5 gives 5.
	 */
	public int getNEID() {
		return id.intValue();
	}
}
