/*
 * Pairs a slot number (1-64) with the list of logical device path names for that board.
 * AsnNEPathName holds these entries through AsnBrdPathNameList.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBrdPathName extends BaseFStruct {
	// 槽位号（1-64）
	public BigInteger slotID;
	// 设备逻辑器件名称列表
	public AsnPathNameList pathList = new AsnPathNameList();

	public AsnBrdPathName() {

	}

	/**
	 * Fills this entry from inputData with the inherited copy.
	 */
	public AsnBrdPathName(AsnBrdPathName inputData) {
		copy(inputData);
	}
}
