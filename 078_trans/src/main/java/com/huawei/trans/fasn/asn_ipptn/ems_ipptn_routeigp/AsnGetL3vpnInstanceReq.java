/*
 * Request for the L3VPN instances on a list of NEs, tagged with a user ID and a mission ID. The NE
 * list is created in the constructor, and the copy constructor reuses that constructor.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetL3vpnInstanceReq extends BaseFStruct {
	public int userID;
	public int missionID;
	public AsnNEIDList neIDList;
	public AsnGetL3vpnInstanceReq()
	{
		neIDList = new AsnNEIDList();
	}
	public AsnGetL3vpnInstanceReq(AsnGetL3vpnInstanceReq arg) {
		this();
		copy(arg);
	}
}
