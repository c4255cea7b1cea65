/*
 * List of AsnNEType entries, each an NE version and type, used as the payload of AsnGetNETypeRsp.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNETypeList extends BaseFStructList<AsnNEType> {
	private static final long serialVersionUID = 8226039407390563157L;

	public AsnGetNETypeList() {
	}

	public AsnGetNETypeList(AsnGetNETypeList arg) {
		copy(arg);
	}
}
