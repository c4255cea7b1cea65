/*
 * Structure giving the board slot and port plus the list of SVLAN ids carried there; AsnEthPtnVNNI
 * holds it as its optional ad member.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnVNNI1ad extends BaseFStruct
{
	public BigInteger      slotID; /*SVLAN所在板卡槽位号*/
	public BigInteger      portID; /*SVLAN所在板卡端口号*/
	public AsnEthPtnVLANList       svlanList = new AsnEthPtnVLANList(); /*SVLAN id列表*/
    
    public AsnEthPtnVNNI1ad(){}
    public AsnEthPtnVNNI1ad(AsnEthPtnVNNI1ad obj){ this.copy(obj); }
}
