/*
 * Typed list of LicenseApplyInfo entries that forms the request side of a license application,
 * with a fixed serialization version.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.LicenseApplyInfo;

public class AsnApplyLicenseReqSeqOf extends BaseFStructList<LicenseApplyInfo> {
	private static final long serialVersionUID = -8806597888336018898L;

	public AsnApplyLicenseReqSeqOf() {
    }
    public AsnApplyLicenseReqSeqOf(AsnApplyLicenseReqSeqOf other) {
    	copy(other);
    }
}
