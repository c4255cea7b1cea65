/*
 * Response to the IGP instance ID request: a result plus a list of AsnIgpInstBasic records.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetIGPInstIDRsp extends BaseFStruct{
	/**
	 * Both fields are initialized inline, so they already exist when the copy constructor calls
	 * copy, even without this().
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnIgpInstBasicList igpInstBasicList = new AsnIgpInstBasicList();
	public AsnGetIGPInstIDRsp() {

	}

	public AsnGetIGPInstIDRsp(AsnGetIGPInstIDRsp arg) {
		copy(arg);
	}
}
