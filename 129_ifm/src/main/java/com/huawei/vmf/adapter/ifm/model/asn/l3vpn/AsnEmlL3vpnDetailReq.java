/*
 * Request for one VRF's details, keyed by user ID, device ID and VRF name; all three fields start
 * null until the caller sets them.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmlL3vpnDetailReq extends BaseFStruct
{
	public BigInteger iUserID;
	public BigInteger iDevID;// 设备id
	public byte[] strVrfName;// VRF名称

	public AsnEmlL3vpnDetailReq()
	{
	}

	public AsnEmlL3vpnDetailReq(AsnEmlL3vpnDetailReq obj)
	{
		this.copy(obj);
	}
}
