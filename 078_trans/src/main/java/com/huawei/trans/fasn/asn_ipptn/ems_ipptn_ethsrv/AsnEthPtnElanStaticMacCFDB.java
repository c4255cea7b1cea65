/*
 * Describes one static MAC forwarding entry of an ELAN: the VLAN ID, the MAC address and its type,
 * the logical interface the entry points to, and a PW key. The MAC address and PW key objects are
 * created by field initializers, while every BigInteger field starts null. Entries are gathered in
 * AsnEthPtnElanStaticMacCFDBList and returned by AsnEthPtnGetElanMacCFDBRsp.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPwKey;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//单个本地MAC条目信息
@NiClass
public class AsnEthPtnElanStaticMacCFDB extends BaseFStruct 
{
	public BigInteger           vlanID;                             // VLAN标签
    public AsnPTNEtherMACAddr    macAddr = new AsnPTNEtherMACAddr(); // MAC地址
    public BigInteger           macAddrType;                        // MAC地址类型, 支持通配符、明细地址、组播地址
    public BigInteger           logicalInterfaceID;                 // 逻辑接口ID
    public BigInteger           logicalInterfaceType;               // 逻辑接口类型 INT32(0)LOCAL_INTERFACE(1)VUNI(2)PW
    public BigInteger           logicalInterfaceParaType;           // 用于指示IDPara1、IDPara2取值 INT32(0) NSER(1)VUNI_WIPP(2)PW_WIPP
    public BigInteger           logicalInterfaceIDPara1;            // 指示2层逻辑接口端口1
    public BigInteger           logicalInterfaceIDPara2;            // 指示2层逻辑接口端口2
    public AsnPwKey     		pwKey = new AsnPwKey(); 
    

    public AsnEthPtnElanStaticMacCFDB() 
    {
    	
    }
    
    public AsnEthPtnElanStaticMacCFDB(AsnEthPtnElanStaticMacCFDB asnEthPtnElanStaticMacCFDB) 
    {
    	copy(asnEthPtnElanStaticMacCFDB);
    }
}
