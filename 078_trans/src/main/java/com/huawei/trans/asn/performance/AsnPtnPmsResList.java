/*
 * A typed list of AsnPtnPmsRes records, used as reslist in AsnPtnPmsGetResListByNEIDRsp. Copying
 * goes through the inherited copy.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnPmsResList extends BaseFStructList<AsnPtnPmsRes> {

	private static final long serialVersionUID = -7894650954152558150L;

	public AsnPtnPmsResList() {
		super();
	}

	public AsnPtnPmsResList(AsnPtnPmsResList arg) {
		copy(arg);
	}
}
