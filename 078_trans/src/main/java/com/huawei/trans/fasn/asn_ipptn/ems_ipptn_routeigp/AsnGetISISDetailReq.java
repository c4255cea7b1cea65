/*
 * Request for IS-IS instance details by unified resource keys. The no-arg constructor allocates
 * the key list, and the copy constructor calls it first.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetISISDetailReq extends BaseFStruct {
	public int userID;
	public int missionID;
	public AsnUniResIDList isisKeys;
	public AsnGetISISDetailReq()
	{
		isisKeys = new AsnUniResIDList();
	}
	public AsnGetISISDetailReq(AsnGetISISDetailReq arg) {
		this();
		copy(arg);
	}
}
