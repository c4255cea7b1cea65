/*
 * Typed list of AsnSouthPort entries, used as southPortAvailList inside AsnWDMEXC; the copy
 * constructor fills a new list from arg.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSouthPortAvailList extends BaseFStructList<AsnSouthPort> {
	private static final long serialVersionUID = 2780228454107285835L;

	public AsnSouthPortAvailList() {
		super();
	}

	public AsnSouthPortAvailList(AsnSouthPortAvailList arg) {
		copy(arg);
	}

}
