/*
 * List of AsnBrdPathName entries, one per slot, held as brdList by each AsnNEPathName.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBrdPathNameList extends BaseFStructList<AsnBrdPathName> {

	/**
	 * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = -4124118959744017365L;

	public AsnBrdPathNameList() {

	}

	public AsnBrdPathNameList(AsnBrdPathNameList inputData) {
		copy(inputData);
	}
}
