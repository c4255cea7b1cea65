/*
 * Request for the IGP instance IDs on a set of NEs, tagged with a user ID and a mission ID.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetIGPInstIDReq extends BaseFStruct{
	public int userID;
	public int missionID;
	/**
	 * Field initializers run before any constructor body, so the copy constructor gets a non-null
	 * list without calling this().
	 */
	public AsnNEIDList neIDList = new AsnNEIDList();
	
	public AsnGetIGPInstIDReq() {

	}

	public AsnGetIGPInstIDReq(AsnGetIGPInstIDReq arg) {
		copy(arg);
	}
}
