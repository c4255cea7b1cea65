/*
 * Static description of one fb type: type code and name bytes. Its change flag uses 1 for changed
 * and 0 for unchanged, and its addible flag uses 0 for can be added and 1 for cannot.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnFBData extends BaseFStruct {
	// 光模块类型  参考AsnFBType
	public BigInteger type;
	// 光模块类型名称
	public byte[ ] name;
	// //变更标识 0--非变更 1--变更
	public BigInteger changeFlag;
	// 0：可增加 1：不可增加
	public BigInteger addibleType;

	public AsnFBData() {

	}

	/**
	 * Fills this entry from inputData with the inherited copy.
	 */
	public AsnFBData(AsnFBData inputData) {
		copy(inputData);
	}
}
