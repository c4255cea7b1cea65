/*
 * A typed list of AsnPtnPmsResType pairs, used as restypelist in AsnPtnPmsGetResListByNEIDReq.
 * Copying goes through the inherited copy.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnPmsResTypeList extends
		BaseFStructList<AsnPtnPmsResType> {

	private static final long serialVersionUID = 8622124469438845979L;

	public AsnPtnPmsResTypeList() {
		super();
	}

	public AsnPtnPmsResTypeList(AsnPtnPmsResTypeList arg) {
		copy(arg);
	}
}
