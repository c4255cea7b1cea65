/*
 * Response body with an overall result and the fiber pairs found, in the plain form without
 * per-pair results, unlike the convert response.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryFiberOnNERsp extends BaseFStruct{
	public AsnQueryFiberOnNERsp() {
	}
	public AsnQueryFiberOnNERsp(AsnQueryFiberOnNERsp other) {
	   copy(other);
	}
	
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnOxcFiberPairList fiberpairlist = new AsnOxcFiberPairList();
}
