/*
 * Single-field response whose ucResult carries a numeric result code. The meaning of each code is
 * not defined in this structure.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAppToFaultRegistTrapResp extends BaseFStruct{
	public BigInteger ucResult;
	public AsnAppToFaultRegistTrapResp() {
	}
	public AsnAppToFaultRegistTrapResp(AsnAppToFaultRegistTrapResp other) {
		copy(other);
	}

}
