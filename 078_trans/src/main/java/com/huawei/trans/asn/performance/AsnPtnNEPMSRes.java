/*
 * One element's entry in the reply: its numeric ID, plus tdtName and neName as raw byte arrays.
 * All three stay null until they are set.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnNEPMSRes extends BaseFStruct {
	public BigInteger neID;
	public byte[] tdtName;
	public byte[] neName;

	public AsnPtnNEPMSRes() {
		super();
	}

	public AsnPtnNEPMSRes(AsnPtnNEPMSRes arg) {
		copy(arg);
	}
}
