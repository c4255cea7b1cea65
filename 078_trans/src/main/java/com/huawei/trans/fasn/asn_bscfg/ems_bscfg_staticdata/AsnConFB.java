/*
 * Pairs an fbType code with an fbCount value; both are null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConFB extends BaseFStruct {
	public BigInteger fbType;
   public BigInteger fbCount;

	public AsnConFB() {

	}

	/**
	 * Fills this entry from inputData with the inherited copy.
	 */
	public AsnConFB(AsnConFB inputData) {
		copy(inputData);
	}
}
