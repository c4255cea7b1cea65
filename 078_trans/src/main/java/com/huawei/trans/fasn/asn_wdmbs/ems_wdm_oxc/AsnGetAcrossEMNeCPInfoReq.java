/*
 * Request body listing, per NE, which slots to describe; the list starts empty rather than null.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAcrossEMNeCPInfoReq extends BaseFStruct
{
	public AsnGetAcrossEMNeCPInfoReq() {
	
	}
	public AsnGetAcrossEMNeCPInfoReq(AsnGetAcrossEMNeCPInfoReq other) {
	   copy(other);
	}
    
	
	public AsnAcrossEMNESlotList neSlotList = new  AsnAcrossEMNESlotList();
}
