/*
 * Response to the extended license item request: a required iResult and an optional
 * LicenseItemInfoEx list at index 0, which stays null unless set.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class GetLicenseItemRspEx extends BaseFStruct {
	public BigInteger iResult;
	@Optional(0)
	public GetLicenseItemRspExSeqOf licenseItemList;
	
	public GetLicenseItemRspEx(){
		super();
	}
	
	public GetLicenseItemRspEx(final GetLicenseItemRspEx other){
		copy(other);
	}
}
