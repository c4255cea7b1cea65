/*
 * Typed list of AsnWDMPgtypeandLevel entries; the copy constructor builds a new list from arg
 * through the inherited copy.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnWDMPgtypeandLevelList extends BaseFStructList<AsnWDMPgtypeandLevel> {
	private static final long serialVersionUID = 6147548300403758483L;

	public AsnWDMPgtypeandLevelList() {
		super();
	}

	public AsnWDMPgtypeandLevelList(AsnWDMPgtypeandLevelList arg) {
		copy(arg);
	}

}
