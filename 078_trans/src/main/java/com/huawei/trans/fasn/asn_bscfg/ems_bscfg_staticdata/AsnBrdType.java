/*
 * Board type entry: a numeric kind code, the board name as raw bytes, and two WDM codes, one for
 * the board type and one for the PIU control mode. All members are null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBrdType extends BaseFStruct {
	// 板卡类型，参见AsnNEBrdKind
	public BigInteger type;
	// 板卡名称
	public byte[ ] name;
	// WDM子架板类型，参见AsnWDMBoardType
	public BigInteger wdmBoardType;
	// WDM子架PIU控制方式，参考AsnWDMCpFuncType
	public BigInteger wdmCpFuncType;

	public AsnBrdType() {

	}

	public AsnBrdType(AsnBrdType inputData) {
		// Fills this entry from inputData with the inherited copy.
		copy(inputData);
	}
}
