/*
 * License application response: a numeric result and an inventory list of LicenseApplyInfo
 * entries, preallocated so the list is non-null on a new instance.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnApplyLicenseRsp extends BaseFStruct{
	public BigInteger result;
	public AsnApplyLicenseRspSeqOf inventory=new AsnApplyLicenseRspSeqOf();
	public AsnApplyLicenseRsp() {
	}
	public AsnApplyLicenseRsp(AsnApplyLicenseRsp other) {
		copy(other);
	}
	

}
