/*
 * List of AsnSinglePortEx entries used for both port lists in AsnGetMonParaRsp; the copy
 * constructor fills a new list from another.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ipa;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSinglePortExList extends BaseFStructList<AsnSinglePortEx> {

	private static final long serialVersionUID = 2871744774112685710L;


	public AsnSinglePortExList() {

	}

	public AsnSinglePortExList(AsnSinglePortExList arg) {
		copy(arg);
	}

}
