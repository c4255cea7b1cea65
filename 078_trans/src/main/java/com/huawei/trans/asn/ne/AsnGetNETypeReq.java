/*
 * Carries a list of BigInteger NE versions, starting empty, as the only content of the request.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNETypeReq extends BaseFStruct {
	public AsnGetNETypeReq() {
	}

	public AsnGetNETypeReq(AsnGetNETypeReq arg) {
		copy(arg);
	}

	public AsnNEVerList neVerList = new AsnNEVerList();
}
