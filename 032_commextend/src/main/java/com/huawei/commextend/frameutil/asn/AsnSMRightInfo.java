/*
 * A struct of five integer identifiers, each held as a BigInteger; AsnSMRightCheckReqSeqOf holds
 * lists of these.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSMRightInfo extends BaseFStruct{
	public BigInteger userid;
	public BigInteger otid;
	public BigInteger ostid;
	public BigInteger oid;
	public BigInteger cmdid;

	public AsnSMRightInfo() {
	}

	/**
	 * Fields are filled from arg by the inherited copy method.
	 */
	public AsnSMRightInfo(final AsnSMRightInfo arg) {
		this.copy(arg);
	}
}
