/*
 * Identity and state of a VRF on one device: name, description, IPv6 flag, admin and run status,
 * deployment status, route distinguisher and route target list. The instance type is the only
 * optional member, tagged 0, and stays null when absent, while the status and list members start
 * non-null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEmlL3vpnVrfBasicInfo extends BaseFStruct
{
    public BigInteger iDevID; //设备ID
    
    public boolean isIpv6;
    
    public byte[] strVrfName;  //VRF名称
    public byte[] strDesc; //VRF描述
    
    public AsnEmlL3vpnAdminStatusEnum iAdminStatus = new AsnEmlL3vpnAdminStatusEnum(); //管理状态
    public AsnEmlL3vpnRunStatusEnum iRunStatus = new AsnEmlL3vpnRunStatusEnum(); //运行状态
    
    public BigInteger iDeployStatus;	//部署状态
    public byte[] strRD;
    public AsnEmlL3vpnRTList lstRT = new AsnEmlL3vpnRTList();  //本vrf下的rt列表
    @Optional(0)
    public AsnEmlL3vpnVpnInstanceTypeEnum poiVpnInstanceType;

	public AsnEmlL3vpnVrfBasicInfo()
	{
	}

	public AsnEmlL3vpnVrfBasicInfo(AsnEmlL3vpnVrfBasicInfo obj)
	{
		this.copy(obj);
	}
}
