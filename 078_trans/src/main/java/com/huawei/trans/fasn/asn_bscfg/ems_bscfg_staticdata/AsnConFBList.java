/*
 * List of AsnConFB entries, each pairing an fbType with an fbCount.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnConFBList extends BaseFStructList<AsnConFB> {

	/**
	 * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = -601909713841631025L;

	public AsnConFBList() {

	}

	public AsnConFBList(AsnConFBList inputData) {
		copy(inputData);
	}
	
}
