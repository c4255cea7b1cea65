/*
 * Describes one interface bound to a VRF on a device, with its name, alias, address and mask as
 * byte arrays, its type code, admin and run status, CE link info, multicast setting and deployment
 * state.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.network.qasn.m_q_ip_if_model.AsnIPv6Addr;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEmlL3vpnIf extends BaseFStruct
{

	public BigInteger iDevID;  //设备ID
    public byte[] strIfName;
    public byte[] strAlias;
    public BigInteger iIfType;	//接口类型 （ 1-Mpls-tunnel接口 2-Ethernet接口 3-Vlanif接口 4-CPOS接口 5-GE接口 6-CEth-Trunk接口 ）
    public byte[] strIfIp;
    public byte[] strMask;
    public byte[] strUnumberedIf;
    public AsnEmlL3vpnAdminStatusEnum iAdminStatus = new AsnEmlL3vpnAdminStatusEnum();
    public AsnEmlL3vpnRunStatusEnum iRunStatus = new AsnEmlL3vpnRunStatusEnum();
    public BigInteger iResID;  //接口绑定前的rid
    /**
     * A primitive boolean, so it is false, an existing binding, until set.
     */
    public boolean isNewBinding;  //是否为新建的接口绑定关系，true为新建，false为已存在
    public byte[] strAtmEncoded;
    public byte[] strOspfIfEncoded;
    public AsnEmlL3vpnCeInfo oCeInfo = new AsnEmlL3vpnCeInfo();
    public BigInteger iDeployStatus;  //部署状态
    public BigInteger iMulticastEnable;
    /**
     * Optional member with tag 0; unlike the status and CE fields it has no initializer, so it is
     * null unless an IPv6 address is present.
     */
    @Optional(0)
    public AsnIPv6Addr poV6IPAddress;  
    
    public AsnEmlL3vpnIf()
    {
    }

    public AsnEmlL3vpnIf(AsnEmlL3vpnIf obj)
    {
        this.copy(obj);
    }
}
