/*
 * Describes one IGP area. It holds the area ID bytes, the area type, the LDP sync and max-cost
 * settings and a flag marking infinite cost. It also owns the area's network list and interface
 * list, so nested AsnInterface entries sit under each area.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnArea extends BaseFStruct {
	/**
	 * The constructor leaves this array null; only the two lists are allocated.
	 */
	public byte[] areaId;
	public int areaType;         //1:STUB 2:NSSA 3:Normal
	public int ldpSyncFlag;      //0:FALSE 1:TRUE
	public int ldpMaxCostConfigFlag; //0:FALSE 1:TRUE
	/**
	 * This field is tagged optional with value 0. Being a BigInteger, it stays null when no
	 * interval is set.
	 */
	@Optional(value = 0, tagClass = 2)
	public BigInteger ldpMaxCostInterval;
	public int ldpInfiniteFlag;       //0:FALSE 1:TRUE
	public AsnNetworkList networks;   //e.g. 192.168.1.0/24 10.110.0.0/18
	public AsnInterfaceList interfaces;
	/**
	 * Allocating both lists here lets callers add entries at once. The copy constructor also calls
	 * this(), so the lists exist before copy.
	 */
	public AsnArea()
	{
		networks = new AsnNetworkList();
		interfaces = new AsnInterfaceList();
	}
	public AsnArea(AsnArea arg) {
		this();
		copy(arg);
	}
}
