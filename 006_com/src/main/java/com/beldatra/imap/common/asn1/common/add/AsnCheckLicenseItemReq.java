/*
 * Checks a license item: it holds the item, the check method and a numeric value.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.license.AsnLicenseItem;
import com.beldatra.imap.common.asn1.common.license.AsnLicenseItemCheckMethod;

import java.math.BigInteger;

@NiClass
public class AsnCheckLicenseItemReq extends BaseFStruct{
	/**
	 * Both nested structures are preallocated, so value is the only field that is null on a new
	 * instance.
	 */
	public AsnLicenseItem item=new AsnLicenseItem();
	public AsnLicenseItemCheckMethod checkMethod=new AsnLicenseItemCheckMethod();
	public BigInteger value;
	public AsnCheckLicenseItemReq() {
	}
	public AsnCheckLicenseItemReq(AsnCheckLicenseItemReq other) {
		copy(other);
	}
	

}
