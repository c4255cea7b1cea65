/*
 * Request to list VRFs for a user and device, narrowed by common filter conditions. The condition
 * list starts empty rather than null, while both IDs start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterConditionList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmlL3vpnListReq extends BaseFStruct
{
	
	public BigInteger iUserID;
	public BigInteger iDevID;
	public AsnDmfCommonFilterConditionList lstCondition = new AsnDmfCommonFilterConditionList();

	public AsnEmlL3vpnListReq()
	{
	}

	public AsnEmlL3vpnListReq(AsnEmlL3vpnListReq obj)
	{
		this.copy(obj);
	}
}
