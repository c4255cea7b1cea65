/*
 * A request that names network elements by ID through neIDList, a list of BigInteger values that
 * starts as a fresh instance.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPtnNEPMSResReq extends BaseFStruct {
	public AsnNEIDList neIDList = new AsnNEIDList();

	public AsnGetPtnNEPMSResReq() {
		super();
	}

	public AsnGetPtnNEPMSResReq(AsnGetPtnNEPMSResReq arg) {
		copy(arg);
	}
}
