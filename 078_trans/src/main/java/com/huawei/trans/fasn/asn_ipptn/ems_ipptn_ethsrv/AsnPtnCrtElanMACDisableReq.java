/*
 * Request structure carrying a user id, a network element id, an ELAN index and a single
 * AsnPtnElanMACDisable entry. The delete request differs in that it carries a list of such entries
 * instead.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnCrtElanMACDisableReq extends BaseFStruct
{
	public BigInteger   userID;                    /*用户ID*/
	public BigInteger	neID;
	public AsnEthPthElanIndex    elanIndex = new AsnEthPthElanIndex();   /*ELAN索引*/
	public AsnPtnElanMACDisable    macdisable = new AsnPtnElanMACDisable(); /*静态MAC地址表项*/

    public AsnPtnCrtElanMACDisableReq(){}
    public AsnPtnCrtElanMACDisableReq(AsnPtnCrtElanMACDisableReq obj){ this.copy(obj); }
}
