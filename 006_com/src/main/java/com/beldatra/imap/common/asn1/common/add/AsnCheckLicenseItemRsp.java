/*
 * Response carrying a primitive boolean validity flag, which is false on a new instance.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCheckLicenseItemRsp extends BaseFStruct{
	public boolean isValid;
	public AsnCheckLicenseItemRsp() {
	}
	public AsnCheckLicenseItemRsp(AsnCheckLicenseItemRsp other) {
		copy(other);
	}

}
