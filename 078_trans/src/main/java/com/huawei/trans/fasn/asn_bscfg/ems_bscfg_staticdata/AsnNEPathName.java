/*
 * Path names of one NE: its ID and brdList, in which each entry pairs a slot with that board's
 * path names.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNEPathName extends BaseFStruct {
	// ne ID
	public BigInteger neID;
	/**
	 * Starts empty, while neID stays null until set.
	 */
	public AsnBrdPathNameList brdList = new AsnBrdPathNameList();

	public AsnNEPathName() {

	}

	public AsnNEPathName(AsnNEPathName inputData) {
		copy(inputData);
	}
	
	
}
