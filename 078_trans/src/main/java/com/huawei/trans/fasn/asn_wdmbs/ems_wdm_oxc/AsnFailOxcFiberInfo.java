/*
 * Ties one fiber pair to its own error return, so a create response can report failures pair by
 * pair.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFailOxcFiberInfo extends BaseFStruct
{
	public AsnFailOxcFiberInfo() {
	
	}
	public AsnFailOxcFiberInfo(AsnFailOxcFiberInfo other) {
	   copy(other);
	}
    
	
	public AsnSingleReturn errCode = new  AsnSingleReturn();
	public AsnOxcFiberPair errfiberpair = new  AsnOxcFiberPair();
}
