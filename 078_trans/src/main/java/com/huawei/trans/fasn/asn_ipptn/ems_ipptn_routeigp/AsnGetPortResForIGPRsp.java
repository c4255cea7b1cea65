/*
 * Response to the IGP port resource request: a result and an AsnL3IfmResList of interfaces.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPortResForIGPRsp extends BaseFStruct {
	public AsnSingleReturn result;
	public AsnL3IfmResList interfaces;
	public AsnGetPortResForIGPRsp()
	{
		// The copy constructor calls this() before copy, so both fields here are non-null during
		// copy.
		result = new AsnSingleReturn();
		interfaces = new AsnL3IfmResList();
	}
	public AsnGetPortResForIGPRsp(AsnGetPortResForIGPRsp arg) {
		this();
		copy(arg);
	}
}
