/*
 * List of LicenseItemInfo entries used as maxItemCountList in GetLicenseItemReq; its constructors
 * add nothing beyond the inherited list base.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.LicenseItemInfo;

public class GetLicenseItemReqSeqOf extends BaseFStructList<LicenseItemInfo> {

	private static final long serialVersionUID = -7682705885239770015L;
	
	public GetLicenseItemReqSeqOf(){
		super();
	}
	
	public GetLicenseItemReqSeqOf(final GetLicenseItemReqSeqOf other){
		copy(other);
	}
}
