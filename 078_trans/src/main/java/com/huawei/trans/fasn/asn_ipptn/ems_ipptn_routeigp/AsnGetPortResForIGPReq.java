/*
 * Request for the port resources on a list of NEs for an IGP setup, tagged with a user ID and a
 * mission ID. The NE list is allocated in the constructor.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPortResForIGPReq extends BaseFStruct {
	public int userID;
	public int missionID;
	public AsnNEIDList neIDList;
	public AsnGetPortResForIGPReq()
	{
		neIDList = new AsnNEIDList();
	}
	public AsnGetPortResForIGPReq(AsnGetPortResForIGPReq arg) {
		this();
		copy(arg);
	}
}
