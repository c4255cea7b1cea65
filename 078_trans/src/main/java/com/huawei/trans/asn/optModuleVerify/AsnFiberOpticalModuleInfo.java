/*
 * Holds the result for one fiber: its ID and raw-byte name, the optical module details at its
 * source and sink ends, a status and an error return. The nested module records and errCode start
 * as fresh instances, and the BigInteger and byte array fields start null.
 */
package com.huawei.trans.asn.optModuleVerify;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnFiberOpticalModuleInfo extends BaseFStruct {
	public BigInteger fiberID;
	public byte[] fiberName;
	public AsnOpticalModuleInfo srcOpticalModuleInfo = new AsnOpticalModuleInfo();
	public AsnOpticalModuleInfo snkOpticalModuleInfo = new AsnOpticalModuleInfo();
	public BigInteger status;
	public AsnSingleReturn errCode = new AsnSingleReturn();

	public AsnFiberOpticalModuleInfo() {
		super();
	}

	public AsnFiberOpticalModuleInfo(AsnFiberOpticalModuleInfo arg) {
		copy(arg);
	}
}
