/*
 * Gives the optical module details at one fiber end: the port record plus rate, distance and
 * wavelength. fiberPort starts as a fresh instance, and the three numbers start null.
 */
package com.huawei.trans.asn.optModuleVerify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnOpticalModuleInfo extends BaseFStruct {
	public AsnFiberPortInfo fiberPort = new AsnFiberPortInfo();
	public BigInteger rate;
	public BigInteger distance;
	public BigInteger wavelength;

	public AsnOpticalModuleInfo() {
		super();
	}

	public AsnOpticalModuleInfo(AsnOpticalModuleInfo arg) {
		copy(arg);
	}
}
