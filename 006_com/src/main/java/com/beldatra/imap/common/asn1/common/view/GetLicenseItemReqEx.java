/*
 * Extended license item request: an optional list of LicenseItemInfoEx at index 0 and an optional
 * BigInteger getFlag at index 1, both null until assigned.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class GetLicenseItemReqEx extends BaseFStruct {
	@Optional(0)
	public GetLicenseItemReqExSeqOf licenseItemList;
	@Optional(1)
	public BigInteger getFlag;
	
	public GetLicenseItemReqEx(){
		super();
	}
	
	public GetLicenseItemReqEx(final GetLicenseItemReqEx other){
		copy(other);
	}
}
