/*
 * Holds the CE-facing interface address, mask and circuit number as raw byte arrays, all null
 * until set, since none has an initializer.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEmlL3vpnCeInfo extends BaseFStruct
{
	// 连接CE的接口IP地址
	public byte[] strIfIPAddr;
	// 连接CE的接口的IP地址掩码
	public byte[] strIfAddrMask;
	// 物理电路号
	public byte[] strCircuitNo;

	public AsnEmlL3vpnCeInfo()
	{
	}

	public AsnEmlL3vpnCeInfo(AsnEmlL3vpnCeInfo obj)
	{
		this.copy(obj);
	}
}
