/*
 * List whose elements are AsnErrorInfo structures; it is the type of errorInfoList in the SFP
 * query response.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp;

import com.huawei.trans.asn.common.AsnErrorInfo;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSfpErrorInfoList extends BaseFStructList<AsnErrorInfo> {

	/**
	 * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = -8356446527595993813L;

	public AsnSfpErrorInfoList() {

	}

	public AsnSfpErrorInfoList(AsnSfpErrorInfoList inputData) {
		copy(inputData);
	}
	
	
}
