/*
 * Request for IGP details that carries separate IS-IS and OSPF key lists, so both protocols can be
 * queried in one call. Both lists are allocated in the constructor.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetIgpDetailByKeyReq extends BaseFStruct {
	public int userID;
	public int missionID;
	public AsnUniResIDList isisKeys;
	public AsnUniResIDList ospfKeys;
	public AsnGetIgpDetailByKeyReq()
	{
		isisKeys = new AsnUniResIDList();
		ospfKeys = new AsnUniResIDList();
	}
	public AsnGetIgpDetailByKeyReq(AsnGetIgpDetailByKeyReq arg) {
		this();
		copy(arg);
	}
}
