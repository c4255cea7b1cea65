/*
 * Full VRF record: basic info, the list of bound interfaces, deployment status, and separate IPv4
 * and IPv6 address-family settings that share one type.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmlL3vpnVrf extends BaseFStruct
{
	/**
	 * Starts at zero instead of null, so a new record has a numeric value here before anything is
	 * set.
	 */
	public BigInteger iCRC = BigInteger.ZERO;
    public AsnEmlL3vpnVrfBasicInfo oBasicInfo = new AsnEmlL3vpnVrfBasicInfo();
    public AsnEmlL3vpnIfList lstBindingIf = new AsnEmlL3vpnIfList();  //绑定的接口列表
    public BigInteger iDeployStatus;	//部署状态
    public AsnEmlL3vpnVrfAfInfo oVrfIpv4AfInfo = new AsnEmlL3vpnVrfAfInfo();  //VPN IPV4 地址族特殊属性
    public AsnEmlL3vpnVrfAfInfo oVrfIpv6AfInfo = new AsnEmlL3vpnVrfAfInfo(); //VPN IPV6 地址族特殊属性

	public AsnEmlL3vpnVrf()
	{
	}

	public AsnEmlL3vpnVrf(AsnEmlL3vpnVrf obj)
	{
		this.copy(obj);
	}
}
