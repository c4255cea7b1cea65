/*
 * Response to the rmbase request: a result and an AsnUniAfList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetRmbaseRsp extends BaseFStruct {
	/**
	 * Both fields are initialized inline, so the copy constructor has them ready before calling
	 * copy.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnUniAfList rmbase = new AsnUniAfList();
	public AsnGetRmbaseRsp() {

	}
	public AsnGetRmbaseRsp(AsnGetRmbaseRsp arg) {
		copy(arg);
	}
}
