/*
 * Response to the prefix filter request: a result and an AsnPrefixFilterList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPrefixFilterRsp extends BaseFStruct {
	/**
	 * These inline initializers run before the copy constructor's body, so both fields exist
	 * before copy is called.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnPrefixFilterList prefixFilter = new AsnPrefixFilterList();
	public AsnGetPrefixFilterRsp() {

	}
	public AsnGetPrefixFilterRsp(AsnGetPrefixFilterRsp arg) {
		copy(arg);
	}
}
