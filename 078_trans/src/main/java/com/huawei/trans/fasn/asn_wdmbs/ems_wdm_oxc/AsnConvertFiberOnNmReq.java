/*
 * Request body carrying the fiber pairs to convert and a numeric conversion type.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConvertFiberOnNmReq extends BaseFStruct{
	public AsnConvertFiberOnNmReq() {
	}
	public AsnConvertFiberOnNmReq(AsnConvertFiberOnNmReq other) {
	   copy(other);
	}
	
	public AsnOxcFiberPairList fiberpairlist = new AsnOxcFiberPairList();
	/**
	 * Null until set; its codes are not defined in this type.
	 */
	public BigInteger slotConvertType;
}
