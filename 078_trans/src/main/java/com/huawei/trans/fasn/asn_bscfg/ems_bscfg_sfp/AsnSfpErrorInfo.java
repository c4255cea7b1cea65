/*
 * Error record for one NE slot: the NE ID (1-65535), the slot number (0-254) and a result
 * describing the error. The result is created empty, while both IDs stay null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSfpErrorInfo extends BaseFStruct {
	// NE  ID    1-65535
	public BigInteger neID;
	// 板卡槽位号    0-254  
	public BigInteger slotID;
	// sfp 错误信息
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnSfpErrorInfo() {

	}

	/**
	 * Copy constructor that fills this record from inputData with the inherited copy.
	 */
	public AsnSfpErrorInfo(AsnSfpErrorInfo inputData) {
		copy(inputData);
	}
}
