/*
 * List of LicenseItemInfoEx entries for the licenseItemList of GetLicenseItemReqEx; it holds no
 * logic beyond constructors over the inherited list base.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.LicenseItemInfoEx;

public class GetLicenseItemReqExSeqOf extends BaseFStructList<LicenseItemInfoEx> {

	private static final long serialVersionUID = -1442032901279332851L;

	public GetLicenseItemReqExSeqOf(){
		super();
	}
	
	public GetLicenseItemReqExSeqOf(final GetLicenseItemReqExSeqOf other){
		copy(other);
	}
}
