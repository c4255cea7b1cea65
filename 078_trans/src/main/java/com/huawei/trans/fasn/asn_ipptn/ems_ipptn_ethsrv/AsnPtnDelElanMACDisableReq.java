/*
 * Request structure naming a user, a network element and an ELAN index, with a list of
 * AsnPtnElanMACDisable entries so that several entries go in one request. Both nested objects
 * start as fresh instances.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnDelElanMACDisableReq extends BaseFStruct
{
	public BigInteger   userID;                    /*用户ID*/
	public BigInteger	neID;
	public AsnEthPthElanIndex    elanIndex = new AsnEthPthElanIndex(); /*ELAN索引*/
	public AsnPtnElanMACDisableList    macdisablelist = new AsnPtnElanMACDisableList(); /*ELAN静态MAC地址表项列表*/

    public AsnPtnDelElanMACDisableReq(){}
    public AsnPtnDelElanMACDisableReq(AsnPtnDelElanMACDisableReq obj){ this.copy(obj); }
}
