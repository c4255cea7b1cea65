/*
 * List of LicenseItemInfo entries used as funcList in GetLicenseItemReq; it has the same element
 * type as the maxItemCountList list but is a separate type.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.LicenseItemInfo;

public class GetLicenseItemReqSeqOf1 extends BaseFStructList<LicenseItemInfo> {

	private static final long serialVersionUID = 4164919391065570064L;

	public GetLicenseItemReqSeqOf1(){
		super();
	}
	
	public GetLicenseItemReqSeqOf1(final GetLicenseItemReqSeqOf1 other){
		copy(other);
	}
}
