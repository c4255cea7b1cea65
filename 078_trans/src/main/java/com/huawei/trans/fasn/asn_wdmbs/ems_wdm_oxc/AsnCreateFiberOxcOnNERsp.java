/*
 * Response body with an overall result and a list of failed pairs.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCreateFiberOxcOnNERsp extends BaseFStruct{
	public AsnCreateFiberOxcOnNERsp() {
	}
	public AsnCreateFiberOxcOnNERsp(AsnCreateFiberOxcOnNERsp other) {
	   copy(other);
	}
	
	public AsnSingleReturn result = new AsnSingleReturn();
	/**
	 * Each entry pairs an error code with the fiber pair it applies to; a new instance starts with
	 * an empty list.
	 */
	public AsnFailOxcFiberInfoList failfiberlist = new AsnFailOxcFiberInfoList();
}
