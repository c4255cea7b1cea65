/*
 * Structure for one entry: a VLAN id plus a MAC address held as an AsnPTNEtherMACAddr list. The
 * create request, the delete request, the delete result and the get response all use it.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnElanMACDisable extends BaseFStruct
{
	public BigInteger    vlanID;                    /*VLAN ID*/
	public AsnPTNEtherMACAddr   macAddr = new AsnPTNEtherMACAddr(); /*MAC地址*/
	
    public AsnPtnElanMACDisable(){}
    public AsnPtnElanMACDisable(AsnPtnElanMACDisable obj){ this.copy(obj); }
}
