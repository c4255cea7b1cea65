/*
 * User check response: a numeric result code and two optional lists, lstUserGroup and
 * lstNameValueReserve.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnCheckUserRsp extends BaseFStruct{
	public BigInteger result;
	/**
	 * Both lists stay null until they are set, so readers must check for null before iterating.
	 */
	public @Optional(0) AsnCheckUserRspSeqOf lstUserGroup;
	public @Optional(1) AsnCheckUserRspSeqOf1  lstNameValueReserve;
	public AsnCheckUserRsp() {
	}
	public AsnCheckUserRsp(AsnCheckUserRsp other) {
		copy(other);
	}

}
