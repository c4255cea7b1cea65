/*
 * One VPN FRR setting of a VRF on a device: the peer and backup IPs as bytes, plus the iWtr value,
 * operation type and deployment status, all null until set.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//VRF  VPN FRR
@NiClass
public class AsnEmlL3vpnVpnFrr extends BaseFStruct
{

    public BigInteger iDevID;   //设备ID
    public byte[] strVrfName;
    public byte[] strPeerIP;
    public byte[] strBackupIP;
    public BigInteger iWtr;
    public BigInteger iOperType;
    public BigInteger iDeployStatus;
	public AsnEmlL3vpnVpnFrr()
	{
	}

	public AsnEmlL3vpnVpnFrr(AsnEmlL3vpnVpnFrr obj)
	{
		this.copy(obj);
	}
}
