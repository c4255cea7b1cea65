/*
 * Returns an AsnSingleReturn result and an AsnGetNETypeList of version and type pairs; both fields
 * are created empty, so neither starts null.
 */
package com.huawei.trans.asn.ne;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNETypeRsp extends BaseFStruct {
	public AsnGetNETypeRsp() {
	}

	public AsnGetNETypeRsp(AsnGetNETypeRsp arg) {
		copy(arg);
	}

	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnGetNETypeList neTypeList = new AsnGetNETypeList();
}
