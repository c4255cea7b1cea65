/*
 * Request with two optional LicenseItemInfo lists, maxItemCountList at index 0 and funcList at
 * index 1; both default to null, so a freshly built request holds neither.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class GetLicenseItemReq extends BaseFStruct {
	@Optional(0)
	public GetLicenseItemReqSeqOf maxItemCountList;
	@Optional(1)
	public GetLicenseItemReqSeqOf1 funcList;
	
	public GetLicenseItemReq(){
		super();
	}
	
	public GetLicenseItemReq(final GetLicenseItemReq other){
		copy(other);
	}
}
