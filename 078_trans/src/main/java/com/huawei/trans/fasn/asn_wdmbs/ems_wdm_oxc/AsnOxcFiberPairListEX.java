/*
 * Typed list of fiber pairs with per-pair results, returned as fiberpairlist in
 * AsnConvertFiberOnNmRsp.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnOxcFiberPairListEX extends BaseFStructList<AsnOxcFiberPairEX>
{
	public AsnOxcFiberPairListEX() {
	
	}
	public AsnOxcFiberPairListEX(AsnOxcFiberPairListEX other) {
	   copy(other);
	}
    
	
	private static final long serialVersionUID = 7980001421879883508L;
}
