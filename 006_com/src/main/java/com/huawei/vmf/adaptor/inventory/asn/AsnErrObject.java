/*
 * Error entry with a result code, a device ID and description bytes, collected in AsnErrObjectList
 * for both upgrade responses. All three fields are mandatory and start null.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * ASN.1数据结构AsnErrObject
 */
@NiClass
public class AsnErrObject extends BaseFStruct {

	/** 0 */
	public BigInteger iResult;

	/** 1 */
	public BigInteger iDevID;

	/** 2 */
	public byte[] strErrDesc;

	public AsnErrObject() {
		super();
	}

	public AsnErrObject(AsnErrObject another) {
		super();
		copy(another);
	}

}
