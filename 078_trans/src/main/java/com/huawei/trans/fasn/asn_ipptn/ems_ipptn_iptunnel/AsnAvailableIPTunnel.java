/*
 * Same layout as AsnAvailableGRETunnel, except that its source port is an AsnIPTunnelPort.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_iptunnel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAvailableIPTunnel extends BaseFStruct{
	
	public BigInteger id;
	public BigInteger index;
	/**
	 * srcPort is created at construction, so it is non-null on a new instance.
	 */
	public AsnIPTunnelPort srcPort = new AsnIPTunnelPort();
	public BigInteger dstIP;
	
	public AsnAvailableIPTunnel() {}
	public AsnAvailableIPTunnel(AsnAvailableIPTunnel o) {copy(o);}
	
}
