/*
 * Response body with an overall result and, for each fiber pair, the EX form that adds a result of
 * its own.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnConvertFiberOnNmRsp extends BaseFStruct{
	public AsnConvertFiberOnNmRsp() {
	}
	public AsnConvertFiberOnNmRsp(AsnConvertFiberOnNmRsp other) {
	   copy(other);
	}
	
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnOxcFiberPairListEX fiberpairlist = new AsnOxcFiberPairListEX();
}
