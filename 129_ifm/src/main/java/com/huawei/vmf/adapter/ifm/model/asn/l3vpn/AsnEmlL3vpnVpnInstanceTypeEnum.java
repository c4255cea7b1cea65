/*
 * Integer code for the kind of VPN instance, stored in value: 1 VPN instance, 2 DCN VPN instance,
 * 3 static instance. VRF basic info carries it only as an optional member.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlL3vpnVpnInstanceTypeEnum extends BaseFStructEnum
{
	/**
	* VPNINSTANCE = 1
	*/
	public static final int VPNINSTANCE = 1;
	/**
	* DCNVPNINSTANCE = 2
	*/
	public static final int DCNVPNINSTANCE = 2;
	/**
	* STATICINSTANCE = 3
	*/
	public static final int STATICINSTANCE = 3;
	public int value;

	public AsnEmlL3vpnVpnInstanceTypeEnum()
	{
	}

    public AsnEmlL3vpnVpnInstanceTypeEnum(int value)
    {
    	this.value= value;
    }

    public AsnEmlL3vpnVpnInstanceTypeEnum(AsnEmlL3vpnVpnInstanceTypeEnum obj)
    {
        this.copy(obj);
    }
}
