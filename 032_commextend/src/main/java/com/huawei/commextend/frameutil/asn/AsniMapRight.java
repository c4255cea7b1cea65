/*
 * Holds four BigInteger identifiers, the same set as AsnSMRightInfo minus userid;
 * AsniMapRightCheckReqSeqOf holds lists of these.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsniMapRight extends BaseFStruct{
	public BigInteger otid;
	public BigInteger ostid;
	public BigInteger oid;
	public BigInteger cmdid;

	public AsniMapRight() {
	}

	public AsniMapRight(final AsniMapRight arg) {
		this.copy(arg);
	}
}
