/*
 * Summary of one IGP instance: its resource ID, the NE ID, a protocol type and a process ID. It is
 * collected in AsnIgpInstBasicList for the instance ID response.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIgpInstBasic extends BaseFStruct {
	public AsnUniResID protocolFdn;
	public int neid;
	public int protocolType;
	/**
	 * This BigInteger stays null until set; only protocolFdn is allocated by the constructor.
	 */
	public BigInteger processID;
	
	public AsnIgpInstBasic()
	{
		protocolFdn = new AsnUniResID();
	}
	public AsnIgpInstBasic(AsnIgpInstBasic arg) {
		this();
		copy(arg);
	}
}
