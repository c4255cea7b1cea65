/*
 * Typed list of LicenseApplyInfo entries for the response inventory. Its element type matches
 * AsnApplyLicenseReqSeqOf, yet the two lists are distinct types.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.LicenseApplyInfo;

public class AsnApplyLicenseRspSeqOf extends BaseFStructList<LicenseApplyInfo> {
	private static final long serialVersionUID = 911801970578064666L;

	public AsnApplyLicenseRspSeqOf() {
    }
    public AsnApplyLicenseRspSeqOf(AsnApplyLicenseRspSeqOf other) {
    	copy(other);
    }
}
