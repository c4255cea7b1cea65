/*
 * Record for one available GRE tunnel: a numeric id and index, a nested source port, and the
 * destination IP held as a BigInteger.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_gretunnel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAvailableGRETunnel extends BaseFStruct{
	
	public BigInteger id;
	public BigInteger index;
	public AsnGRETunnelPort srcPort = new AsnGRETunnelPort();
	public BigInteger dstIP;
	
	public AsnAvailableGRETunnel() {}
	public AsnAvailableGRETunnel(AsnAvailableGRETunnel o) {copy(o);}
	
}
