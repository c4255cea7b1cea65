/*
 * Response to the keyed IGP detail request. Besides the result, it holds an IS-IS instance list
 * and an OSPF instance list, matching the two key lists in the request.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetIgpDetailByKeyRsp extends BaseFStruct {
	public AsnSingleReturn result;
	public AsnIsisInstanceList isisInstList;
	public AsnOspfInstanceList ospfInstList;
	public AsnGetIgpDetailByKeyRsp()
	{
		// All three fields are created before any use. The copy constructor runs this() first, so
		// copy never meets a null field.
		result = new AsnSingleReturn();
		isisInstList = new AsnIsisInstanceList();
		ospfInstList = new AsnOspfInstanceList();
	}
	public AsnGetIgpDetailByKeyRsp(AsnGetIgpDetailByKeyRsp arg) {
		this();
		copy(arg);
	}
}
