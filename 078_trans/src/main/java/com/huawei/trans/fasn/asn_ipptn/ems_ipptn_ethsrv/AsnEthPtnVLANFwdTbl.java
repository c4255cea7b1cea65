/*
 * Message structure for one service's VLAN forwarding table: four numeric fields identify and
 * describe the service, and a list holds its forwarding entries. The list starts empty, so callers
 * can add entries without creating it first.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnVLANFwdTbl extends BaseFStruct
{
	public BigInteger     serviceID; /*服务ID*/
	public BigInteger     serviceIndex; /*服务索引*/
	public BigInteger      activateState; /*激活状态*/
	public BigInteger     serviceType; /*服务类型*/ 
	public AsnEthPtnVlanFwdEntryList  vfList = new AsnEthPtnVlanFwdEntryList(); /*转发表*/

    public AsnEthPtnVLANFwdTbl(){}
    public AsnEthPtnVLANFwdTbl(AsnEthPtnVLANFwdTbl obj){ this.copy(obj); }
}
