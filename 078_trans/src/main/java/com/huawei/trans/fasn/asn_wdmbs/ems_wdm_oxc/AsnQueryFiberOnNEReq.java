/*
 * Request body naming one NE to query, plus the isAcrossEM flag, which is false by default.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryFiberOnNEReq extends BaseFStruct{
	public AsnQueryFiberOnNEReq() {
	}
	public AsnQueryFiberOnNEReq(AsnQueryFiberOnNEReq other) {
	   copy(other);
	}
	
	public BigInteger neID;
	public boolean isAcrossEM;
}
