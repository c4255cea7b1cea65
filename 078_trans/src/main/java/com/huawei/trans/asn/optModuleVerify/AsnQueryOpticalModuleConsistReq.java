/*
 * A request for the optical module consistency query. It carries user and mission IDs, plus the
 * fibers to check, each stored as an AsnFiberOpticalInfo in fiberInfoList, which starts as a fresh
 * list.
 */
package com.huawei.trans.asn.optModuleVerify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryOpticalModuleConsistReq extends BaseFStruct {
	public BigInteger userID;
	public BigInteger missionID;
	public AsnFiberOpticalInfoList fiberInfoList = new AsnFiberOpticalInfoList();

	public AsnQueryOpticalModuleConsistReq() {
		super();
	}

	public AsnQueryOpticalModuleConsistReq(AsnQueryOpticalModuleConsistReq arg) {
		copy(arg);
	}
}
