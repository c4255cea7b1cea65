/*
 * A request for the resources of one element. neID picks the element, and restypelist, which
 * starts as a fresh list, holds AsnPtnPmsResType main and sub type pairs.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnPmsGetResListByNEIDReq extends BaseFStruct {

	public BigInteger neID;
	public AsnPtnPmsResTypeList restypelist = new AsnPtnPmsResTypeList();

	public AsnPtnPmsGetResListByNEIDReq() {
		super();
	}

	public AsnPtnPmsGetResListByNEIDReq(AsnPtnPmsGetResListByNEIDReq arg) {
		copy(arg);
	}
}
