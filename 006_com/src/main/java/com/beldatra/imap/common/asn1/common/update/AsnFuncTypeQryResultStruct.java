/*
 * One result entry of a function type query: a function type ID paired with its description.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFuncTypeQryResultStruct extends BaseFStruct {

	public java.math.BigInteger cFuncTypeID;// uint8 // 功能ID
	/**
	 * Kept as raw bytes rather than a String, so turning it into text is left to the caller.
	 */
	public byte[] strFuncDesc;// IA5String

	public AsnFuncTypeQryResultStruct() {

	}

	public AsnFuncTypeQryResultStruct(AsnFuncTypeQryResultStruct arg) {
		copy(arg);
	}

}
