/*
 * Matches AsnGRETunnelPort field for field: neID, slotID, portID and an AsnNVSList created at
 * construction. AsnAvailableIPTunnel uses it as srcPort.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_iptunnel;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIPTunnelPort extends BaseFStruct {
	
	public BigInteger neID;
	public BigInteger slotID;
	public BigInteger portID;
	public AsnNVSList nvList = new AsnNVSList();
	
	public AsnIPTunnelPort () {}
	public AsnIPTunnelPort(AsnIPTunnelPort o) {copy(o);}

}
