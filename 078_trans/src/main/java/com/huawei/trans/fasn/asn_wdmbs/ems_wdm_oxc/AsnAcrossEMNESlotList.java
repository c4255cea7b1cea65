/*
 * Typed list of per-NE slot selections; AsnGetAcrossEMNeCPInfoReq carries one as neSlotList.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAcrossEMNESlotList extends BaseFStructList<AsnAcrossEMNESlot>
{
	public AsnAcrossEMNESlotList() {
	
	}
	public AsnAcrossEMNESlotList(AsnAcrossEMNESlotList other) {
	   copy(other);
	}
    
	
	private static final long serialVersionUID = 4295972243477629306L;
}
