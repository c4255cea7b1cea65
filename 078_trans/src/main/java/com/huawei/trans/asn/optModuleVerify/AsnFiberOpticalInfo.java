/*
 * Pairs a fiber's numeric ID with the port records at its source and destination ends. Both port
 * records start as fresh instances, while fiberID stays null until it is set.
 */
package com.huawei.trans.asn.optModuleVerify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnFiberOpticalInfo extends BaseFStruct {
	public BigInteger fiberID;
	public AsnFiberPortInfo srcFiberPort = new AsnFiberPortInfo();
	public AsnFiberPortInfo dstFiberPort = new AsnFiberPortInfo();

	public AsnFiberOpticalInfo() {
		super();
	}

	public AsnFiberOpticalInfo(AsnFiberOpticalInfo arg) {
		copy(arg);
	}
}
