/*
 * List of AsnBrdPortData groups, with a copy constructor that fills it from another list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBrdPortDataList extends BaseFStructList<AsnBrdPortData> {

	/**
	 * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = -6910952122187920709L;

	public AsnBrdPortDataList() {

	}

	public AsnBrdPortDataList(AsnBrdPortDataList inputData) {
		copy(inputData);
	}
	
}
