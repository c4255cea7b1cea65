/*
 * Response to a VRF list request: the VRF records plus the processing result, both created eagerly
 * so a new instance is never missing either.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEmlL3vpnListRsp extends BaseFStruct
{

	public AsnEmlL3vpnVrfList lstVrf = new AsnEmlL3vpnVrfList();

	public AsnDmsUtilResult oResult = new AsnDmsUtilResult();

	public AsnEmlL3vpnListRsp()
	{
	}

	public AsnEmlL3vpnListRsp(AsnEmlL3vpnListRsp obj)
	{
		this.copy(obj);
	}
}
