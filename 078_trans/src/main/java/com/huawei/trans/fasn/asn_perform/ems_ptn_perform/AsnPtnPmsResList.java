/*
 * Typed list of AsnPtnPmsRes entries on the framework list base, shared by the request and
 * response of the resource lookup by ID.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnPmsResList extends BaseFStructList<AsnPtnPmsRes> {
	private static final long serialVersionUID = 6818782864924273341L;

	public AsnPtnPmsResList() {
	}

	public AsnPtnPmsResList(AsnPtnPmsResList other) {
		copy(other);
	}

}
