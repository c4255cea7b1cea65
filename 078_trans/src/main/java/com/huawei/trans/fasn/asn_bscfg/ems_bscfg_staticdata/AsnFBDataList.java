/*
 * List of AsnFBData type entries, with a copy constructor that fills it from another list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFBDataList extends BaseFStructList<AsnFBData> {

	/**
	 * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = -5201354421749867108L;

	public AsnFBDataList() {

	}

	public AsnFBDataList(AsnFBDataList inputData) {
		copy(inputData);
	}
	
	
}
