/*
 * Request to deploy IS-IS and OSPF instances to devices for a given user and mission. Both
 * instance lists are created in the no-arg constructor, and the copy constructor calls that
 * constructor before copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeployIgpToDevReq extends BaseFStruct {
	public int userID;
	public int missionID;
	public AsnIsisInstanceList isisInstList;
	public AsnOspfInstanceList ospfInstList;
	public AsnDeployIgpToDevReq()
	{
		isisInstList = new AsnIsisInstanceList();
		ospfInstList = new AsnOspfInstanceList();
	}
	public AsnDeployIgpToDevReq(AsnDeployIgpToDevReq arg) {
		this();
		copy(arg);
	}
}
