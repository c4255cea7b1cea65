/*
 * List of AsnPara entries, used as the optional arrayDetailInfo of AsnEmfLicenseInfo. The copy
 * constructor calls the no-argument super() and then copy(obj).
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.notify.AsnPara;

public class AsnEmfLicenseInfoSeqOf extends BaseFStructList<AsnPara> {
	private static final long serialVersionUID = 8534458349430299778L;

	public AsnEmfLicenseInfoSeqOf() {
		super();
	}

	public AsnEmfLicenseInfoSeqOf(AsnEmfLicenseInfoSeqOf obj) {
		super();
		copy(obj);
	}

}
