/*
 * Pairs one pgtype value with the integer supportLevelList that goes with it; the list starts
 * empty and pgtype stays null until assigned.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnWDMPgtypeandLevel extends BaseFStruct {
	public BigInteger pgtype;
	public AsnIntList supportLevelList = new AsnIntList();

	public AsnWDMPgtypeandLevel() {
		super();
	}

	public AsnWDMPgtypeandLevel(AsnWDMPgtypeandLevel arg) {
		copy(arg);
	}

}
