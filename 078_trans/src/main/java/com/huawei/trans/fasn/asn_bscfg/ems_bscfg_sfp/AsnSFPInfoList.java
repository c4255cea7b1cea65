/*
 * List of AsnSFPInfo records; it is the type of sfpInfoList in the SFP query response.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSFPInfoList extends BaseFStructList<AsnSFPInfo> {

	/**
	 * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = 2917815311244299723L;

	public AsnSFPInfoList() {

	}

	public AsnSFPInfoList(AsnSFPInfoList inputData) {
		copy(inputData);
	}
	
	
}
