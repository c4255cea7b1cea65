/*
 * List of per-NE AsnNEPathName entries; it is the type of neList in AsnGetAllPathNameRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEPathNameList extends BaseFStructList<AsnNEPathName> {

	/**
	 * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = -2130742281999606033L;

	public AsnNEPathNameList() {

	}

	public AsnNEPathNameList(AsnNEPathNameList inputData) {
		copy(inputData);
	}
	
}
