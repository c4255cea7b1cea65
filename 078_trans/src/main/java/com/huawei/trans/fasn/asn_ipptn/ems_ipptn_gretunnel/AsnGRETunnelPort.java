/*
 * GRE tunnel endpoint made of neID, slotID and portID, plus an AsnNVSList. AsnAvailableGRETunnel
 * uses it as srcPort.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_gretunnel;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGRETunnelPort extends BaseFStruct{
	
	public BigInteger neID;
	public BigInteger slotID;
	public BigInteger portID;
	/**
	 * The list is created at construction, so it starts non-null, while the BigInteger ids start
	 * null.
	 */
	public AsnNVSList nvList = new AsnNVSList();
	
	public AsnGRETunnelPort () {}
	public AsnGRETunnelPort(AsnGRETunnelPort o) {copy(o);}
	
}
