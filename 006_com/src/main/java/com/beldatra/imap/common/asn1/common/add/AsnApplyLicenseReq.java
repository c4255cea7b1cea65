/*
 * License application request: a list of application entries, a forceApply code and an optional
 * product name.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnApplyLicenseReq extends BaseFStruct{
	/**
	 * The entry list is preallocated, so callers can add entries directly. The product field
	 * remains null unless it is assigned.
	 */
	public AsnApplyLicenseReqSeqOf oLicenseApplyInfo=new AsnApplyLicenseReqSeqOf();
	public BigInteger forceApply;
	public @Optional(0) byte[] product;
	public AsnApplyLicenseReq() {
	}
	public AsnApplyLicenseReq(AsnApplyLicenseReq other) {
		copy(other);                                                                        
	}
}
