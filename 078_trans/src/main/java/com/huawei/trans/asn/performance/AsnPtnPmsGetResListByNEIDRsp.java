/*
 * The reply to the per-element resource query. result is a plain BigInteger rather than an
 * AsnSingleReturn, and reslist holds one AsnPtnPmsRes per resource.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnPmsGetResListByNEIDRsp extends BaseFStruct {
	public BigInteger result;
	public AsnPtnPmsResList reslist = new AsnPtnPmsResList();

	public AsnPtnPmsGetResListByNEIDRsp() {
		super();
	}

	public AsnPtnPmsGetResListByNEIDRsp(AsnPtnPmsGetResListByNEIDRsp arg) {
		copy(arg);
	}
}
