/*
 * List of LicenseItemInfoEx entries for the licenseItemList of GetLicenseItemRspEx; it shares its
 * element type with the list on the request side.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.LicenseItemInfoEx;

public class GetLicenseItemRspExSeqOf extends BaseFStructList<LicenseItemInfoEx> {

	private static final long serialVersionUID = 9064328310646948252L;

	public GetLicenseItemRspExSeqOf(){
		super();
	}
	
	public GetLicenseItemRspExSeqOf(final GetLicenseItemRspExSeqOf other){
		copy(other);
	}
}
