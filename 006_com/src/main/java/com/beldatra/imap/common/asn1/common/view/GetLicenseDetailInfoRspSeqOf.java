/*
 * List of AsnUsedLicenseDetailInfo entries, used as the licenseDetailInfo member of
 * GetLicenseDetailInfoRsp; its constructors add nothing beyond the inherited list base.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.topo.AsnUsedLicenseDetailInfo;

public class GetLicenseDetailInfoRspSeqOf extends BaseFStructList<AsnUsedLicenseDetailInfo> {

	private static final long serialVersionUID = 7753629689939264079L;

	public GetLicenseDetailInfoRspSeqOf(){
		super();
	}
	
	public GetLicenseDetailInfoRspSeqOf(final GetLicenseDetailInfoRspSeqOf other){
		copy(other);
	}
}
