/*
 * One route target entry of a VRF: its address family, its direction, the target value as bytes
 * and its deployment status. The two enum members start non-null, while the value and status start
 * null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlVrfAFEnum;

import java.math.BigInteger;

@NiClass
public class AsnEmlL3vpnRT extends BaseFStruct
{
    public AsnEmlVrfAFEnum vrfAFType = new AsnEmlVrfAFEnum();//vpn地址族类型
    public AsnEmlL3vpnRTTypeEnum iRTType = new AsnEmlL3vpnRTTypeEnum();//RT配置
    public byte[] strRTVal;//RT值
    public BigInteger iDeployStatus;//部署状态

	public AsnEmlL3vpnRT()
	{
	}

	public AsnEmlL3vpnRT(AsnEmlL3vpnRT obj)
	{
		this.copy(obj);
	}
}
