/*
 * Response to the L3VPN instance request: a result and an Asnl3vpnInstanceList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetL3vpnInstanceRsp extends BaseFStruct {
	public AsnSingleReturn result;
	public Asnl3vpnInstanceList l3vpnInstances;
	public AsnGetL3vpnInstanceRsp()
	{
		// Both fields are allocated here. Because the copy constructor calls this() first, neither
		// is null when copy runs.
		result = new AsnSingleReturn();
		l3vpnInstances = new Asnl3vpnInstanceList();
	}
	public AsnGetL3vpnInstanceRsp(AsnGetL3vpnInstanceRsp arg) {
		this();
		copy(arg);
	}
}
