/*
 * Request body holding the fiber pairs to create, as an AsnOxcFiberPairList that starts empty
 * rather than null.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCreateFiberOxcOnNEReq extends BaseFStruct{
	public AsnCreateFiberOxcOnNEReq() {
	}
	public AsnCreateFiberOxcOnNEReq(AsnCreateFiberOxcOnNEReq other) {
	   copy(other);
	}
	
	public AsnOxcFiberPairList fiberpairlist = new AsnOxcFiberPairList();
}
