/*
 * A typed list of AsnPtnNEPMSRes entries, used as neResList in AsnGetPtnNEPMSResRsp. Copying goes
 * through the inherited copy.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnNEPMSResList extends BaseFStructList<AsnPtnNEPMSRes> {

	private static final long serialVersionUID = 4933654161620949120L;

	public AsnPtnNEPMSResList() {
		super();
	}

	public AsnPtnNEPMSResList(AsnPtnNEPMSResList arg) {
		copy(arg);
	}
}
