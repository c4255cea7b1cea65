/*
 * Element of AsnWDMAvailablePathList describing one path by pathID, payload, timeslots and an
 * integer supportLevelList; it sits under pathNoList of AsnWDMEXCAvailablePort in the
 * available-resource tree.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnWDMAvailablePath extends BaseFStruct {
	public BigInteger pathID;
	public BigInteger payload;
	// 占用的时隙数
	public BigInteger timeslots;
	public AsnIntList supportLevelList = new AsnIntList();

	public AsnWDMAvailablePath() {
		super();
	}

	public AsnWDMAvailablePath(AsnWDMAvailablePath arg) {
		copy(arg);
	}

}
